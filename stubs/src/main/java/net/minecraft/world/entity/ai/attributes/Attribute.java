// Stand-in for Minecraft's Attribute (the game is not served here): a default and a range.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    final double defaultValue;
    final double min;
    final double max;

    public Attribute(double defaultValue, double min, double max) {
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }
}
