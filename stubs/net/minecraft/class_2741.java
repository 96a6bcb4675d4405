// Stand-in for Minecraft's Properties.
package net.minecraft;

public class class_2741 {
    public static final Object field_12508 = "waterlogged";
}
