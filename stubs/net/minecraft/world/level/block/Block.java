// Stand-in for Minecraft's Block: its item and what each ability turns it into, from the world file.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.ItemAbility;

public class Block {
    public final Map<ItemAbility, Block> toolModified = new HashMap<>();
    public Item item = Items.AIR;
    private final BlockState defaultState = new BlockState(this);

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public Item asItem() {
        return item;
    }
}
