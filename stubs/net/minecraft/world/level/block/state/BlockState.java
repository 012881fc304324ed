// Stand-in for Minecraft's BlockState, with NeoForge's getToolModifiedState.
package net.minecraft.world.level.block.state;

import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

public final class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    public BlockState getToolModifiedState(UseOnContext context, ItemAbility ability, boolean simulate) {
        // Reads the block's own map, while NeoForge's default consults the game's stripping,
        // pathing and tilling tables.
        Block result = block.toolModified.get(ability);
        // The game tills only a block with air above it.
        if (result == null || ability == ItemAbilities.HOE_TILL
                && !context.getLevel().getBlockState(context.getClickedPos().above()).isAir()) {
            return null;
        }
        return result.defaultBlockState();
    }
}
