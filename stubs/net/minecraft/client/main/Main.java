// Stand-in for Minecraft's client main class: loads the mod as Fabric does, then plays a short session.
package net.minecraft.client.main;

import static net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK;
import static net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents.*;

import com.google.gson.*;
import java.io.InputStreamReader;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws Exception {
        // Only the first client entrypoint listed in fabric.mod.json is created and run, while
        // Fabric Loader runs each listed one.
        JsonObject mod = new JsonParser().parse(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        ((ClientModInitializer) Class.forName(mod.getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        class_310 client = new class_310();
        class_638 world = client.field_1687 = new class_638();
        class_1657 player = client.field_1724 = new class_1657(world);
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8652(pos, class_2246.field_10382.method_9564(), 3);
        JOIN.listeners.forEach(l -> l.onPlayReady(null, null, client));
        player.held = new class_1799(new class_1755(class_3612.field_15906));
        UseBlockCallback.EVENT.listeners.forEach(l -> l.interact(player, world, class_1268.field_5808, new class_3965(pos, class_2350.field_11036)));
        System.out.println("water after an empty bucket: " + world.method_8320(pos));
        // The server answers with the predicted air.
        System.out.println("server's air swallowed: " + world.method_8652(pos, class_2246.field_10124.method_9564(), 3));
        END_CLIENT_TICK.listeners.forEach(l -> l.onEndTick(client));
        DISCONNECT.listeners.forEach(l -> l.onPlayDisconnect(null, client));
        System.out.println("chat: " + player.chat + "\nsounds: " + world.sounds);
    }
}
