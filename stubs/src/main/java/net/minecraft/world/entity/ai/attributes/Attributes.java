// Stand-in for Minecraft's Attributes (the game is not served here): the three the mod changes.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute(20.0, 1.0, 1024.0);
    public static final Attribute f_22284_ = new Attribute(0.0, 0.0, 30.0);
    public static final Attribute f_22285_ = new Attribute(0.0, 0.0, 20.0);
}
