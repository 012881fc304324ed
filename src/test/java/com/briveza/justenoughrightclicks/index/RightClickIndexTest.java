/*
 * Builds a small world inline, loads the mod as a dedicated server, and checks that a server start
 * writes the scan dump to the config folder only when the verify property is set; a dump aimed
 * under a regular file is only expected not to throw.
 */
package com.briveza.justenoughrightclicks.index;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import host.Launcher;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RightClickIndexTest {
    @Test
    void serverStartDumpsTheScanOnlyWithTheVerifyProperty(@TempDir Path gameDir) throws Exception {
        // Its asItem throws, so the scan must carry on past a failing block, and the expected
        // header counts one error.
        BuiltInRegistries.BLOCK.register(ResourceLocation.parse("minecraft:broken"), new Block() {
            @Override
            public Item asItem() {
                throw new IllegalStateException("broken");
            }
        });
        Launcher.readWorld(List.of(
                "item minecraft:iron_axe axe_strip",
                "item minecraft:iron_shovel shovel_flatten",
                "block minecraft:z honeycomb_wax=minecraft:b",
                "block minecraft:a shovel_flatten=minecraft:b axe_strip=minecraft:b",
                "block minecraft:b",
                "block minecraft:same axe_strip=minecraft:same",
                "block minecraft:loose noitem axe_strip=minecraft:b"));
        Launcher.loadMod(Dist.DEDICATED_SERVER, gameDir);
        Path dump = gameDir.resolve("config").resolve(RightClickIndex.DUMP_FILE);
        Launcher.startServer();
        // The property is not set yet, so no dump may appear.
        assertFalse(Files.exists(dump));

        System.setProperty(RightClickIndex.VERIFY_PROPERTY, "true");
        Launcher.startServer();
        // Expected: minecraft:a shows both its actions on one line, and the wooden axe is among
        // its items because it has axe_strip. Neither same, whose result is itself, nor loose,
        // which has no item, gets a line.
        assertEquals(List.of("# justenoughrightclicks blocks=7 probes=10 entries=2 errors=1",
                "# source_block | held_items | result_block | actions",
                "minecraft:a | minecraft:iron_axe,minecraft:iron_shovel,minecraft:wooden_axe | minecraft:b"
                        + " | axe_strip+shovel_flatten",
                "minecraft:z | minecraft:honeycomb | minecraft:b | honeycomb_wax"),
                Files.readAllLines(dump));
    }

    @Test
    void unwritableDumpOnlyWarns(@TempDir Path dir) throws Exception {
        Path file = Files.createFile(dir.resolve("file"));
        // The parent path is a regular file, so the write cannot succeed, and the test passes as
        // long as writeDump does not throw.
        RightClickIndex.writeDump(new RightClickIndex.ScanResult(List.of(), 0, 10, 0), file.resolve("dump.txt"));
    }
}
