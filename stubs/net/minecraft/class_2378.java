// Stand-in for Minecraft's Registry (the host, not served by any registry): ids mapped to entries.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <T> T method_10230(class_2378<? super T> registry, class_2960 id, T entry) {
        // A repeated id silently overwrites here, unlike Minecraft's registry, which throws on a
        // duplicate.
        registry.entries.put(id, entry);
        // As Items.register does for a block item: the block's asItem now answers it.
        if (entry instanceof class_1747 blockItem) blockItem.block.item = blockItem;
        return entry;
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        return method_10230(registry, key.method_29177(), entry);
    }

    public T get(class_2960 id) {
        return entries.get(id);
    }

    /** Every id with its entry, in the order they were registered. */
    public Map<class_2960, T> entries() {
        return Collections.unmodifiableMap(entries);
    }
}
