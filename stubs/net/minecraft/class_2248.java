// Stand-in for Minecraft's Block (the host, not served by any registry).
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public class class_2248 extends class_4970 {
    /** The block a broken block leaves behind. */
    public static final class_2248 AIR = new class_2248(class_4970.class_2251.method_9637());

    private final class_2680 defaultState = new class_2680(this, "default");
    class_1792 item;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
    }

    /** asItem: the block item registered for this block. */
    public class_1792 method_8389() {
        // Null here until a block item is registered, unlike Minecraft, which gives the air item.
        return item;
    }

    public class_2680 getDefaultState() {
        return defaultState;
    }

    /** createCodec: a codec that builds the block from its settings. */
    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_4970.class_2251, B> blockFromSettings) {
        return new MapCodec<>(settings -> blockFromSettings.apply((class_4970.class_2251) settings));
    }
}
