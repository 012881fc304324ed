/*
 * Runs the mod's client side against the host in Launcher: the world from stubs/world.txt and the
 * mod load once for the class, each test then gets a fresh level and player, and recipes() replays
 * JEI's plugin calls to read what was registered under RightClickCategory.TYPE.
 */
package com.briveza.justenoughrightclicks.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.briveza.justenoughrightclicks.index.RightClickIndex;

import host.Launcher;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import mezz.jei.api.registration.IRecipeCategoryRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientStartTest {
    /**
     * Static, so one directory serves every test in the class, and a config or dump written by one
     * test is still there for the next.
     */
    @TempDir
    static Path gameDir;

    @BeforeAll
    static void load() throws Exception {
        Launcher.readWorld(Files.readAllLines(Path.of("stubs/world.txt")));
        Launcher.loadMod(Dist.CLIENT, gameDir);
    }

    @BeforeEach
    void start() {
        // Replaces the level and player each time, so blocks placed or a level nulled by an
        // earlier test do not carry over.
        Launcher.startClient();
    }

    private static List<Object> recipes() throws Exception {
        // Gives null rather than an empty list when no recipe of the type was added, because
        // IRecipeRegistration creates a list only inside addRecipes.
        return Launcher.runJei(new IRecipeCategoryRegistration()).recipes.get(RightClickCategory.TYPE);
    }

    @Test
    void jeiGetsTheScanOnlyWithALevel() throws Exception {
        assertEquals(8, recipes().size());
        Minecraft.getInstance().level = null;
        assertNull(recipes());
    }

    @Test
    void debugDumpFollowsTheConfig() throws Exception {
        Path config = Files.createDirectories(gameDir.resolve("config"));
        // False runs first, because a dump left by a true pass would stay in the shared directory
        // and break a false check that came after it.
        for (boolean debugDump : new boolean[] {false, true}) {
            Files.writeString(config.resolve("justenoughrightclicks-client.toml"), "debugDump = " + debugDump);
            Launcher.loadMod(Dist.CLIENT, gameDir);
            recipes();
            assertEquals(debugDump, Files.exists(config.resolve(RightClickIndex.DUMP_FILE)));
        }
    }

    @Test
    void categoryLaysOutAndDrawsAPage() throws Exception {
        IRecipeCategoryRegistration categories = new IRecipeCategoryRegistration();
        Object firLog = Launcher.runJei(categories).recipes.get(RightClickCategory.TYPE).get(0);
        assertEquals("\"Right Clicks\" uid=justenoughrightclicks:right_clicks size=92x26 icon=minecraft:wooden_axe",
                categories.categories.get(0).toString());
        assertEquals("recipe [input 2,5 standard_slot biomesoplenty:fir_log,"
                + " input 20,5 standard_slot minecraft:iron_axe minecraft:wooden_axe,"
                + " output 70,5 output_slot biomesoplenty:stripped_fir_log] drew [recipe_arrow at 40,5]",
                categories.categories.get(0).page(firLog));
    }

    @Test
    void probesAtTheFirstAirSpotAboveThePlayer() throws Exception {
        // The player stands at Level's fixed spawn 0,64,0, and filling y 65 and 66 leaves y 67 as
        // the first air; BlockState tills only when the spot above the clicked one is air.
        BlockPos player = Minecraft.getInstance().player.blockPosition();
        Minecraft.getInstance().level.setBlockAndUpdate(player.above(), new Block().defaultBlockState());
        Minecraft.getInstance().level.setBlockAndUpdate(player.above(2), new Block().defaultBlockState());
        assertEquals("hoe_till", ((RightClickIndex.Entry) recipes().get(2)).action());
    }
}
