// Stand-in for JEI's IRecipeSlotBuilder: its place, background and stacks, as text.
package mezz.jei.api.gui.builder;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class IRecipeSlotBuilder {
    private String text;

    IRecipeSlotBuilder(String place) {
        this.text = place;
    }

    public IRecipeSlotBuilder setStandardSlotBackground() {
        text += " standard_slot";
        return this;
    }

    public IRecipeSlotBuilder setOutputSlotBackground() {
        text += " output_slot";
        return this;
    }

    /**
     * Records just the item id as text, while JEI shows the stack.
     */
    public IRecipeSlotBuilder addItemStack(ItemStack stack) {
        text += " " + stack;
        return this;
    }

    public IRecipeSlotBuilder addItemStacks(List<ItemStack> itemStacks) {
        itemStacks.forEach(this::addItemStack);
        return this;
    }

    @Override
    public String toString() {
        return text;
    }
}
