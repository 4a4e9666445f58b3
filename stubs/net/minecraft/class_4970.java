// Stand-in for Minecraft's AbstractBlock (the host, not served by any registry).
package net.minecraft;

public abstract class class_4970 {
    public class_4970(class_2251 settings) {
    }

    /** onStateReplaced: when the block changes, its block entity is removed. */
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (this instanceof class_2343 && !state.method_27852(newState.method_26204())) world.removeBlockEntity(pos);
    }

    /** Stand-in for AbstractBlock.Settings. */
    public static class class_2251 {
        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_9626(class_2498 sounds) {
            // The sound group is ignored here, unlike Minecraft's settings, which keep it.
            return this;
        }
    }
}
