/*
 * Mixin accessor that exposes the bucket item's private fluid field for PredictionEngine's
 * branching.
 */
package com.user.torrent.mixin;

import net.minecraft.class_1755;
import net.minecraft.class_3611;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1755.class)
public interface BucketItemAccessor {
    @Accessor("fluid") class_3611 getFluid();
}
