// Stand-in for JEI's IDrawable: draws its name into the GuiGraphics record.
package mezz.jei.api.gui.drawable;

import net.minecraft.client.gui.GuiGraphics;

public class IDrawable {
    private final String name;

    public IDrawable(String name) {
        this.name = name;
    }

    public void draw(GuiGraphics guiGraphics, int xOffset, int yOffset) {
        guiGraphics.drawn.add(name + " at " + xOffset + "," + yOffset);
    }

    @Override
    public String toString() {
        return name;
    }
}
