// Stand-in for Minecraft's SoundEvents: the bucket sounds.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14834 = new class_3414("item.bucket.empty");
    public static final class_3414 field_15010 = new class_3414("item.bucket.empty_lava");
    public static final class_3414 field_15126 = new class_3414("item.bucket.fill");
    public static final class_3414 field_15202 = new class_3414("item.bucket.fill_lava");
}
