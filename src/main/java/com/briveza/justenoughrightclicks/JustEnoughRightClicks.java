/*
 * Mod entry point: registers the client config only on the physical client and, on every side,
 * subscribes a server-started listener. That listener runs the same registry scan the JEI plugin
 * uses, but only when the verify system property is true. It probes at a spot four blocks below
 * the overworld's max build height in the spawn column, logs counts and timing, looks for one
 * specific mapping and writes the dump file whatever debugDump says.
 */
package com.briveza.justenoughrightclicks;

import com.briveza.justenoughrightclicks.index.RightClickIndex;
import com.mojang.logging.LogUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

import org.slf4j.Logger;

@Mod(JustEnoughRightClicks.MODID)
public final class JustEnoughRightClicks {
    public static final String MODID = "justenoughrightclicks";
    public static final Logger LOGGER = LogUtils.getLogger();

    public JustEnoughRightClicks(IEventBus modEventBus, ModContainer modContainer) {
        // Config.SPEC is a CLIENT-type config, so it is registered only when the physical side is
        // the client.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modContainer.registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
        }

        // The listener goes on NeoForge.EVENT_BUS, the game bus where ServerStartedEvent is
        // posted, not on the mod bus passed in.
        NeoForge.EVENT_BUS.addListener(this::onServerStarted);
    }

    /**
     * Verification probe, enabled by the system property {@code justenoughrightclicks.verify}:
     * scans the server registries, logs the block, probe, entry and error counts, the number of
     * non-vanilla source blocks and whether fir_log -> stripped_fir_log was indexed, then writes
     * the dump file.
     */
    private void onServerStarted(ServerStartedEvent event) {
        // Boolean.getBoolean reads a JVM system property, set as
        // -Djustenoughrightclicks.verify=true.
        if (!Boolean.getBoolean(RightClickIndex.VERIFY_PROPERTY)) {
            return;
        }
        ServerLevel level = event.getServer().overworld();
        BlockPos spawn = level.getSharedSpawnPos();
        // Spawn's column, four below the max build height: with a max of 320 this gives y=316. The
        // scan uses it only as the clicked position in its tool contexts.
        BlockPos pos = new BlockPos(spawn.getX(), level.getMaxBuildHeight() - 4, spawn.getZ());
        long start = System.nanoTime();
        RightClickIndex.ScanResult result = RightClickIndex.scan(level, pos);
        // Nanoseconds to whole milliseconds, truncating, so 1_500_000 ns logs as 1.
        long ms = (System.nanoTime() - start) / 1_000_000;
        LOGGER.info("[justenoughrightclicks] verify blocks={} probes={} entries={} errors={} ms={}",
                result.blocks(), result.probes(), result.entries().size(), result.errors(), ms);
        int nonVanillaSources = 0;
        boolean firSeen = false;
        for (RightClickIndex.Entry entry : result.entries()) {
            String from = RightClickIndex.id(entry.from());
            String to = RightClickIndex.id(entry.to());
            // Counts entries rather than distinct blocks, so a non-minecraft block with two
            // mappings counts twice.
            if (!from.startsWith("minecraft:")) {
                nonVanillaSources++;
            }
            if (from.equals("biomesoplenty:fir_log") && to.equals("biomesoplenty:stripped_fir_log")) {
                firSeen = true;
                // held is never empty: scan skips empty tool lists, and waxing passes a single
                // honeycomb. get(0) is therefore the first held item by id.
                LOGGER.info("[justenoughrightclicks] verify fir_log -> stripped_fir_log held={}",
                        RightClickIndex.id(entry.held().get(0)));
            }
        }
        LOGGER.info("[justenoughrightclicks] verify non_vanilla_sources={}", nonVanillaSources);
        if (!firSeen) {
            LOGGER.warn("[justenoughrightclicks] verify fir_log -> stripped_fir_log NOT found");
        }
        // In verify mode the dump is always written; the debugDump option only gates the dump from
        // the JEI plugin.
        RightClickIndex.writeDump(result, FMLPaths.CONFIGDIR.get().resolve(RightClickIndex.DUMP_FILE));
    }
}
