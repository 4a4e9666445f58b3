// Stand-in for Polymer's PolymerTexturedBlock (outside code, not served by any registry).
package eu.pb4.polymer.blocks.api;

import net.minecraft.class_2680;

public interface PolymerTexturedBlock {
    /** The state clients are shown for this block's state. */
    class_2680 getPolymerBlockState(class_2680 state);
}
