// Stand-in for the host: plays FML's mod loading, the game's start and JEI's plug-in calls.
package host;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoneycombItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.ItemAbility;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

public final class Launcher {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";

    static {
        // Before the first logger: mvn -q sets slf4j to error, and the bus's log4j has no backend.
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    private Launcher() {
    }

    /** client|server WORLD [GAMEDIR]. */
    public static void main(String[] args) throws Exception {
        boolean client = args[0].equals("client");
        readWorld(Files.readAllLines(Path.of(args[1])));
        loadMod(client ? Dist.CLIENT : Dist.DEDICATED_SERVER, Path.of(args.length > 2 ? args[2] : "run"));
        if (!client) {
            startServer();
            return;
        }
        startClient();
        IRecipeCategoryRegistration categories = new IRecipeCategoryRegistration();
        IRecipeRegistration recipes = runJei(categories);
        for (AbstractRecipeCategory<?> category : categories.categories) {
            System.out.println("category " + category);
            for (Object recipe : recipes.recipes.getOrDefault(category.getRecipeType(), List.of())) {
                System.out.println("  " + category.page(recipe));
            }
        }
    }

    /** Registers the game's own entries, then the world's items and blocks. */
    public static void readWorld(List<String> lines) {
        // The game's own entries come first, as at its start.
        Blocks.AIR.asItem();
        // A result may be named before its own block line.
        Map<String, Block> blocks = new HashMap<>();
        for (String line : lines) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("item")) {
                ItemAbility[] abilities = Arrays.stream(words, 2, words.length).map(ItemAbility::get)
                        .toArray(ItemAbility[]::new);
                BuiltInRegistries.ITEM.register(ResourceLocation.parse(words[1]), new Item(abilities));
            } else if (words[0].equals("block")) {
                Block block = BuiltInRegistries.BLOCK.register(ResourceLocation.parse(words[1]),
                        blocks.computeIfAbsent(words[1], id -> new Block()));
                if (!line.contains(" noitem")) {
                    block.item = BuiltInRegistries.ITEM.register(ResourceLocation.parse(words[1]), new Item());
                }
                for (String[] pair : Arrays.stream(words).map(word -> word.split("=")).toList()) {
                    Block result = pair.length == 2 ? blocks.computeIfAbsent(pair[1], id -> new Block()) : null;
                    if (pair[0].equals("honeycomb_wax")) {
                        HoneycombItem.WAXABLES.put(block, result);
                    } else if (result != null) {
                        block.toolModified.put(ItemAbility.get(pair[0]), result);
                    }
                }
            }
        }
    }

    /** FML's part: the mod named in neoforge.mods.toml, its lang file and its @Mod class. */
    public static void loadMod(Dist dist, Path gameDir) throws Exception {
        ClassLoader loader = Launcher.class.getClassLoader();
        String modId = new String(loader.getResourceAsStream(MODS_TOML).readAllBytes(), StandardCharsets.UTF_8)
                .replaceAll("(?s).*?modId\\s*=\\s*\"(\\w+)\".*", "$1");
        FMLEnvironment.dist = dist;
        FMLPaths.loadAbsolutePaths(gameDir);
        // Only en_us is read, straight into Component.LANG, while the game loads lang files
        // through its resource manager for the chosen language.
        var lang = loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json");
        new Gson().<Map<String, String>>fromJson(new InputStreamReader(lang, StandardCharsets.UTF_8), Map.class)
                .forEach(Component.LANG::put);
        for (Class<?> mod : annotated(Mod.class)) {
            if (mod.getAnnotation(Mod.class).value().equals(modId)) {
                IEventBus modBus = BusBuilder.builder().build();
                // Only a (IEventBus, ModContainer) constructor is tried here, while NeoForge's
                // loader also accepts these in other orders and together with a Dist.
                mod.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(modId));
            }
        }
    }

    /** The dedicated server's start: its overworld, then ServerStartedEvent on the game bus. */
    public static void startServer() {
        // Posts only ServerStartedEvent, while NeoForge posts ServerAboutToStartEvent and
        // ServerStartingEvent before it.
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(new MinecraftServer(new ServerLevel())));
    }

    /** The client's world: a level, and a player at its spawn. */
    public static void startClient() {
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.level = new ClientLevel();
        minecraft.player = new Player(minecraft.level.getSharedSpawnPos());
    }

    /** JEI's part: each @JeiPlugin class registers its categories, then its recipes. */
    public static IRecipeRegistration runJei(IRecipeCategoryRegistration categories) throws Exception {
        IRecipeRegistration recipes = new IRecipeRegistration();
        // Each plugin runs both phases before the next plugin starts, while JEI runs one phase
        // across all plugins before starting the next phase.
        for (Class<?> type : annotated(JeiPlugin.class)) {
            IModPlugin plugin = (IModPlugin) type.getConstructor().newInstance();
            plugin.registerCategories(categories);
            plugin.registerRecipes(recipes);
        }
        return recipes;
    }

    /** The classes beside neoforge.mods.toml that carry the annotation, as FML's scan finds them. */
    private static List<Class<?>> annotated(Class<? extends Annotation> annotation) throws Exception {
        Path root = Path.of(Launcher.class.getClassLoader().getResource(MODS_TOML).toURI()).getParent().getParent();
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.').replace(".class", "");
                // Loads each class without initialising it, while FML reads annotations from
                // scanned bytecode without loading classes.
                Class<?> type = Class.forName(name, false, Launcher.class.getClassLoader());
                if (type.isAnnotationPresent(annotation)) {
                    found.add(type);
                }
            }
        }
        return found;
    }
}
