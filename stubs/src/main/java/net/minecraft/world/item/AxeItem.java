// Stand-in for Minecraft's AxeItem (the game is not served here; its tier is left out).
package net.minecraft.world.item;

public class AxeItem extends Item {
    public AxeItem(Properties properties) {
        super(properties);
    }
}
