// Stand-in for Minecraft's Vec3d (the host, not served by any registry).
package net.minecraft;

public record class_243(double x, double y, double z) {
    /** The corner of the block at pos. */
    public static class_243 method_24954(class_2382 pos) {
        return new class_243(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    public class_243 method_1031(double dx, double dy, double dz) {
        return new class_243(x + dx, y + dy, z + dz);
    }

    public class_243 method_1019(class_243 other) {
        return method_1031(other.x, other.y, other.z);
    }

    public class_243 method_1020(class_243 other) {
        return method_1031(-other.x, -other.y, -other.z);
    }

    /** The unit vector; a zero vector stays zero. */
    public class_243 method_1029() {
        double length = Math.sqrt(x * x + y * y + z * z);
        return length < 1.0E-4 ? new class_243(0, 0, 0) : method_1021(1 / length);
    }

    public class_243 method_1021(double factor) {
        return new class_243(x * factor, y * factor, z * factor);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
