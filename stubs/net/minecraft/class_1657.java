// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.*;

public class class_1657 {
    private final class_1937 world;
    public class_1799 held;
    public final List<class_2561> chat = new ArrayList<>();

    public class_1657(class_1937 world) { this.world = world; }
    public class_1937 method_37908() { return world; }
    /**
     * Either hand gives the same stack, unlike the game's per-hand lookup.
     */
    public class_1799 method_5998(class_1268 hand) { return held; }
    public void method_7353(class_2561 message, boolean overlay) { chat.add(message); }
}
