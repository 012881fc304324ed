// Stand-in for JEI's AbstractRecipeCategory.
package mezz.jei.api.recipe.category;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/**
 * Folds title, size and icon into a text header, while JEI's class returns them through getTitle,
 * getIcon, getWidth and getHeight.
 */
public abstract class AbstractRecipeCategory<T> {
    private final RecipeType<T> recipeType;
    private final String header;

    protected AbstractRecipeCategory(RecipeType<T> recipeType, Component title, IDrawable icon, int width, int height) {
        this.recipeType = recipeType;
        this.header = "\"" + title.getString() + "\" uid=" + recipeType.uid() + " size=" + width + "x" + height
                + " icon=" + icon;
    }

    public RecipeType<T> getRecipeType() {
        return recipeType;
    }

    public abstract void setRecipe(IRecipeLayoutBuilder builder, T recipe, IFocusGroup focuses);

    public void draw(T recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
    }

    /** JEI's part: one page of the recipe, laid out and drawn. */
    public String page(Object recipe) {
        T page = recipeType.recipeClass().cast(recipe);
        IRecipeLayoutBuilder layout = new IRecipeLayoutBuilder();
        setRecipe(layout, page, new IFocusGroup());
        GuiGraphics graphics = new GuiGraphics();
        draw(page, new IRecipeSlotsView(), graphics, 0, 0);
        return "recipe " + layout.slots + " drew " + graphics.drawn;
    }

    @Override
    public String toString() {
        return header;
    }
}
