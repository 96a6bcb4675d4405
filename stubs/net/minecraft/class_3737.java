// Stand-in for Minecraft's Waterloggable: fillable, as in the game.
package net.minecraft;

public interface class_3737 extends class_2402 {}
