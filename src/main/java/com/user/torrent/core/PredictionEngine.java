/*
 * Predicts the block change from a bucket click on the client, so the world shows it before the
 * server answers. The method tryPredict decides what would change, and apply writes it, registers
 * it with the reconciler and plays the matching sound. Only bucket items are considered, and the
 * held bucket's fluid chooses between the pickup and the placement branch. Placement of a plain
 * fluid block is predicted only when aggressiveMode is on, but filling a waterloggable block is
 * predicted whenever water prediction is on.
 */
package com.user.torrent.core;

import com.user.torrent.TorrentMod;
import com.user.torrent.mixin.BucketItemAccessor;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1755;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2258;
import net.minecraft.class_2338;
import net.minecraft.class_2402;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_638;

public class PredictionEngine {
    public void tryPredict(class_1657 player, class_1268 hand, class_3965 hitResult) {
        // The pattern variable world is bound only for the client world type, so the later world
        // writes never touch another world.
        if (!TorrentMod.CONFIG.enabled || !(player.method_37908() instanceof class_638 world)) return;
        
        class_1799 stack = player.method_5998(hand);
        if (!(stack.method_7909() instanceof class_1755 bucket)) return;
        
        // Reads the bucket's private fluid through the mixin accessor, because the rest of the
        // method branches on it.
        class_3611 bucketFluid = ((BucketItemAccessor) bucket).getFluid();
        class_2338 pos = hitResult.method_17777();
        class_2680 state = world.method_8320(pos);
        
        // --- Bucket Pickup Logic ---
        if (bucketFluid == class_3612.field_15906) {
            if (state.method_26204() instanceof class_2404 || state.method_26204() instanceof class_2258) {
                // The fluid read from the old state is passed only to choose the pickup sound,
                // since the new state carries no fluid.
                apply(player, world, pos, class_2246.field_10124.method_9564(), false, state.method_26227().method_15772());
            } else if (state.method_26204() instanceof class_3737 && state.method_11654(class_2741.field_12508)) {
                class_2680 newState = state.method_11657(class_2741.field_12508, false);
                apply(player, world, pos, newState, false, class_3612.field_15910);
            }
            return;
        }
        
        // --- Placement Logic ---
        if (bucketFluid == class_3612.field_15910 && !TorrentMod.CONFIG.predictWater) return;
        if (bucketFluid == class_3612.field_15908 && !TorrentMod.CONFIG.predictLava) return;
        
        boolean canFill = state.method_26204() instanceof class_2402;
        boolean isReplaceable = state.method_45474();
        // A clicked block that can take fluid or be replaced is used itself. Otherwise the
        // neighbour on the clicked face is used, for example the block above when the top face is
        // hit.
        class_2338 placePos = (canFill || isReplaceable) ? pos : pos.method_10093(hitResult.method_17780());
        
        class_2680 targetState = world.method_8320(placePos);
        
        // Waterlogging
        if (targetState.method_26204() instanceof class_3737 && bucketFluid == class_3612.field_15910) {
            // Returns even if the waterlogged flag was already set, so no fluid block is predicted
            // over a waterloggable block.
            apply(player, world, placePos, targetState.method_11657(class_2741.field_12508, true), true, bucketFluid);
            return;
        }
        if (!targetState.method_45474()) return;
        
        // Fluid placement itself is predicted in aggressiveMode only
        class_2680 newState = (bucketFluid == class_3612.field_15910) ? class_2246.field_10382.method_9564() :
                              (bucketFluid == class_3612.field_15908) ? class_2246.field_10164.method_9564() : null;
        // Any other fluid yields null and is never predicted.
        if (newState != null && TorrentMod.CONFIG.aggressiveMode) apply(player, world, placePos, newState, true, bucketFluid);
    }
    
    private void apply(class_1657 player, class_638 world, class_2338 pos, class_2680 newState, boolean isPlace, class_3611 fluid) {
        // This write passes through ClientWorldMixin before the position is tracked, so it is not
        // cancelled as a match of its own prediction.
        world.method_8652(pos, newState, 11);
        
        // Only states that carry a fluid, such as a placed fluid block or a waterlogged block,
        // pass the fluid to method_64312 with the value 1.
        if (!newState.method_26227().method_15769()) {
            world.method_64312(pos, newState.method_26227().method_15772(), 1);
        }
        
        // Tracking comes after the write. If it came first, the mixin would find a matching
        // expected state and cancel this very write.
        TorrentMod.RECONCILER.trackPrediction(pos, newState);
        
        // Play corresponding sound effect
        class_3414 sound;
        if (isPlace) {
            // Lava chooses its own sound, and every other fluid falls back to the second sound of
            // each pair.
            sound = (fluid == class_3612.field_15908) ? class_3417.field_15010 : class_3417.field_14834;
        } else {
            sound = (fluid == class_3612.field_15908) ? class_3417.field_15202 : class_3417.field_15126;
        }
        
        // The sound plays at the block's centre at full volume and normal pitch, with no player
        // given.
        world.method_43128(null, pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D, sound, class_3419.field_15245, 1.0F, 1.0F);
    }
}
