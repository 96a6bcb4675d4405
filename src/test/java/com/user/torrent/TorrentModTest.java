/*
 * Drives TorrentMod through the listeners it registers, using its own client, world and player
 * objects, to check the config file, the join message, local bucket pickup and placement, and how
 * those local changes meet later server block updates. Initialization runs once in start, so every
 * test shares the listeners and the first written file. Before each test, reset empties the config
 * and clears the reconciler so that no settings or pending changes carry over.
 */
package com.user.torrent;

import static net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK;
import static net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class TorrentModTest {
    static final Path FILE = Path.of("config/torrent.properties");
    static final class_2338 POS = new class_2338(0, 64, 0);
    static final class_2680 AIR = class_2246.field_10124.method_9564(), WATER = class_2246.field_10382.method_9564();
    static final class_2680 SLAB = new Slab().method_9564(), WET_SLAB = SLAB.method_11657(class_2741.field_12508, true);
    static final class_1792 EMPTY_BUCKET = new class_1755(class_3612.field_15906), WATER_BUCKET = new class_1755(class_3612.field_15910);
    static List<String> firstFile;
    final class_310 client = new class_310();
    /**
     * Assigned into the client's fields so that listeners reaching the world and player through
     * the client find these objects.
     */
    final class_638 world = client.field_1687 = new class_638();
    final class_1657 player = client.field_1724 = new class_1657(world);

    static class Slab extends class_2248 implements class_3737 { Slab() { super("slab", false); } }

    @BeforeAll
    static void start() throws Exception {
        // Deleting the file first makes initialization write its defaults instead of reading a
        // file left by an earlier run.
        Files.deleteIfExists(FILE);
        new TorrentMod().onInitializeClient();
        firstFile = Files.readAllLines(FILE);
    }

    @BeforeEach
    void reset() throws Exception {
        // An empty file acts as all defaults, and the later tests rely on prediction being on and
        // aggressive mode being off.
        config("");
        TorrentMod.RECONCILER.clear();
    }

    void config(String text) throws Exception {
        Files.writeString(FILE, text);
        TorrentMod.CONFIG.load();
    }

    // The server sets the block; the player uses the item on its top face.
    void use(class_1792 item, class_2338 pos, class_2680 state) {
        server(pos, state);
        player.held = new class_1799(item);
        UseBlockCallback.EVENT.listeners.forEach(l -> l.interact(player, world, class_1268.field_5808, new class_3965(pos, class_2350.field_11036)));
    }

    boolean server(class_2338 pos, class_2680 state) {
        return world.method_8652(pos, state, 3);
    }

    @Test
    void startWritesDefaultsThenReadsTheFile() throws Exception {
        // Skips the file's first line and compares the next four as a set, so the order of the
        // keys is not checked.
        assertEquals(Set.of("enabled=true", "aggressiveMode=false", "predictWater=true", "predictLava=true"), Set.copyOf(firstFile.subList(1, 5)));
        config("enabled=false\naggressiveMode=true\npredictWater=false\npredictLava=false");
        var c = TorrentMod.CONFIG;
        assertTrue(!c.enabled && c.aggressiveMode && !c.predictWater && !c.predictLava);
    }

    @Test
    void joinAnnouncesWhenEnabled() throws Exception {
        // The first pass uses the defaults and the second disables the mod; exactly one message is
        // expected, so the disabled join must stay silent.
        for (String enabled : List.of("", "enabled=false")) {
            config(enabled);
            JOIN.listeners.forEach(l -> l.onPlayReady(null, null, client));
        }
        assertEquals(List.of(new class_2561("[Torrent] Active", class_124.field_1060)), player.chat);
    }

    @Test
    void reconciliation() throws Exception {
        use(EMPTY_BUCKET, POS, WATER);
        // The prediction turned the water to air; the server's matching air is absorbed and still
        // reports true.
        assertTrue(server(POS, AIR)); // swallowed
        use(EMPTY_BUCKET, POS, WATER);
        // A second prediction is answered with water instead, and the server's water stays in
        // place.
        server(POS, WATER);
        assertEquals(WATER, world.method_8320(POS));
        use(EMPTY_BUCKET, POS, WET_SLAB);
        server(POS, WATER); // the server's differing state wins at once
        assertEquals(WATER, world.method_8320(POS));
    }

    @Test
    void expiryAndDisconnect() throws Exception {
        use(EMPTY_BUCKET, POS, WATER);
        // Waits over a second so the end-of-tick listener drops the prediction; the server's air
        // then meets the air already there and returns false.
        Thread.sleep(1100);
        END_CLIENT_TICK.listeners.forEach(l -> l.onEndTick(client));
        assertFalse(server(POS, AIR));
        use(EMPTY_BUCKET, POS, WATER);
        DISCONNECT.listeners.forEach(l -> l.onPlayDisconnect(null, client));
        assertFalse(server(POS, AIR));
    }

    @Test
    void pickup() {
        class_2338 lava = new class_2338(1, 64, 0), slab = new class_2338(2, 64, 0);
        use(EMPTY_BUCKET, POS, WATER);
        use(EMPTY_BUCKET, lava, class_2246.field_10164.method_9564());
        use(EMPTY_BUCKET, slab, WET_SLAB);
        // Water and lava are picked up to air and the waterlogged slab is drained; the sounds are
        // fill, lava fill, fill.
        assertEquals(List.of(AIR, AIR, SLAB), List.of(world.method_8320(POS), world.method_8320(lava), world.method_8320(slab)));
        assertEquals(List.of(class_3417.field_15126, class_3417.field_15202, class_3417.field_15126), world.sounds);
    }

    @Test
    void placement() {
        use(WATER_BUCKET, POS, SLAB);
        assertEquals(WET_SLAB, world.method_8320(POS));
        assertEquals(List.of(class_3417.field_14834), world.sounds);
    }

    @Test
    void rulesStopPrediction() throws Exception {
        // Each of the three uses is blocked by a different rule: an item that is not a bucket, the
        // mod disabled, and water prediction off.
        use(new class_1792(), POS, WATER);
        config("enabled=false");
        use(EMPTY_BUCKET, POS, WATER);
        config("predictWater=false");
        use(WATER_BUCKET, POS, SLAB);
        assertEquals(List.of(), world.sounds);
    }

    @Test
    void aggressiveMode() throws Exception {
        // Stone is neither replaceable nor fillable, so only aggressive mode puts water on the
        // face above it, at (0, 65, 0).
        class_2680 stone = new class_2248("stone", false).method_9564();
        class_2338 above = new class_2338(0, 65, 0);
        use(WATER_BUCKET, POS, stone);
        assertEquals(AIR, world.method_8320(above));
        config("aggressiveMode=true");
        use(WATER_BUCKET, POS, stone);
        assertEquals(WATER, world.method_8320(above));
        assertEquals(List.of(class_3417.field_14834), world.sounds);
        assertEquals(List.of(above), world.fluidTicks);
    }
}
