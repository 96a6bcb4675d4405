// Stand-in for Minecraft's FluidBlock.
package net.minecraft;

public class class_2404 extends class_2248 {
    final class_3611 fluid;

    public class_2404(String name, class_3611 fluid) { super(name, true); this.fluid = fluid; }
}
