// Stand-in for Minecraft's GuiGraphics: records what was drawn where.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public final class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
}
