// Stand-in for Minecraft's BlockState.
package net.minecraft;

public record class_2680(class_2248 method_26204, boolean waterlogged) {
    /**
     * Any property gives the waterlogged flag, unlike the game's per-property lookup.
     */
    public boolean method_11654(Object property) { return waterlogged; }
    public class_2680 method_11657(Object property, boolean value) { return new class_2680(method_26204, value); }
    public boolean method_45474() { return method_26204.replaceable; }
    public boolean method_26215() { return method_26204 == class_2246.field_10124; }
    public class_3610 method_26227() {
        return new class_3610(method_26204 instanceof class_2404 b ? b.fluid : waterlogged ? class_3612.field_15910 : class_3612.field_15906);
    }
}
