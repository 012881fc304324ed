// Stand-in for Minecraft's HoneycombItem: the waxing map, filled from the world file.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class HoneycombItem {
    public static final Map<Block, Block> WAXABLES = new HashMap<>();

    private HoneycombItem() {
    }

    public static Optional<BlockState> getWaxed(BlockState state) {
        return Optional.ofNullable(WAXABLES.get(state.getBlock())).map(Block::defaultBlockState);
    }
}
