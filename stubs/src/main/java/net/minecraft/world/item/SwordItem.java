// Stand-in for Minecraft's SwordItem (the game is not served here; its tier is left out).
package net.minecraft.world.item;

public class SwordItem extends Item {
    public SwordItem(Properties properties) {
        super(properties);
    }
}
