// Stand-in for the Minecraft server with Fabric Loader (the host): an example that does the host's part and no more.
// It loads the mod through fabric.mod.json's main entrypoint, prints what the mod registered, then carries out
// commands, one a line, from the file named as its argument or from standard input, in one world:
//   place X Y Z NAME | break X Y Z | spawn player|item|pearl|mob X Y Z | tick N
package net.minecraft;

import eu.pb4.polymer.blocks.api.PolymerTexturedBlock;
import eu.pb4.polymer.core.api.item.PolymerItem;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExampleServer {
    private static final Map<String, Function<class_243, class_1297>> KINDS = Map.of(
            "player", class_3222::new, "item", class_1542::new, "pearl", class_1684::new, "mob", class_1297::new);
    private static final Map<Class<?>, String> NAMES = Map.of(
            class_3222.class, "player", class_1542.class, "item", class_1684.class, "pearl", class_1297.class, "mob", class_1303.class, "orb");
    private static boolean loaded;

    /** Loads the mod once, as Fabric Loader does: creates the class of the main entrypoint and calls onInitialize. */
    public static synchronized void loadMod() throws Exception {
        if (loaded) return;
        loaded = true;
        String json = new String(ExampleServer.class.getResourceAsStream("/fabric.mod.json").readAllBytes(), StandardCharsets.UTF_8);
        // Only the first entry of the main array, written as a plain string, is matched and
        // started. Fabric Loader, by contrast, starts every entry listed under main and also
        // accepts entries written as objects.
        Matcher main = Pattern.compile("\"main\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(json);
        if (!main.find()) throw new IllegalStateException("fabric.mod.json names no main entrypoint");
        ((ModInitializer) Class.forName(main.group(1)).getDeclaredConstructor().newInstance()).onInitialize();
    }

    /** The items the host shows in a creative tab. */
    public static FabricItemGroupEntries tab(class_5321<?> key) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(entries);
        return entries;
    }

    public static void main(String[] args) throws Exception {
        loadMod();
        class_7923.field_41175.entries().forEach((id, block) -> {
            if (id.namespace().equals("coretechs"))
                System.out.println("block " + id + ", shown to clients as " + ((PolymerTexturedBlock) block).getPolymerBlockState(block.getDefaultState()));
        });
        class_7923.field_41178.entries().forEach((id, item) -> {
            if (id.namespace().equals("coretechs"))
                System.out.println("item " + id + ", model number " + ((PolymerItem) item).getPolymerCustomModelData(new class_1799(item), null));
        });
        class_7923.field_41181.entries().keySet().forEach(id -> System.out.println("block entity type " + id));
        for (class_1792 item : tab(class_7706.field_40198).items) System.out.println("creative tab entry " + name(item));

        class_3218 world = new class_3218();
        BufferedReader commands = args.length > 0 ? Files.newBufferedReader(Path.of(args[0])) : new BufferedReader(new InputStreamReader(System.in));
        for (String line = commands.readLine(); line != null; line = commands.readLine()) {
            if (!line.isBlank()) run(world, line.trim().split("\\s+"));
        }
    }

    private static void run(class_3218 world, String[] words) {
        System.out.println("> " + String.join(" ", words));
        try {
            switch (words[0]) {
                case "place" -> {
                    class_2248 block = class_7923.field_41175.get(class_2960.method_60655("coretechs", words[4]));
                    if (block == null) System.out.println("unknown block: " + words[4]);
                    else world.setBlock(pos(words), block);
                }
                case "break" -> world.breakBlock(pos(words));
                case "spawn" -> {
                    Function<class_243, class_1297> kind = KINDS.get(words[1]);
                    if (kind == null) System.out.println("unknown kind: " + words[1]);
                    else world.spawn(kind.apply(new class_243(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]))));
                }
                case "tick" -> {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) world.tick();
                    for (class_1297 entity : world.entities()) print(entity);
                }
                default -> System.out.println("unknown command: " + words[0]);
            }
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            System.out.println("cannot read: " + String.join(" ", words));
        }
    }

    private static class_2338 pos(String[] words) {
        return new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }

    private static String name(class_1792 item) {
        for (Map.Entry<class_2960, class_1792> entry : class_7923.field_41178.entries().entrySet()) {
            if (entry.getValue() == item) return entry.getKey().toString();
        }
        return String.valueOf(item);
    }

    private static void print(class_1297 entity) {
        System.out.println(NAMES.get(entity.getClass()) + " #" + entity.method_5628() + " at " + entity.method_19538() + ", velocity " + entity.method_18798()
                + (entity.hasNoGravity() ? ", no gravity" : "") + (entity instanceof class_1303 orb ? ", " + orb.getAmount() + " XP" : ""));
        if (entity instanceof class_3222 player) {
            for (class_2743 packet : player.field_13987.sent) System.out.println("  packet: velocity of #" + packet.entityId() + " set to " + packet.velocity());
            player.field_13987.sent.clear();
        }
    }
}
