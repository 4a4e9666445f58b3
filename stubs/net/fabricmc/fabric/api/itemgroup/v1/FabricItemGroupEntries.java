// Stand-in for Fabric API's FabricItemGroupEntries (the host, not served by any registry): a tab's items in order.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1792;

import java.util.ArrayList;
import java.util.List;

public class FabricItemGroupEntries {
    public final List<class_1792> items = new ArrayList<>();

    public void method_45421(class_1792 item) {
        items.add(item);
    }
}
