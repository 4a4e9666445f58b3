package syledor.coretechs.energy;

import syledor.coretechs.CoreBlocks;
import syledor.polyenergy.api.EnergyProvider;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.ExampleServer;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2743;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The blocks as the mod joins them, in the stand-in server world; each test has a world of its own.
 */
class EnergyNetworkTest {
    @BeforeAll
    static void loadMod() throws Exception {
        ExampleServer.loadMod();
    }

    static class_3218 world(String name) {
        return new class_3218(class_2960.method_60655("test", name));
    }

    static class_2338 at(int x, int y, int z) {
        return new class_2338(x, y, z);
    }

    /**
     * Counts only experience orbs, so the other entities spawned in a world do not change the
     * figure.
     */
    static long orbs(class_3218 world) {
        return world.entities().stream().filter(entity -> entity instanceof class_1303).count();
    }

    /** Places the blocks one after another in a row along x, the first at x. */
    static void row(class_3218 world, int x, class_2248... blocks) {
        // The x++ moves each block to the next column, so neighbours in the row touch face to
        // face.
        for (class_2248 block : blocks) world.setBlock(at(x++, 0, 0), block);
    }

    /** A creative generator, a copper wire and a summoner in a row along x, from x. */
    static void feedSummoner(class_3218 world, int x) {
        row(world, x, CoreBlocks.CREATIVE_GENERATOR, CoreBlocks.COPPER_WIRE, CoreBlocks.SUMMONER);
    }

    @Test
    void aFedSummonerDropsAnOrbOfFiveXpAboveItEachTickAndAnUnfedOneNone() {
        class_3218 fed = world("summoner");
        row(fed, 0, CoreBlocks.CREATIVE_GENERATOR, CoreBlocks.COPPER_WIRE, CoreBlocks.COPPER_WIRE, CoreBlocks.SUMMONER);
        class_3218 unfed = world("summoner_unfed");
        row(unfed, 0, CoreBlocks.COPPER_WIRE, CoreBlocks.SUMMONER);
        for (int i = 0; i < 3; i++) {
            fed.tick();
            unfed.tick();
        }
        // Three ticks give three orbs, each spawned one block above the summoner at x 3 and
        // carrying five XP. The wire and summoner alone, with no generator, give none.
        assertEquals(3, orbs(fed));
        for (class_1297 orb : fed.entities()) {
            assertEquals(new class_243(3, 1, 0), orb.method_19538());
            assertEquals(5, ((class_1303) orb).getAmount());
        }
        assertEquals(0, orbs(unfed));
    }

    @Test
    void aFedMagnetPullsWhatIsWithinTenBlocksTowardItAndAnUnfedOneNothing() {
        for (boolean fed : new boolean[]{true, false}) {
            class_3218 world = world("magnet_" + fed);
            if (fed) world.setBlock(at(-2, 0, 0), CoreBlocks.CREATIVE_GENERATOR);
            row(world, -1, CoreBlocks.COPPER_WIRE, CoreBlocks.MAGNET);
            class_1297 mob = new class_1297(new class_243(5, 0, 0));
            class_1297 item = new class_1542(new class_243(0, 5, 0));
            class_3222 player = new class_3222(new class_243(0, 0, 5));
            class_1297 far = new class_1297(new class_243(20, 0, 0));
            for (class_1297 entity : new class_1297[]{mob, item, player, far}) world.spawn(entity);
            world.tick();
            class_243 still = new class_243(0, 0, 0);
            // When fed, the mob at x 5 gets a velocity of -0.05 along x toward the magnet at x 0.
            // The item gets -0.25 along y with its gravity turned off. The player's velocity is
            // left alone; instead the player is sent a velocity packet. The entity at x 20 is out
            // of reach and stays still.
            assertEquals(fed ? new class_243(-0.05, 0, 0) : still, mob.method_18798());
            assertEquals(fed ? new class_243(0, -0.25, 0) : still, item.method_18798());
            assertEquals(fed, item.hasNoGravity());
            assertEquals(fed ? List.of(new class_2743(player.method_5628(), new class_243(0, 0, -0.05))) : List.of(), player.field_13987.sent);
            assertEquals(still, far.method_18798());
        }
    }

    @Test
    void aVoltmeterBesideAFedWirePrintsWhatTheWireHandsOverEachTick() {
        class_3218 world = world("voltmeter");
        row(world, 0, CoreBlocks.CREATIVE_GENERATOR, CoreBlocks.COPPER_WIRE, CoreBlocks.VOLTMETER);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output is swapped for a buffer and restored in finally even if a tick throws,
        // so later tests print to the console again.
        System.setOut(new PrintStream(printed, true));
        try {
            for (int i = 0; i < 3; i++) world.tick();
        } finally {
            System.setOut(out);
        }
        // Each tick the wire prints what it gives, then the voltmeter what it got.
        assertEquals(6, printed.toString().lines().filter("Extracted 1"::equals).count());
    }

    @Test
    void breakingTheWireBetweenAGeneratorAndASummonerStopsTheOrbs() {
        class_3218 world = world("break");
        feedSummoner(world, 0);
        world.tick();
        // One tick runs while the wire is in place and gives one orb. After the wire at x 1 is
        // broken, the next two ticks must add none.
        world.breakBlock(at(1, 0, 0));
        world.tick();
        world.tick();
        assertEquals(1, orbs(world));
    }

    @Test
    void theCreativeGeneratorFillsAStoreUpToItsCapacity() {
        class_3218 world = world("store");
        world.setBlock(at(0, 0, 0), CoreBlocks.CREATIVE_GENERATOR);
        Set<EnergyProvider> generator = Set.of((EnergyProvider) world.method_8321(at(0, 0, 0)));
        assertEquals(16, Common.extract(1, 16, 15, generator, null));
        assertEquals(4, Common.extract(4, 16, 0, generator, null));
    }

    @Test
    void breakingABlockLeavesASeparateNetworkWorking() {
        class_3218 world = world("separate");
        feedSummoner(world, 0);
        feedSummoner(world, 10);
        // Breaking the summoner at x 12 must leave the first row, at x 0 to 2, intact, and that
        // row still yields one orb in the single tick.
        world.breakBlock(at(12, 0, 0));
        world.tick();
        assertEquals(1, orbs(world));
    }

    @Test
    void aBrokenWireCarriesNothingAfterAnotherBlockIsPlaced() {
        class_3218 world = world("broken");
        feedSummoner(world, 0);
        for (int i = 0; i < 3; i++) world.tick();
        world.breakBlock(at(1, 0, 0));
        // Placing a new wire far from the others is a fresh add. The orb count must stay at the
        // three made before the break.
        world.setBlock(at(20, 0, 0), CoreBlocks.COPPER_WIRE);
        for (int i = 0; i < 3; i++) world.tick();
        assertEquals(3, orbs(world));
    }

    @Test
    void brokenBlocksAreNotKeptByTheEventsTheyListenedTo() throws InterruptedException {
        class_3218 world = world("let_go");
        row(world, 0, CoreBlocks.CREATIVE_GENERATOR, CoreBlocks.COPPER_WIRE, CoreBlocks.SUMMONER, CoreBlocks.MAGNET, CoreBlocks.VOLTMETER);
        // Weak references let the test see whether anything still holds a broken block entity.
        List<WeakReference<class_2586>> broken = new ArrayList<>();
        for (int x = 0; x < 5; x++) {
            broken.add(new WeakReference<>(world.method_8321(at(x, 0, 0))));
            world.breakBlock(at(x, 0, 0));
        }
        // Garbage collection is only requested, so the loop retries up to 20 times, 10 ms apart,
        // and stops early once every reference is cleared.
        for (int i = 0; i < 20 && broken.stream().anyMatch(block -> block.get() != null); i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertTrue(broken.stream().allMatch(block -> block.get() == null));
    }
}
