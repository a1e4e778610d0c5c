// Stand-in for Minecraft's SoundEvents (the game is not served here): the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11672_ = register("item.armor.equip_chain");
    public static final SoundEvent f_11673_ = register("item.armor.equip_diamond");
    public static final SoundEvent f_11676_ = register("item.armor.equip_gold");
    public static final SoundEvent f_11677_ = register("item.armor.equip_iron");
    public static final SoundEvent f_11678_ = register("item.armor.equip_leather");
    public static final SoundEvent f_11679_ = register("item.armor.equip_netherite");
    public static final SoundEvent f_11852_ = register("entity.enderman.teleport");
    public static final SoundEvent f_11871_ = register("entity.experience_orb.pickup");
    public static final SoundEvent f_11983_ = register("block.glass.break");
    public static final SoundEvent f_11985_ = register("block.glass.hit");
    public static final SoundEvent f_11998_ = register("block.grindstone.use");
    public static final SoundEvent f_12346_ = register("item.shield.block");
    public static final SoundEvent f_276532_ = register("block.amethyst_block.resonate");

    /**
     * These sounds are only built here; Minecraft also puts each into its sound registry.
     */
    private static SoundEvent register(String path) {
        return new SoundEvent(new ResourceLocation("minecraft", path));
    }
}
