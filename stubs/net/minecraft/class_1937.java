// Stand-in for Minecraft's World (the host, not served by any registry): what the mod asks of a world.
package net.minecraft;

import java.util.List;

public abstract class class_1937 {
    /** isClient: the stand-in has server worlds only. */
    public boolean method_8608() {
        // Always false here, unlike Minecraft's World, which reports whether it is a client world.
        return false;
    }

    public abstract class_2586 method_8321(class_2338 pos);

    public abstract class_5321<class_1937> method_27983();

    public abstract List<class_1297> method_8335(class_1297 except, class_238 box);

    abstract void removeBlockEntity(class_2338 pos);
}
