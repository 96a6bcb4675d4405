/*
 * Registers the client-side bucket prediction mod with the game's event hooks and holds the three
 * shared singletons that the other classes reach through static fields. Configuration is loaded
 * once at startup, before any handler can read it. A block-use event drives prediction, each
 * client tick while a world exists expires old predictions, and a disconnect empties the pending
 * queue so no prediction carries over into the next session.
 */
package com.user.torrent;

import com.user.torrent.config.ModConfig;
import com.user.torrent.core.PredictionEngine;
import com.user.torrent.core.ReconciliationSystem;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_2561;

public class TorrentMod implements ClientModInitializer {
    /**
     * Read by the handlers below and by PredictionEngine, so it must be loaded before any event
     * fires.
     */
    public static final ModConfig CONFIG = new ModConfig();
    public static final PredictionEngine PREDICTOR = new PredictionEngine();
    /**
     * Shared by PredictionEngine, which records predictions, and ClientWorldMixin, which consults
     * them on each block write.
     */
    public static final ReconciliationSystem RECONCILER = new ReconciliationSystem();
    
    @Override
    public void onInitializeClient() {
        CONFIG.load();
        
        // Announce activation on join
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            if (client.field_1724 != null && CONFIG.enabled) {
                client.field_1724.method_7353(class_2561.method_43470("[Torrent] Active").method_27692(class_124.field_1060), false);
            }
        });
        
        // Clean up prediction queue on disconnect
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> RECONCILER.clear());
        
        // Process reconciliation every tick
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Skips expiry while no world is loaded, for example on the title screen.
            if (client.field_1687 != null) {
                RECONCILER.tick();
            }
        });
        
        // Predict bucket use; PASS lets the game send it on
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // Prediction runs before the game's own handling, so the predicted block is already
            // visible when the real request leaves.
            PREDICTOR.tryPredict(player, hand, hitResult);
            return class_1269.field_5811;
        });
    }
}
