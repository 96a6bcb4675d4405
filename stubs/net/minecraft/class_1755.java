// Stand-in for Minecraft's BucketItem, with the BucketItemAccessor mixin applied.
package net.minecraft;

import com.user.torrent.mixin.BucketItemAccessor;

public class class_1755 extends class_1792 implements BucketItemAccessor {
    private final class_3611 fluid;

    public class_1755(class_3611 fluid) { this.fluid = fluid; }
    public class_3611 getFluid() { return fluid; }
}
