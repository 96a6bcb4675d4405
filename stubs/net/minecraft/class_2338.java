// Stand-in for Minecraft's BlockPos.
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
    public class_2338 method_10062() { return this; }
    public class_2338 method_10093(class_2350 d) { return new class_2338(method_10263 + d.x(), method_10264 + d.y(), method_10260 + d.z()); }
}
