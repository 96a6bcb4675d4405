/*
 * Hooks the start of each client world setBlockState call and asks the reconciler whether the
 * incoming state confirms a pending prediction. When it does, the write is cancelled, so the block
 * keeps the state it was already given by the prediction.
 */
package com.user.torrent.mixin;

import com.user.torrent.TorrentMod;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_638.class)
public class ClientWorldMixin {
    
    @Inject(method = "setBlockState", at = @At("HEAD"), cancellable = true)
    private void onSetBlockState(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth, CallbackInfoReturnable<Boolean> cir) {
        if (TorrentMod.RECONCILER.shouldBlockUpdate(pos, state)) {
            // Cancelling with true tells the caller the write succeeded, although nothing changed.
            cir.setReturnValue(true);
        }
    }
}
