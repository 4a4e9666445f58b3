// Stand-in for Minecraft's BlockEntity (the host, not served by any registry).
package net.minecraft;

public class class_2586 {
    private final class_2591<?> type;
    protected final class_2338 field_11867;
    private final class_2680 state;
    private class_1937 world;
    private boolean removed;

    /**
     * Minecraft's BlockEntity checks here that its type supports state, and this stub doesn't.
     */
    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.state = state;
    }

    public class_1937 method_10997() {
        return world;
    }

    void setWorld(class_1937 world) {
        this.world = world;
    }

    class_2591<?> getType() {
        return type;
    }

    class_2680 getCachedState() {
        return state;
    }

    void markRemoved() {
        removed = true;
    }

    boolean isRemoved() {
        return removed;
    }
}
