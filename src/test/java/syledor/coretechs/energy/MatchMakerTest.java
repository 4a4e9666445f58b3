/*
 * Checks which blocks Search returns and that a block added after its neighbours reaches them. The
 * tests reuse EnergyNetworkTest's helpers for worlds, positions, rows and orb counts.
 */
package syledor.coretechs.energy;

import syledor.coretechs.CoreBlocks;
import syledor.polyenergy.api.EnergyBlock;
import syledor.polyenergy.impl.MatchMaker;

import java.util.Set;

import net.minecraft.class_3218;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;
import static syledor.coretechs.energy.EnergyNetworkTest.at;
import static syledor.coretechs.energy.EnergyNetworkTest.orbs;
import static syledor.coretechs.energy.EnergyNetworkTest.row;
import static syledor.coretechs.energy.EnergyNetworkTest.world;

/**
 * MatchMaker through the mod's own block entities in the stand-in world.
 */
class MatchMakerTest {
    @BeforeAll
    static void loadMod() throws Exception {
        EnergyNetworkTest.loadMod();
    }

    @Test
    void searchFindsOnlyFaceNeighboursInTheSameDimensionThatAreStillAdded() {
        class_3218 world = world("search");
        class_3218 other = world("search_other");
        world.setBlock(at(0, 0, 0), CoreBlocks.COPPER_WIRE);
        world.setBlock(at(1, 0, 0), CoreBlocks.SUMMONER);
        // Around (0,0,0), only the summoner at (1,0,0) is at distance 1. The wires at (-1,1,0) and
        // (0,0,2) are at distance 2, the one at (0,-1,0) is broken and so removed, and the one at
        // (0,1,0) is in another world.
        world.setBlock(at(-1, 1, 0), CoreBlocks.COPPER_WIRE);
        world.setBlock(at(0, 0, 2), CoreBlocks.COPPER_WIRE);
        world.setBlock(at(0, -1, 0), CoreBlocks.COPPER_WIRE);
        world.breakBlock(at(0, -1, 0));
        other.setBlock(at(0, 1, 0), CoreBlocks.COPPER_WIRE);
        assertEquals(Set.of(world.method_8321(at(1, 0, 0))), MatchMaker.matchMaker.Search((EnergyBlock) world.method_8321(at(0, 0, 0))));
    }

    @Test
    void aGeneratorAddedAfterItsNeighboursFeedsThem() {
        class_3218 world = world("added_late");
        row(world, 1, CoreBlocks.COPPER_WIRE, CoreBlocks.SUMMONER);
        // The generator is placed last, so only Add's reload of its neighbours can connect it to
        // the wire already there.
        world.setBlock(at(0, 0, 0), CoreBlocks.CREATIVE_GENERATOR);
        world.tick();
        assertEquals(1, orbs(world));
    }
}
