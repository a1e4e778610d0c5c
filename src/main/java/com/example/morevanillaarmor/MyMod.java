/*
 * Sets up the mod when Forge constructs it. The constructor starts Mixin, attaches the item
 * register and the creative tab register to the mod event bus, and adds a common-setup listener
 * that queues network registration. The one creative tab is described by a supplier that only runs
 * when its register fires, and the supplier handed to m_257737_ and the contents lambda run later
 * still. That is why every item is reached through ModItems get() calls at that time rather than
 * when the class loads. Shared state is limited to static constants: the mod id, the logger and
 * the register objects.
 */
package com.example.morevanillaarmor;

import com.example.morevanillaarmor.item.ModItems;
import com.example.morevanillaarmor.network.ModNetwork;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.launch.MixinBootstrap;

/**
 * The literal here must stay equal to MOD_ID, because the registers and the logger below are all
 * keyed by MOD_ID while Forge pairs this class with the mod whose id matches this annotation
 * value.
 */
@Mod("morevanillaarmor")
public class MyMod {
    /**
     * Serves as the namespace for the creative tab register and as the logger name, so changing it
     * changes the registry id of more_armor_tab and of anything else registered under it.
     */
    public static final String MOD_ID = "morevanillaarmor";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // 创造模式物品栏注册器
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, MOD_ID);

    // 注册自定义创造模式物品栏
    public static final RegistryObject<CreativeModeTab> MORE_ARMOR_TAB = CREATIVE_MODE_TABS.register("more_armor_tab", () ->
            CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.EMERALD_CHESTPLATE.get()))
                    .m_257941_(Component.m_237115_("creativetab.morevanillaarmor.more_armor_tab"))
                    .m_257501_((parameters, output) -> {
                        // This runs each time the tab's item list is built, not when the class
                        // loads. Items are fetched with get() here because a RegistryObject holds
                        // no value until its registry event has fired, and get() throws before
                        // that. Entries reach output in the order these calls are written, so the
                        // grouping in the tab is set purely by line order.
                        output.m_246326_(ModItems.WOODEN_HELMET.get());
                        output.m_246326_(ModItems.WOODEN_CHESTPLATE.get());
                        output.m_246326_(ModItems.WOODEN_LEGGINGS.get());
                        output.m_246326_(ModItems.WOODEN_BOOTS.get());
                        output.m_246326_(ModItems.CACTUS_HELMET.get());
                        output.m_246326_(ModItems.CACTUS_CHESTPLATE.get());
                        output.m_246326_(ModItems.CACTUS_LEGGINGS.get());
                        output.m_246326_(ModItems.CACTUS_BOOTS.get());
                        output.m_246326_(ModItems.COAL_HELMET.get());
                        output.m_246326_(ModItems.COAL_CHESTPLATE.get());
                        output.m_246326_(ModItems.COAL_LEGGINGS.get());
                        output.m_246326_(ModItems.COAL_BOOTS.get());
                        output.m_246326_(ModItems.COPPER_HELMET.get());
                        output.m_246326_(ModItems.COPPER_CHESTPLATE.get());
                        output.m_246326_(ModItems.COPPER_LEGGINGS.get());
                        output.m_246326_(ModItems.COPPER_BOOTS.get());
                        output.m_246326_(ModItems.REDSTONE_HELMET.get());
                        output.m_246326_(ModItems.REDSTONE_CHESTPLATE.get());
                        output.m_246326_(ModItems.REDSTONE_LEGGINGS.get());
                        output.m_246326_(ModItems.REDSTONE_BOOTS.get());
                        output.m_246326_(ModItems.LAPIS_HELMET.get());
                        output.m_246326_(ModItems.LAPIS_CHESTPLATE.get());
                        output.m_246326_(ModItems.LAPIS_LEGGINGS.get());
                        output.m_246326_(ModItems.LAPIS_BOOTS.get());
                        output.m_246326_(ModItems.AMETHYST_HELMET.get());
                        output.m_246326_(ModItems.AMETHYST_CHESTPLATE.get());
                        output.m_246326_(ModItems.AMETHYST_LEGGINGS.get());
                        output.m_246326_(ModItems.AMETHYST_BOOTS.get());
                        output.m_246326_(ModItems.EMERALD_HELMET.get());
                        output.m_246326_(ModItems.EMERALD_CHESTPLATE.get());
                        output.m_246326_(ModItems.EMERALD_LEGGINGS.get());
                        output.m_246326_(ModItems.EMERALD_BOOTS.get());
                        // Bone is the only material in this tab with a single entry; no helmet,
                        // leggings or boots for it are listed here.
                        output.m_246326_(ModItems.BONE_CHESTPLATE.get());
                        output.m_246326_(ModItems.OBSIDIAN_HELMET.get());
                        output.m_246326_(ModItems.OBSIDIAN_CHESTPLATE.get());
                        output.m_246326_(ModItems.OBSIDIAN_LEGGINGS.get());
                        output.m_246326_(ModItems.OBSIDIAN_BOOTS.get());
                        output.m_246326_(ModItems.CRYING_OBSIDIAN_HELMET.get());
                        output.m_246326_(ModItems.CRYING_OBSIDIAN_CHESTPLATE.get());
                        output.m_246326_(ModItems.CRYING_OBSIDIAN_LEGGINGS.get());
                        output.m_246326_(ModItems.CRYING_OBSIDIAN_BOOTS.get());
                        output.m_246326_(ModItems.FLINT_HELMET.get());
                        output.m_246326_(ModItems.FLINT_CHESTPLATE.get());
                        output.m_246326_(ModItems.FLINT_LEGGINGS.get());
                        output.m_246326_(ModItems.FLINT_BOOTS.get());
                        // 棍母套装
                        output.m_246326_(ModItems.STICK_MOTHER_HELMET.get());
                        output.m_246326_(ModItems.STICK_MOTHER_CHESTPLATE.get());
                        output.m_246326_(ModItems.STICK_MOTHER_LEGGINGS.get());
                        output.m_246326_(ModItems.STICK_MOTHER_BOOTS.get());

                        // 更多套装
                        // 羽绒服
                        output.m_246326_(ModItems.FEATHER_HELMET.get());
                        output.m_246326_(ModItems.FEATHER_CHESTPLATE.get());
                        output.m_246326_(ModItems.FEATHER_LEGGINGS.get());
                        output.m_246326_(ModItems.FEATHER_BOOTS.get());

                        // 橡胶套装
                        output.m_246326_(ModItems.SLIME_HELMET.get());
                        output.m_246326_(ModItems.SLIME_CHESTPLATE.get());
                        output.m_246326_(ModItems.SLIME_LEGGINGS.get());
                        output.m_246326_(ModItems.SLIME_BOOTS.get());

                        // 蘑菇系列
                        output.m_246326_(ModItems.BROWN_MUSHROOM_HELMET.get());
                        output.m_246326_(ModItems.BROWN_MUSHROOM_CHESTPLATE.get());
                        output.m_246326_(ModItems.BROWN_MUSHROOM_LEGGINGS.get());
                        output.m_246326_(ModItems.BROWN_MUSHROOM_BOOTS.get());
                        output.m_246326_(ModItems.RED_MUSHROOM_HELMET.get());
                        output.m_246326_(ModItems.RED_MUSHROOM_CHESTPLATE.get());
                        output.m_246326_(ModItems.RED_MUSHROOM_LEGGINGS.get());
                        output.m_246326_(ModItems.RED_MUSHROOM_BOOTS.get());

                        // 小麦套装
                        output.m_246326_(ModItems.WHEAT_HELMET.get());
                        output.m_246326_(ModItems.WHEAT_CHESTPLATE.get());
                        output.m_246326_(ModItems.WHEAT_LEGGINGS.get());
                        output.m_246326_(ModItems.WHEAT_BOOTS.get());

                        // 西瓜套装
                        output.m_246326_(ModItems.MELON_HELMET.get());
                        output.m_246326_(ModItems.MELON_CHESTPLATE.get());
                        output.m_246326_(ModItems.MELON_LEGGINGS.get());
                        output.m_246326_(ModItems.MELON_BOOTS.get());
                        // The HEAVY_MELON pieces follow the plain MELON set directly, so both
                        // melon variants sit side by side in the tab.
                        output.m_246326_(ModItems.HEAVY_MELON_HELMET.get());
                        output.m_246326_(ModItems.HEAVY_MELON_CHESTPLATE.get());
                        output.m_246326_(ModItems.HEAVY_MELON_LEGGINGS.get());
                        output.m_246326_(ModItems.HEAVY_MELON_BOOTS.get());

                        // 玻璃套装
                        output.m_246326_(ModItems.GLASS_HELMET.get());
                        output.m_246326_(ModItems.GLASS_CHESTPLATE.get());
                        output.m_246326_(ModItems.GLASS_LEGGINGS.get());
                        output.m_246326_(ModItems.GLASS_BOOTS.get());
                        // Likewise, GLASS_PLUS comes straight after the plain GLASS set.
                        output.m_246326_(ModItems.GLASS_PLUS_HELMET.get());
                        output.m_246326_(ModItems.GLASS_PLUS_CHESTPLATE.get());
                        output.m_246326_(ModItems.GLASS_PLUS_LEGGINGS.get());
                        output.m_246326_(ModItems.GLASS_PLUS_BOOTS.get());

                        // 末影套装
                        output.m_246326_(ModItems.ENDER_HELMET.get());
                        output.m_246326_(ModItems.ENDER_CHESTPLATE.get());
                        output.m_246326_(ModItems.ENDER_LEGGINGS.get());
                        // ENDER_BOOTS is the last entry, so calls appended after it appear at the
                        // end of the tab.
                        output.m_246326_(ModItems.ENDER_BOOTS.get());
                    })
                    .m_257652_());

    /**
     * Forge calls this once while loading the mod, and the steps run in order: Mixin bootstrap,
     * the registers attached to the mod bus, the setup listener, then registration on the
     * game-wide Forge bus. FMLCommonSetupEvent handlers can run in parallel with other mods, so
     * commonSetup passes ModNetwork::register to enqueueWork, which runs it afterwards on the main
     * thread.
     */
    public MyMod() {
        // 初始化 Mixin
        MixinBootstrap.init();
        // The mod-specific bus carries registry and lifecycle events, so the registers and
        // commonSetup are attached to it rather than to MinecraftForge.EVENT_BUS.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // ModItems receives the same bus, and the tab's contents lambda depends on those items
        // being registered by the time it runs.
        ModItems.register(modEventBus);
        // A DeferredRegister that is never attached to the mod bus registers none of its entries,
        // so without this call MORE_ARMOR_TAB would never exist.
        CREATIVE_MODE_TABS.register(modEventBus);

        // 注册通用 setup 事件
        modEventBus.addListener(this::commonSetup);

        // 注册自身至 Forge 总线
        MinecraftForge.EVENT_BUS.register(this);

        // Logged once per construction at info level under the MOD_ID logger name.
        LOGGER.info("更多原版盔甲 Mod 已加载！");
    }

    // 通用 setup 事件
    private void commonSetup(final FMLCommonSetupEvent event) {
        // 通过事件队列执行网络注册
        event.enqueueWork(ModNetwork::register);
    }
}
