// Stand-in for Minecraft's KeyMapping with Forge's constructor (the game is not served here).
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.IKeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;

public class KeyMapping {
    private final String name;
    private final IKeyConflictContext context;
    private boolean down;

    public KeyMapping(String name, IKeyConflictContext context, KeyModifier modifier, InputConstants.Type type,
                      int keyCode, String category) {
        this.name = name;
        this.context = context;
    }

    /** isDown: only while its conflict context is active */
    public boolean m_90857_() {
        return down && context.isActive();
    }

    /** setDown (host side: the key is pressed or released) */
    public void m_7249_(boolean down) {
        this.down = down;
    }

    /** getName */
    public String m_90860_() {
        return name;
    }
}
