// Stand-in for Minecraft's Level: air wherever no block was placed.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final Map<BlockPos, BlockState> placed = new HashMap<>();

    public BlockState getBlockState(BlockPos pos) {
        return placed.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public void setBlockAndUpdate(BlockPos pos, BlockState state) {
        placed.put(pos, state);
    }

    /**
     * Fixed spawn here, while the game reads it from level data.
     */
    public BlockPos getSharedSpawnPos() {
        return new BlockPos(0, 64, 0);
    }

    public int getMaxBuildHeight() {
        return 320;
    }
}
