// Stand-in for DataFixerUpper's MapCodec (outside code, not served by any registry): only a value that decodes an A.
package com.mojang.serialization;

import java.util.function.Function;

public class MapCodec<A> {
    private final Function<Object, ? extends A> decoder;

    public MapCodec(Function<Object, ? extends A> decoder) {
        this.decoder = decoder;
    }

    public A decode(Object input) {
        return decoder.apply(input);
    }
}
