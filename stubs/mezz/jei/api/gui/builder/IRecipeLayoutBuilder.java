// Stand-in for JEI's IRecipeLayoutBuilder: records the slots.
package mezz.jei.api.gui.builder;

import java.util.ArrayList;
import java.util.List;

public class IRecipeLayoutBuilder {
    /**
     * Unlike JEI's interface, the stub exposes added slots here.
     */
    public final List<IRecipeSlotBuilder> slots = new ArrayList<>();

    public IRecipeSlotBuilder addInputSlot(int x, int y) {
        return add("input " + x + "," + y);
    }

    public IRecipeSlotBuilder addOutputSlot(int x, int y) {
        return add("output " + x + "," + y);
    }

    private IRecipeSlotBuilder add(String place) {
        IRecipeSlotBuilder slot = new IRecipeSlotBuilder(place);
        slots.add(slot);
        return slot;
    }
}
