// Stand-in for Minecraft's GuiGraphics (the game is not served here): records the text and items drawn on
// the HUD of a 427x240 screen.
package net.minecraft.client.gui;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final List<String> drawn;

    public GuiGraphics(List<String> drawn) {
        this.drawn = drawn;
    }

    /** guiWidth */
    public int m_280182_() {
        return 427;
    }

    /** guiHeight */
    public int m_280206_() {
        return 240;
    }

    /** drawString */
    public int m_280488_(Font font, String text, int x, int y, int color) {
        drawn.add("text " + text);
        return x + font.m_92895_(text);
    }

    /** renderItem */
    public void m_280480_(ItemStack stack, int x, int y) {
        drawn.add("hud item " + stack.m_41720_());
    }
}
