// Stand-in for Minecraft's Items: the game's own items that the mod names.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.ItemAbilities;

public final class Items {
    public static final Item AIR = register("air", new Item());
    /**
     * Plain item holding axe abilities, not the game's axe item class.
     */
    public static final Item WOODEN_AXE = register("wooden_axe",
            new Item(ItemAbilities.AXE_STRIP, ItemAbilities.AXE_SCRAPE, ItemAbilities.AXE_WAX_OFF));
    public static final Item HONEYCOMB = register("honeycomb", new Item());

    private Items() {
    }

    private static Item register(String path, Item item) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("minecraft", path), item);
    }
}
