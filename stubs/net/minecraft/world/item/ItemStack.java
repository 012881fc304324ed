// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.neoforge.common.ItemAbility;

public final class ItemStack {
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public ItemStack copy() {
        return new ItemStack(item);
    }

    public boolean canPerformAction(ItemAbility ability) {
        return item.abilities.contains(ability);
    }

    @Override
    public String toString() {
        // Prints only the id, while the game's version adds the count first.
        return String.valueOf(BuiltInRegistries.ITEM.getKey(item));
    }
}
