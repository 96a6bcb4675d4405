// Stand-in for Minecraft's ClientWorld, with ClientWorldMixin applied.
package net.minecraft;

import com.user.torrent.mixin.ClientWorldMixin;
import java.util.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class class_638 extends class_1937 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_3414> sounds = new ArrayList<>();
    public final List<class_2338> fluidTicks = new ArrayList<>();

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) { return setBlockState(pos, state, flags, 512); }

    // Returns whether the block changed, as the game's does, unless the injector cancels.
    public boolean setBlockState(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth) {
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("setBlockState", true);
        try {
            var m = ClientWorldMixin.class.getDeclaredMethod("onSetBlockState", class_2338.class, class_2680.class, int.class, int.class, CallbackInfoReturnable.class);
            m.setAccessible(true);
            m.invoke(new ClientWorldMixin(), pos, state, flags, maxUpdateDepth, cir);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (cir.isCancelled()) return cir.getReturnValue();
        class_2680 old = method_8320(pos);
        blocks.put(pos, state);
        return !state.equals(old);
    }

    /**
     * Only the position is recorded and no tick ever runs, while the game schedules a fluid tick
     * after the delay.
     */
    public void method_64312(class_2338 pos, class_3611 fluid, int delay) { fluidTicks.add(pos); }
    /**
     * The game plays this sound; here it is only recorded.
     */
    public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { sounds.add(sound); }
}
