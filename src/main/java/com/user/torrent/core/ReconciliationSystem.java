package com.user.torrent.core;

import com.user.torrent.util.PredictionContext;

import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class ReconciliationSystem {
    /**
     * One entry per position, so a newer prediction at the same block replaces the older one.
     */
    private final ConcurrentHashMap<class_2338, PredictionContext> pending = new ConcurrentHashMap<>(64);
    
    private static final long GRACE_MS = 100;
    private static final long EXPIRY_MS = 1000;
    
    public void trackPrediction(class_2338 pos, class_2680 state) {
        pending.put(pos.method_10062(), new PredictionContext(pos, state, System.currentTimeMillis()));
    }
    
    /**
     * Every path that finds an entry removes it, so one prediction suppresses at most one server
     * update, and only one equal to the predicted state.
     */
    public boolean shouldBlockUpdate(class_2338 pos, class_2680 serverState) {
        PredictionContext ctx = pending.get(pos);
        if (ctx == null) return false;
        
        long age = System.currentTimeMillis() - ctx.timestamp();
        
        // If one state is air and the other is not, the states have diverged
        if (serverState.method_26215() != ctx.expectedState().method_26215()) {
            pending.remove(pos);
            return false;
        }
        
        // Match confirmed
        if (serverState.equals(ctx.expectedState())) {
            pending.remove(pos);
            return true; // Silently block the server packet
        }
        
        // Grace period for network lag: the server never resends, so its state still wins
        if (age < GRACE_MS) {
            pending.remove(pos);
            return false; 
        }
        
        // Lag window expired, allow server correction
        pending.remove(pos);
        return false;
    }
    
    public void tick() {
        if (pending.isEmpty()) return;
        long now = System.currentTimeMillis();
        // Strict >: an entry tracked at t=0 survives a tick at 1000 ms and goes at 1001 ms or
        // later.
        pending.values().removeIf(ctx -> now - ctx.timestamp() > EXPIRY_MS);
    }
    
    public void clear() {
        pending.clear();
    }
}
