/*
 * JEI recipe category that shows each RightClickIndex.Entry as one 92x26 row. The source block
 * sits in an input slot and the held items share a second input slot that JEI cycles through. An
 * arrow is drawn next, then the result block in an output slot. TYPE is the key the plugin
 * registers entries under, so category and recipes meet only through it.
 */
package com.briveza.justenoughrightclicks.client;

import com.briveza.justenoughrightclicks.JustEnoughRightClicks;
import com.briveza.justenoughrightclicks.index.RightClickIndex;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class RightClickCategory extends AbstractRecipeCategory<RightClickIndex.Entry> {
    /**
     * The uid is justenoughrightclicks:right_clicks. RightClickJeiPlugin adds its entries under
     * this same TYPE, so changing it here changes both ends.
     */
    public static final RecipeType<RightClickIndex.Entry> TYPE =
            RecipeType.create(JustEnoughRightClicks.MODID, "right_clicks", RightClickIndex.Entry.class);

    private static final int WIDTH = 92;
    private static final int HEIGHT = 26;

    private final IDrawable arrow;

    public RightClickCategory(IGuiHelper guiHelper) {
        super(TYPE,
                Component.translatable("jei.justenoughrightclicks.category.right_clicks"),
                guiHelper.createDrawableItemStack(new ItemStack(Items.WOODEN_AXE)),
                WIDTH,
                HEIGHT);
        this.arrow = guiHelper.getRecipeArrow();
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, RightClickIndex.Entry recipe, IFocusGroup focuses) {
        // Slots sit at x=2, 20 and 70 within WIDTH 92. The arrow drawn at x=40 in draw fills the
        // gap between the held slot and the output.
        builder.addInputSlot(2, 5).setStandardSlotBackground().addItemStack(recipe.from());
        // Every held tool goes into this one slot, which JEI rotates; scan has already sorted the
        // list by item id.
        builder.addInputSlot(20, 5).setStandardSlotBackground().addItemStacks(recipe.held());
        builder.addOutputSlot(70, 5).setOutputSlotBackground().addItemStack(recipe.to());
    }

    @Override
    public void draw(RightClickIndex.Entry recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics,
                     double mouseX, double mouseY) {
        this.arrow.draw(guiGraphics, 40, 5);
    }
}
