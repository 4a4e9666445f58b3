// Stand-in for Minecraft's RegistryKey (the host, not served by any registry).
package net.minecraft;

public class class_5321<T> {
    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        // Each call gives a new key with no equals here, unlike Minecraft, which interns keys so
        // one id pair gives one instance.
        return new class_5321<>(registry.value, value);
    }

    /** The key of a registry itself. */
    static <T> class_5321<class_2378<T>> ofRegistry(String path) {
        return new class_5321<>(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", path));
    }

    public class_2960 method_29177() {
        return value;
    }
}
