// Stand-in for Minecraft's MutableComponent (the game is not served here): a literal or a translatable text.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final Object[] args;

    MutableComponent(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() {
        if (literal != null) {
            return literal;
        }
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
        }
        return String.format(Language.m_128107_().m_6834_(key), shown);
    }

    @Override
    public String toString() {
        // Renders the text; Minecraft's toString gives a debug form of contents and style.
        return getString();
    }
}
