// Stand-in for Minecraft's Block.
package net.minecraft;

public class class_2248 {
    private final String name;
    final boolean replaceable;

    public class_2248(String name, boolean replaceable) { this.name = name; this.replaceable = replaceable; }
    /**
     * Builds a new state on each call, while the game returns one cached default state.
     */
    public class_2680 method_9564() { return new class_2680(this, false); }

    @Override
    public String toString() { return name; }
}
