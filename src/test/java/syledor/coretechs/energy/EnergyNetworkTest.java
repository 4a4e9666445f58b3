package syledor.coretechs.energy;

import syledor.coretechs.CoreBlocks;
import syledor.polyenergy.api.EnergyProvider;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Set;

import net.minecraft.ExampleServer;
import net.minecraft.class_1303;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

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

    static long orbs(class_3218 world) {
        return world.entities().stream().filter(entity -> entity instanceof class_1303).count();
    }

    /** A creative generator, a copper wire and a summoner in a row along x, from x. */
    static void feedSummoner(class_3218 world, int x) {
        world.setBlock(at(x, 0, 0), CoreBlocks.CREATIVE_GENERATOR);
        world.setBlock(at(x + 1, 0, 0), CoreBlocks.COPPER_WIRE);
        world.setBlock(at(x + 2, 0, 0), CoreBlocks.SUMMONER);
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
        world.setBlock(at(20, 0, 0), CoreBlocks.COPPER_WIRE);
        for (int i = 0; i < 3; i++) world.tick();
        assertEquals(3, orbs(world));
    }
}
