// Stand-in for Minecraft's Entity (the host, not served by any registry): position, velocity and gravity.
package net.minecraft;

import java.util.concurrent.atomic.AtomicInteger;

public class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final int id = NEXT_ID.incrementAndGet();
    /**
     * The position is fixed when the entity is made, whereas Minecraft's Entity can be moved
     * later, for example with setPosition.
     */
    private final class_243 pos;
    private class_243 velocity = new class_243(0, 0, 0);
    private boolean noGravity;

    public class_1297(class_243 pos) {
        this.pos = pos;
    }

    public class_243 method_19538() {
        return pos;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean hasNoGravity() {
        return noGravity;
    }

    public int method_5628() {
        return id;
    }
}
