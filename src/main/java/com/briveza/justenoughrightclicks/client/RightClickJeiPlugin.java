/*
 * JEI plugin that registers the right-click category and fills it by running RightClickIndex.scan
 * against the client's current level when JEI registers recipes. The scan needs a live level, so
 * if none is loaded at that moment no recipes are added and only a warning is logged. The probe
 * position is taken from the space above the player or, failing that, high above spawn. The dump
 * file is written only when the client debugDump option is on.
 */
package com.briveza.justenoughrightclicks.client;

import com.briveza.justenoughrightclicks.Config;
import com.briveza.justenoughrightclicks.JustEnoughRightClicks;
import com.briveza.justenoughrightclicks.index.RightClickIndex;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.FMLPaths;

@JeiPlugin
public final class RightClickJeiPlugin implements IModPlugin {
    private static final ResourceLocation UID =
            ResourceLocation.fromNamespaceAndPath(JustEnoughRightClicks.MODID, "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new RightClickCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        Minecraft minecraft = Minecraft.getInstance();
        ClientLevel level = minecraft.level;
        // With no client level loaded the scan cannot run, so the category stays empty instead of
        // the registration failing.
        if (level == null) {
            JustEnoughRightClicks.LOGGER.warn("[justenoughrightclicks] no level while JEI registered recipes");
            return;
        }
        RightClickIndex.ScanResult result = RightClickIndex.scan(level, probePos(minecraft, level));
        registration.addRecipes(RightClickCategory.TYPE, result.entries());
        JustEnoughRightClicks.LOGGER.info("[justenoughrightclicks] indexed {} entries from {} blocks ({} errors)",
                result.entries().size(), result.blocks(), result.errors());
        if (Config.DEBUG_DUMP.get()) {
            RightClickIndex.writeDump(result, FMLPaths.CONFIGDIR.get().resolve(RightClickIndex.DUMP_FILE));
        }
    }

    /** The first of up to eight positions above the player with air there and above it, else a spot above spawn. */
    private static BlockPos probePos(Minecraft minecraft, Level level) {
        if (minecraft.player != null) {
            BlockPos player = minecraft.player.blockPosition();
            // Checks y+1 through y+8 and needs two air blocks. For a player at y=64 with a solid
            // block at 65 and air at 66 and 67, this returns 66.
            for (int dy = 1; dy <= 8; dy++) {
                BlockPos candidate = player.above(dy);
                if (level.getBlockState(candidate).isAir() && level.getBlockState(candidate.above()).isAir()) {
                    return candidate;
                }
            }
        }
        // Fallback when there is no player or all eight candidates are blocked: the same
        // spawn-column spot the server verify probe uses.
        BlockPos spawn = level.getSharedSpawnPos();
        return new BlockPos(spawn.getX(), level.getMaxBuildHeight() - 4, spawn.getZ());
    }
}
