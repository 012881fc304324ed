// Stand-in for Minecraft's Item: the abilities it can perform.
package net.minecraft.world.item;

import java.util.Set;

import net.neoforged.neoforge.common.ItemAbility;

public class Item {
    final Set<ItemAbility> abilities;

    public Item(ItemAbility... abilities) {
        this.abilities = Set.of(abilities);
    }
}
