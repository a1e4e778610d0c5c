// Stand-in for Forge's KeyModifier (Forge is not served here).
package net.minecraftforge.client.settings;

public enum KeyModifier {
    CONTROL, SHIFT, ALT, NONE
}
