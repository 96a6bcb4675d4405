// Stand-in for Minecraft's FluidFillable.
package net.minecraft;

public interface class_2402 {}
