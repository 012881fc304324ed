// Stand-in for JEI's IGuiHelper.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;

import net.minecraft.world.item.ItemStack;

public class IGuiHelper {
    /**
     * Returns a drawable that only records the stack's text.
     */
    public IDrawable createDrawableItemStack(ItemStack stack) {
        return new IDrawable(stack.toString());
    }

    public IDrawable getRecipeArrow() {
        return new IDrawable("recipe_arrow");
    }
}
