package syledor.polyenergy.api;

import syledor.located.math.Vec3i;

import java.util.Collection;

/**
 * A block of an energy network, found by its neighbours through the positions it fills in its
 * dimension.
 */
public interface EnergyBlock {
    /**
     * Every position the block fills. Neighbours are matched on these alone, so an empty
     * collection touches nothing.
     */
    Collection<Vec3i> points();

    /**
     * The id of the block's world; blocks of different dimensions never touch.
     */
    String dimension();

    /**
     * Looks for neighbours again. A block that never connects to others on its own keeps this
     * empty default.
     */
    default void reload() {
    }
}
