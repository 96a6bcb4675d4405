// Stand-in for Minecraft's Blocks.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", true);
    public static final class_2248 field_10382 = new class_2404("water", class_3612.field_15910);
    public static final class_2248 field_10164 = new class_2404("lava", class_3612.field_15908);
}
