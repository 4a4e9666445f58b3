package syledor.polyenergy.impl;

import syledor.located.math.Vec3i;
import syledor.polyenergy.api.EnergyBlock;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Knows every energy block that is loaded, and finds the ones that touch a block face to face.
 */
public class MatchMaker {
    public static final MatchMaker matchMaker = new MatchMaker();

    /**
     * A concurrent set lets Add and Remove run while Search iterates, without a
     * ConcurrentModificationException.
     */
    private final Set<EnergyBlock> blocks = ConcurrentHashMap.newKeySet();

    /**
     * Registers the block, then has each neighbour reload, so that neighbours already there find
     * a block placed after them.
     */
    public void Add(EnergyBlock block) {
        blocks.add(block);
        // The block is already in the set here, so a neighbour that searches while reloading finds
        // it.
        for (EnergyBlock neighbour : Search(block)) neighbour.reload();
    }

    public void Remove(EnergyBlock block) {
        blocks.remove(block);
    }

    /**
     * The registered blocks of the block's dimension with a point next to one of its points, on
     * one of the six faces.
     */
    public Set<EnergyBlock> Search(EnergyBlock block) {
        Set<EnergyBlock> found = new LinkedHashSet<>();
        for (EnergyBlock other : blocks) {
            // This compares by identity, so a block never finds itself. Blocks of other dimensions
            // are skipped before any points are compared.
            if (other != block && other.dimension().equals(block.dimension()) && touches(block, other)) found.add(other);
        }
        return found;
    }

    private static boolean touches(EnergyBlock block, EnergyBlock other) {
        for (Vec3i point : block.points()) {
            for (Vec3i otherPoint : other.points()) {
                // A distance of 1 means exactly one axis differs, by one. For example, (0,0,0) and
                // (1,0,0) touch, but the diagonal (-1,1,0) is 2 away and does not.
                int distance = Math.abs(point.x() - otherPoint.x()) + Math.abs(point.y() - otherPoint.y()) + Math.abs(point.z() - otherPoint.z());
                if (distance == 1) return true;
            }
        }
        return false;
    }
}
