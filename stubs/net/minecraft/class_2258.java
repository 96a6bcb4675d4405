// Stand-in for Minecraft's BubbleColumnBlock.
package net.minecraft;

public class class_2258 extends class_2248 {
    public class_2258() { super("bubble_column", true); }
}
