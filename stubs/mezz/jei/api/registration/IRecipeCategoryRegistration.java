// Stand-in for JEI's IRecipeCategoryRegistration: records the categories.
package mezz.jei.api.registration;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;

public class IRecipeCategoryRegistration {
    public final List<AbstractRecipeCategory<?>> categories = new ArrayList<>();

    public void addRecipeCategories(AbstractRecipeCategory<?>... recipeCategories) {
        // No duplicate-uid check here, unlike JEI, which throws.
        categories.addAll(List.of(recipeCategories));
    }

    public IJeiHelpers getJeiHelpers() {
        return new IJeiHelpers();
    }
}
