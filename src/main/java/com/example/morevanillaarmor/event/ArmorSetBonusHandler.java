/*
 * Runs the server-side bonuses for a family of armor sets. On every player tick it works out which
 * full four-piece set is worn (for bone, only the chestplate) and then adds or removes attribute
 * modifiers, status effects, flight, shields and timers. Separate event handlers spend that state
 * when the wearer is hurt, falls, harvests crops or is hit by projectiles. Almost all per-player
 * state sits in static maps keyed by the player's name string. The tick handler creates it, the
 * hurt handlers consume it, the public toggleMirror, toggleMirrorPlus, teleportPlayer and
 * setPlayerSharpening entry points change it, and onPlayerLogout plus a periodic sweep discard it.
 * Durations and cooldowns are stored as absolute values of the level's m_46467_() counter,
 * compared each tick, and shown to players as ticks divided by 20.
 */
package com.example.morevanillaarmor.event;

import com.example.morevanillaarmor.item.ModItems;
import com.example.morevanillaarmor.network.BoneShieldSyncPacket;
import com.example.morevanillaarmor.network.EmeraldHeartSyncPacket;
import com.example.morevanillaarmor.network.ModNetwork;
import com.example.morevanillaarmor.network.StickMotherSyncPacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.DragonFireball;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

@Mod.EventBusSubscriber(modid = "morevanillaarmor")
public class ArmorSetBonusHandler {

    /**
     * Absorption pool per player name, from 0 up to EMERALD_HEART_MAX. onLivingHurt subtracts
     * incoming damage from it before any other stage, and onPlayerTick refills it to the maximum
     * in one step once EMERALD_HEART_INTERVAL ticks have passed since the last refill.
     */
    private static final Map<String, Float> EMERALD_HEARTS = new HashMap<>();
    private static final float EMERALD_HEART_MAX = 20F;
    private static final int EMERALD_HEART_INTERVAL = 1200;
    /**
     * A missing entry (read as -1) means the set was just put on. That first tick records the time
     * and starts the pool empty, so the first refill arrives 1200 ticks after equipping.
     */
    private static final Map<String, Long> EMERALD_HEART_LAST_REFRESH = new HashMap<>();

    /**
     * Consecutive ticks of sharpening on the current weapon. It is reset to 0 whenever the player
     * stops sharpening, holds something ineligible, or an upgrade completes.
     */
    private static final Map<String, Integer> FLINT_CHARGE_TICKS = new HashMap<>();
    private static final int FLINT_CHARGE_INTERVAL = 160;
    /**
     * Highest flint level. It is stored both under FLINT_SHARPNESS_TAG and as the level of the
     * marked sharpness entry that this class manages.
     */
    private static final int FLINT_MAX_SHARPNESS = 3;
    private static final String FLINT_SHARPNESS_TAG = "morevanillaarmor_flint_sharpness"; // 记录燧石锋利加成等级

    /**
     * Bone shield charges per name, 0 to BONE_SHIELD_MAX. Each charge cancels one whole hit in
     * onLivingHurt regardless of its size, and the count is broadcast whenever it changes.
     */
    private static final Map<String, Integer> BONE_SHIELD_CHARGES = new HashMap<>();
    private static final Map<String, Long> BONE_SHIELD_LAST_REFRESH = new HashMap<>();
    private static final int BONE_SHIELD_MAX = 5;
    private static final int BONE_SHIELD_INTERVAL = 1200;

    /**
     * Names for which a true StickMotherSyncPacket has already been sent. The packet therefore
     * goes out once when the set is put on and once when it comes off, not every tick.
     */
    private static final Set<String> STICK_MOTHER_PLAYERS = new HashSet<>();

    /**
     * Fixed modifier UUIDs let the per-tick code detect, skip or remove exactly the modifier it
     * added, leaving other modifiers on the same attribute alone.
     */
    private static final UUID WOOD_BONUS_UUID = UUID.fromString("a1b2c3d4-1111-2222-3333-444455556666");
    private static final UUID COPPER_BONUS_UUID = UUID.fromString("a1b2c3d4-1111-2222-3333-444455556667");
    private static final AttributeModifier WOOD_BONUS = new AttributeModifier(WOOD_BONUS_UUID, "wood_bonus", 1.0, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier COPPER_BONUS = new AttributeModifier(COPPER_BONUS_UUID, "copper_bonus", 1.0, AttributeModifier.Operation.ADDITION);

    /**
     * Remaining flight budget in ticks per feather-set wearer. An entry exists only while the set
     * is worn, and its presence is what triggers the flag reset on removal.
     */
    private static final Map<String, Integer> FEATHER_FLIGHT_TICKS = new HashMap<>();
    private static final int FEATHER_MAX_FLIGHT = 60;

    // 棕色蘑菇套 - 生命值加成
    private static final UUID BROWN_MUSHROOM_HEALTH_UUID = UUID.fromString("9e8c7b6a-1234-5678-9abc-def012345678");
    private static final AttributeModifier BROWN_MUSHROOM_HEALTH_BOOST = new AttributeModifier(
            BROWN_MUSHROOM_HEALTH_UUID, "brown_mushroom_health", 20.0, AttributeModifier.Operation.ADDITION
    );

    // 红色蘑菇套 - 生命值加成
    private static final UUID RED_MUSHROOM_HEALTH_UUID = UUID.fromString("1a2b3c4d-5678-90ab-cdef-1234567890ab");
    /**
     * MULTIPLY_TOTAL with 2.0 scales the attribute's final value by 1 + 2.0, so a total of 20
     * becomes 60. The brown modifier above adds a flat 20 instead.
     */
    private static final AttributeModifier RED_MUSHROOM_HEALTH_MULTIPLY = new AttributeModifier(
            RED_MUSHROOM_HEALTH_UUID, "red_mushroom_health", 2.0, AttributeModifier.Operation.MULTIPLY_TOTAL
    );

    /**
     * Record by UUID which players currently have each mushroom modifier attached. These sets
     * decide when the add branch or the remove branch in onPlayerTick runs.
     */
    private static final Set<UUID> playersWithBrownMushroomSet = new HashSet<>();
    private static final Set<UUID> playersWithRedMushroomSet = new HashSet<>();

    /**
     * Each counter holds the number of consecutive 2x wheat results since its tier (or a higher
     * one) last came up. calculateWheatMultiplier forces the tier once the counter reaches its
     * threshold minus one.
     */
    private static final Map<String, Integer> WHEAT_PITY_3X = new HashMap<>();
    private static final Map<String, Integer> WHEAT_PITY_4X = new HashMap<>();
    private static final Map<String, Integer> WHEAT_PITY_5X = new HashMap<>();
    private static final Map<String, Integer> WHEAT_PITY_6X = new HashMap<>();
    private static final Map<String, Integer> WHEAT_PITY_7X = new HashMap<>();
    private static final Map<String, Integer> WHEAT_PITY_8X = new HashMap<>();

    /**
     * Example: with PITY_3X_THRESHOLD at 40, 39 plain 2x harvests in a row push the 3x counter to
     * 39, so the 40th harvest is a guaranteed 3x.
     */
    private static final int PITY_3X_THRESHOLD = 40;
    private static final int PITY_4X_THRESHOLD = 80;
    private static final int PITY_5X_THRESHOLD = 100;
    private static final int PITY_6X_THRESHOLD = 130;
    private static final int PITY_7X_THRESHOLD = 170;
    private static final int PITY_8X_THRESHOLD = 200;

    // 西瓜装备粒子效果计时
    private static final Map<String, Integer> MELON_PARTICLE_TICKS = new HashMap<>();
    /**
     * Remaining extra particle bursts after a reduced hit. onLivingHurt sets 2, so one hit
     * produces an immediate burst plus two more from the next two ticks.
     */
    private static final Map<String, Integer> HEAVY_MELON_PARTICLE_TICKS = new HashMap<>();
    
    // 水晶镜状态记录
    private static final Map<String, Boolean> MIRROR_ACTIVE = new HashMap<>();
    /**
     * MIRROR_ACTIVE is true from toggleMirror until the game time in MIRROR_END_TIME passes.
     * MIRROR_COOLDOWN_END holds the time at which the ready message plays. MIRROR_WORN_BEFORE
     * marks that the first-wear cooldown has already been started.
     */
    private static final Map<String, Long> MIRROR_END_TIME = new HashMap<>();
    private static final Map<String, Long> MIRROR_COOLDOWN_END = new HashMap<>();
    private static final Map<String, Boolean> MIRROR_WORN_BEFORE = new HashMap<>();
    // 持续时间8秒，冷却时间60秒
    private static final int MIRROR_DURATION = 160;   // 8秒
    private static final int MIRROR_COOLDOWN = 1200;   // 60秒

    // 水晶镜+ 状态记录
    private static final Map<String, Boolean> MIRROR_PLUS_ACTIVE = new HashMap<>();
    /**
     * Same lifecycle as the plain mirror maps, driven by toggleMirrorPlus. Keeping separate maps
     * lets the two mirrors run their own timers.
     */
    private static final Map<String, Long> MIRROR_PLUS_END_TIME = new HashMap<>();
    private static final Map<String, Long> MIRROR_PLUS_COOLDOWN_END = new HashMap<>();
    private static final Map<String, Boolean> MIRROR_PLUS_WORN_BEFORE = new HashMap<>();
    // 持续时间8秒，冷却时间60秒
    private static final int MIRROR_PLUS_DURATION = 160;   // 8秒
    private static final int MIRROR_PLUS_COOLDOWN = 1200;   // 60秒

    // 记录已反弹的云实体 UUID
    private static final Map<String, Set<UUID>> REFLECTED_CLOUDS = new HashMap<>();

    // 水晶镜破碎粒子效果计时器
    private static final Map<String, Integer> GLASS_BREAK_PARTICLE_TICKS = new HashMap<>();
    /**
     * Ticks left of glass-shard bursts after a mirror expires, set to 3. The tick handler counts
     * them down whether or not the set is still worn.
     */
    private static final Map<String, Integer> GLASS_PLUS_BREAK_PARTICLE_TICKS = new HashMap<>();

    // 上次系统性清理时间管理
    private static long LAST_CLEANUP_TIME = 0L;
    /**
     * LAST_CLEANUP_TIME is shared by all players and levels. The first player to tick after the
     * interval runs the sweep for everyone, measured against that player's level time.
     */
    private static final int CLEANUP_INTERVAL = 6000; // 5分钟(6000刻) 执行一次系统性清理

    // 末影套传送冷却
    private static final Map<String, Long> TELEPORT_COOLDOWN_END = new HashMap<>();
    /**
     * First-wear marker and cooldown end for the ender teleport. Both are cleared when the set
     * comes off, so re-equipping restarts the initial cooldown.
     */
    private static final Map<String, Boolean> TELEPORT_WORN_BEFORE = new HashMap<>();
    private static final int TELEPORT_COOLDOWN = 160;
    /**
     * Length in blocks of the look ray; teleportPlayer multiplies the look vector by this value.
     */
    private static final int TELEPORT_DISTANCE = 11;

    // 传送路径粒子效果
    private static final Map<String, List<Vec3>> TELEPORT_PARTICLE_POSITIONS = new HashMap<>();
    /**
     * Path points computed once by teleportPlayer and redrawn on each of the next
     * TELEPORT_PARTICLE_DURATION player ticks.
     */
    private static final Map<String, Integer> TELEPORT_PARTICLE_TICKS = new HashMap<>();
    private static final int TELEPORT_PARTICLE_DURATION = 5;

    /**
     * Flat bonuses for the vanilla sets. Iron, diamond and netherite go through applyArmorBonus;
     * leather and chain go through applyToughnessBonus, which writes to a different attribute.
     */
    private static final UUID LEATHER_TOUGHNESS_UUID = UUID.fromString("a1b2c3d4-1111-2222-3333-444455556668");
    private static final UUID IRON_ARMOR_UUID = UUID.fromString("a1b2c3d4-1111-2222-3333-444455556669");
    private static final UUID CHAIN_TOUGHNESS_UUID = UUID.fromString("a1b2c3d4-1111-2222-3333-44445555666a");
    private static final UUID DIAMOND_ARMOR_UUID = UUID.fromString("a1b2c3d4-1111-2222-3333-44445555666b");
    private static final UUID NETHERITE_ARMOR_UUID = UUID.fromString("a1b2c3d4-1111-2222-3333-44445555666c");

    private static final AttributeModifier LEATHER_TOUGHNESS = new AttributeModifier(
            LEATHER_TOUGHNESS_UUID, "leather_set_toughness", 16.0, AttributeModifier.Operation.ADDITION
    );
    private static final AttributeModifier IRON_ARMOR = new AttributeModifier(
            IRON_ARMOR_UUID, "iron_set_armor", 2.0, AttributeModifier.Operation.ADDITION
    );
    private static final AttributeModifier CHAIN_TOUGHNESS = new AttributeModifier(
            CHAIN_TOUGHNESS_UUID, "chain_set_toughness", 4.0, AttributeModifier.Operation.ADDITION
    );
    private static final AttributeModifier DIAMOND_ARMOR = new AttributeModifier(
            DIAMOND_ARMOR_UUID, "diamond_set_armor", 3.0, AttributeModifier.Operation.ADDITION
    );
    private static final AttributeModifier NETHERITE_ARMOR = new AttributeModifier(
            NETHERITE_ARMOR_UUID, "netherite_set_armor", 7.0, AttributeModifier.Operation.ADDITION
    );

    /**
     * 70800 ticks is 3540 seconds at the 20-per-second rate used in the cooldown messages.
     * manageEffect does not refresh an effect that is still present, so a worn set reapplies it
     * only on the tick after it has run out or been removed.
     */
    private static final int ARMOR_EFFECT_DURATION = 70800;

    /**
     * Per-tick driver for every passive bonus. It sweeps stale state, detects which sets are worn,
     * and then updates modifiers, effects, flight, mirrors, teleport, emerald pool, bone shield,
     * flint charging and the stick-mother sync, in that order.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {

        // Acts only in the END phase and only where f_46443_ is false, so it runs once per tick
        // per player and the static maps are touched from one side only.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.m_9236_().f_46443_) return;
        Player player = event.player;
        // This name string is the key for every per-name map below; the mushroom sets use the UUID
        // instead.
        String playerName = player.m_7755_().getString();
        long currentTime = player.m_9236_().m_46467_();

        // 执行系统性清理 减少内存占用
        if (currentTime - LAST_CLEANUP_TIME >= CLEANUP_INTERVAL) {
            // Updated before the sweep, so other players ticking later in the same tick see the
            // new time and skip it.
            LAST_CLEANUP_TIME = currentTime;
            Set<String> onlineNames = player.m_9236_().m_7654_().m_6846_().m_11314_()
                    .stream()
                    .map(p -> p.m_7755_().getString())
                    .collect(Collectors.toSet());

            EMERALD_HEARTS.keySet().removeIf(k -> !onlineNames.contains(k));
            EMERALD_HEART_LAST_REFRESH.keySet().removeIf(k -> !onlineNames.contains(k));
            FLINT_CHARGE_TICKS.keySet().removeIf(k -> !onlineNames.contains(k));
            BONE_SHIELD_CHARGES.keySet().removeIf(k -> !onlineNames.contains(k));
            BONE_SHIELD_LAST_REFRESH.keySet().removeIf(k -> !onlineNames.contains(k));
            STICK_MOTHER_PLAYERS.removeIf(k -> !onlineNames.contains(k));
            FEATHER_FLIGHT_TICKS.keySet().removeIf(k -> !onlineNames.contains(k));

            WHEAT_PITY_3X.keySet().removeIf(k -> !onlineNames.contains(k));
            WHEAT_PITY_4X.keySet().removeIf(k -> !onlineNames.contains(k));
            WHEAT_PITY_5X.keySet().removeIf(k -> !onlineNames.contains(k));
            WHEAT_PITY_6X.keySet().removeIf(k -> !onlineNames.contains(k));
            WHEAT_PITY_7X.keySet().removeIf(k -> !onlineNames.contains(k));
            WHEAT_PITY_8X.keySet().removeIf(k -> !onlineNames.contains(k));

            MELON_PARTICLE_TICKS.keySet().removeIf(k -> !onlineNames.contains(k));
            HEAVY_MELON_PARTICLE_TICKS.keySet().removeIf(k -> !onlineNames.contains(k));

            MIRROR_ACTIVE.keySet().removeIf(k -> !onlineNames.contains(k));
            MIRROR_END_TIME.keySet().removeIf(k -> !onlineNames.contains(k));
            MIRROR_COOLDOWN_END.keySet().removeIf(k -> !onlineNames.contains(k));
            MIRROR_WORN_BEFORE.keySet().removeIf(k -> !onlineNames.contains(k));

            MIRROR_PLUS_ACTIVE.keySet().removeIf(k -> !onlineNames.contains(k));
            MIRROR_PLUS_END_TIME.keySet().removeIf(k -> !onlineNames.contains(k));
            MIRROR_PLUS_COOLDOWN_END.keySet().removeIf(k -> !onlineNames.contains(k));
            MIRROR_PLUS_WORN_BEFORE.keySet().removeIf(k -> !onlineNames.contains(k));

            TELEPORT_COOLDOWN_END.keySet().removeIf(k -> !onlineNames.contains(k));
            TELEPORT_WORN_BEFORE.keySet().removeIf(k -> !onlineNames.contains(k));
            TELEPORT_PARTICLE_POSITIONS.keySet().removeIf(k -> !onlineNames.contains(k));
            TELEPORT_PARTICLE_TICKS.keySet().removeIf(k -> !onlineNames.contains(k));

            ARMOR_EFFECTS.keySet().removeIf(k -> !onlineNames.contains(k));
            FLINT_SHARPENING_PLAYERS.removeIf(k -> !onlineNames.contains(k));

            REFLECTED_CLOUDS.keySet().removeIf(k -> !onlineNames.contains(k));
            GLASS_BREAK_PARTICLE_TICKS.keySet().removeIf(k -> !onlineNames.contains(k));
            GLASS_PLUS_BREAK_PARTICLE_TICKS.keySet().removeIf(k -> !onlineNames.contains(k));
        }

        // Each flag needs the exact item in all four armor slots; an incomplete set gives nothing.
        // The bone chestplate further down is the only single-piece check.
        boolean woodSet = isWearingSet(player,
                ModItems.WOODEN_HELMET.get(), ModItems.WOODEN_CHESTPLATE.get(),
                ModItems.WOODEN_LEGGINGS.get(), ModItems.WOODEN_BOOTS.get());
        boolean coalSet = isWearingSet(player,
                ModItems.COAL_HELMET.get(), ModItems.COAL_CHESTPLATE.get(),
                ModItems.COAL_LEGGINGS.get(), ModItems.COAL_BOOTS.get());
        boolean copperSet = isWearingSet(player,
                ModItems.COPPER_HELMET.get(), ModItems.COPPER_CHESTPLATE.get(),
                ModItems.COPPER_LEGGINGS.get(), ModItems.COPPER_BOOTS.get());
        boolean redstoneSet = isWearingSet(player,
                ModItems.REDSTONE_HELMET.get(), ModItems.REDSTONE_CHESTPLATE.get(),
                ModItems.REDSTONE_LEGGINGS.get(), ModItems.REDSTONE_BOOTS.get());
        boolean lapisSet = isWearingSet(player,
                ModItems.LAPIS_HELMET.get(), ModItems.LAPIS_CHESTPLATE.get(),
                ModItems.LAPIS_LEGGINGS.get(), ModItems.LAPIS_BOOTS.get());
        boolean amethystSet = isWearingSet(player,
                ModItems.AMETHYST_HELMET.get(), ModItems.AMETHYST_CHESTPLATE.get(),
                ModItems.AMETHYST_LEGGINGS.get(), ModItems.AMETHYST_BOOTS.get());
        boolean emeraldSet = isWearingSet(player,
                ModItems.EMERALD_HELMET.get(), ModItems.EMERALD_CHESTPLATE.get(),
                ModItems.EMERALD_LEGGINGS.get(), ModItems.EMERALD_BOOTS.get());
        boolean obsidianSet = isWearingSet(player,
                ModItems.OBSIDIAN_HELMET.get(), ModItems.OBSIDIAN_CHESTPLATE.get(),
                ModItems.OBSIDIAN_LEGGINGS.get(), ModItems.OBSIDIAN_BOOTS.get());
        boolean cryingObsidianSet = isWearingSet(player,
                ModItems.CRYING_OBSIDIAN_HELMET.get(), ModItems.CRYING_OBSIDIAN_CHESTPLATE.get(),
                ModItems.CRYING_OBSIDIAN_LEGGINGS.get(), ModItems.CRYING_OBSIDIAN_BOOTS.get());

        boolean leatherSet = isWearingSet(player,
                Items.f_42407_, Items.f_42408_,
                Items.f_42462_, Items.f_42463_);
        boolean goldSet = isWearingSet(player,
                Items.f_42476_, Items.f_42477_,
                Items.f_42478_, Items.f_42479_);
        boolean ironSet = isWearingSet(player,
                Items.f_42468_, Items.f_42469_,
                Items.f_42470_, Items.f_42471_);
        boolean chainSet = isWearingSet(player,
                Items.f_42464_, Items.f_42465_,
                Items.f_42466_, Items.f_42467_);
        boolean diamondSet = isWearingSet(player,
                Items.f_42472_, Items.f_42473_,
                Items.f_42474_, Items.f_42475_);
        boolean netheriteSet = isWearingSet(player,
                Items.f_42480_, Items.f_42481_,
                Items.f_42482_, Items.f_42483_);
        boolean flintSet = isWearingSet(player,
                ModItems.FLINT_HELMET.get(), ModItems.FLINT_CHESTPLATE.get(),
                ModItems.FLINT_LEGGINGS.get(), ModItems.FLINT_BOOTS.get());
        boolean stickMotherSet = isWearingSet(player,
                ModItems.STICK_MOTHER_HELMET.get(), ModItems.STICK_MOTHER_CHESTPLATE.get(),
                ModItems.STICK_MOTHER_LEGGINGS.get(), ModItems.STICK_MOTHER_BOOTS.get());
        boolean featherSet = isWearingSet(player,
                ModItems.FEATHER_HELMET.get(), ModItems.FEATHER_CHESTPLATE.get(),
                ModItems.FEATHER_LEGGINGS.get(), ModItems.FEATHER_BOOTS.get());

        boolean slimeSet = isWearingSet(player,
                ModItems.SLIME_HELMET.get(), ModItems.SLIME_CHESTPLATE.get(),
                ModItems.SLIME_LEGGINGS.get(), ModItems.SLIME_BOOTS.get());

        boolean brownMushroomSet = isWearingSet(player,
                ModItems.BROWN_MUSHROOM_HELMET.get(), ModItems.BROWN_MUSHROOM_CHESTPLATE.get(),
                ModItems.BROWN_MUSHROOM_LEGGINGS.get(), ModItems.BROWN_MUSHROOM_BOOTS.get());
        boolean redMushroomSet = isWearingSet(player,
                ModItems.RED_MUSHROOM_HELMET.get(), ModItems.RED_MUSHROOM_CHESTPLATE.get(),
                ModItems.RED_MUSHROOM_LEGGINGS.get(), ModItems.RED_MUSHROOM_BOOTS.get());
        boolean wheatSet = isWearingSet(player,
                ModItems.WHEAT_HELMET.get(), ModItems.WHEAT_CHESTPLATE.get(),
                ModItems.WHEAT_LEGGINGS.get(), ModItems.WHEAT_BOOTS.get());
        boolean melonSet = isWearingSet(player,
                ModItems.MELON_HELMET.get(), ModItems.MELON_CHESTPLATE.get(),
                ModItems.MELON_LEGGINGS.get(), ModItems.MELON_BOOTS.get());
        boolean heavyMelonSet = isWearingSet(player,
                ModItems.HEAVY_MELON_HELMET.get(), ModItems.HEAVY_MELON_CHESTPLATE.get(),
                ModItems.HEAVY_MELON_LEGGINGS.get(), ModItems.HEAVY_MELON_BOOTS.get());

        boolean glassSet = isWearingSet(player,
                ModItems.GLASS_HELMET.get(), ModItems.GLASS_CHESTPLATE.get(),
                ModItems.GLASS_LEGGINGS.get(), ModItems.GLASS_BOOTS.get());
        boolean glassPlusSet = isWearingSet(player,
                ModItems.GLASS_PLUS_HELMET.get(), ModItems.GLASS_PLUS_CHESTPLATE.get(),
                ModItems.GLASS_PLUS_LEGGINGS.get(), ModItems.GLASS_PLUS_BOOTS.get());

        boolean enderSet = isWearingSet(player,
                ModItems.ENDER_HELMET.get(), ModItems.ENDER_CHESTPLATE.get(),
                ModItems.ENDER_LEGGINGS.get(), ModItems.ENDER_BOOTS.get());

        // Run every tick: a modifier is added once while its set is worn (the UUID lookup prevents
        // a second copy) and removal by UUID is attempted on every tick the set is not worn.
        applyArmorBonus(player, woodSet, WOOD_BONUS_UUID, WOOD_BONUS);
        applyArmorBonus(player, copperSet, COPPER_BONUS_UUID, COPPER_BONUS);
        applyToughnessBonus(player, leatherSet, LEATHER_TOUGHNESS_UUID, LEATHER_TOUGHNESS);
        applyArmorBonus(player, ironSet, IRON_ARMOR_UUID, IRON_ARMOR);
        applyToughnessBonus(player, chainSet, CHAIN_TOUGHNESS_UUID, CHAIN_TOUGHNESS);
        applyArmorBonus(player, diamondSet, DIAMOND_ARMOR_UUID, DIAMOND_ARMOR);
        applyArmorBonus(player, netheriteSet, NETHERITE_ARMOR_UUID, NETHERITE_ARMOR);

        // Both lapis effects follow the same flag, and each call keeps its own record in
        // ARMOR_EFFECTS.
        manageEffect(player, lapisSet, MobEffects.f_19596_, 0);
        manageEffect(player, lapisSet, MobEffects.f_19608_, 0);
        manageEffect(player, amethystSet, MobEffects.f_19611_, 0);
        manageEffect(player, featherSet, MobEffects.f_19591_, 0);

        // Sets that share one effect are resolved by a single if/else chain, so only one call
        // touches the effect per tick. With separate calls, the set not worn would run
        // removeArmorEffect and strip the effect the worn set had just applied. Gold gives
        // amplifier 1, coal gives 0.
        if (goldSet) {
            manageEffect(player, true, MobEffects.f_19598_, 1);
        } else if (coalSet) {
            manageEffect(player, true, MobEffects.f_19598_, 0);
        } else {
            removeArmorEffect(player, MobEffects.f_19598_);
        }

        // Crying obsidian and redstone share two effects, each with its own chain. Crying obsidian
        // wins with amplifier 1 over redstone's 0.
        if (cryingObsidianSet) {
            manageEffect(player, true, MobEffects.f_19605_, 1);
        } else if (redstoneSet) {
            manageEffect(player, true, MobEffects.f_19605_, 0);
        } else {
            removeArmorEffect(player, MobEffects.f_19605_);
        }

        if (cryingObsidianSet) {
            manageEffect(player, true, MobEffects.f_19600_, 1);
        } else if (redstoneSet) {
            manageEffect(player, true, MobEffects.f_19600_, 0);
        } else {
            removeArmorEffect(player, MobEffects.f_19600_);
        }

        manageEffect(player, slimeSet, MobEffects.f_19603_, 1);

        AttributeInstance healthAttr = player.m_21051_(Attributes.f_22276_);
        if (healthAttr != null) {
            // The UUID set records that the +20 modifier was added, so it is attached only once
            // while the set is worn. Both mushroom modifiers are permanent and come back with a saved
            // player whose record was cleared at logout, so each is added only when missing. On
            // removal, the value from m_21233_() caps the one from m_21223_() and the result is set
            // back.
            boolean hadBrown = playersWithBrownMushroomSet.contains(player.m_20148_());
            if (brownMushroomSet && !hadBrown) {
                if (healthAttr.m_22111_(BROWN_MUSHROOM_HEALTH_UUID) == null) {
                    healthAttr.m_22125_(BROWN_MUSHROOM_HEALTH_BOOST);
                }
                playersWithBrownMushroomSet.add(player.m_20148_());
            } else if (!brownMushroomSet && hadBrown) {
                healthAttr.m_22120_(BROWN_MUSHROOM_HEALTH_UUID);
                playersWithBrownMushroomSet.remove(player.m_20148_());
                player.m_21153_(Math.min(player.m_21223_(), player.m_21233_()));
            }
        }

        // Same add-once and remove-then-cap sequence as the brown block, tracked in its own UUID
        // set, so the two modifiers are attached and removed independently.
        if (healthAttr != null) {
            boolean hadRed = playersWithRedMushroomSet.contains(player.m_20148_());
            if (redMushroomSet && !hadRed) {
                if (healthAttr.m_22111_(RED_MUSHROOM_HEALTH_UUID) == null) {
                    healthAttr.m_22125_(RED_MUSHROOM_HEALTH_MULTIPLY);
                }
                playersWithRedMushroomSet.add(player.m_20148_());
            } else if (!redMushroomSet && hadRed) {
                healthAttr.m_22120_(RED_MUSHROOM_HEALTH_UUID);
                playersWithRedMushroomSet.remove(player.m_20148_());
                player.m_21153_(Math.min(player.m_21223_(), player.m_21233_()));
            }
        }

        // Counts down the bursts scheduled by onLivingHurt. With the set off the counter is
        // discarded, so re-equipping later starts with no pending bursts.
        if (melonSet) {
            int particleTicks = MELON_PARTICLE_TICKS.getOrDefault(playerName, 0);
            if (particleTicks > 0) {
                spawnInstantHealthParticles(player);
                MELON_PARTICLE_TICKS.put(playerName, particleTicks - 1);
            }
        } else {
            MELON_PARTICLE_TICKS.remove(playerName);
        }

        if (heavyMelonSet) {
            int particleTicks = HEAVY_MELON_PARTICLE_TICKS.getOrDefault(playerName, 0);
            if (particleTicks > 0) {
                spawnInstantHealthParticles(player);
                HEAVY_MELON_PARTICLE_TICKS.put(playerName, particleTicks - 1);
            }
        } else {
            HEAVY_MELON_PARTICLE_TICKS.remove(playerName);
        }

        if (featherSet) {
            // The flight budget is 60 ticks and refills whenever m_20096_() reports true. While
            // f_35935_ is set it drains one per tick, and at zero both ability flags are cleared.
            // Every wearer has an entry, so taking the set off clears the flags however it went on.
            int remaining = FEATHER_FLIGHT_TICKS.computeIfAbsent(playerName, k -> FEATHER_MAX_FLIGHT);
            // The refill happens before the drain below. On a tick where m_20096_() is true and
            // f_35935_ is also set, the budget ends that tick at 59.
            if (player.m_20096_()) {
                remaining = FEATHER_MAX_FLIGHT;
                FEATHER_FLIGHT_TICKS.put(playerName, remaining);
            }
            if (player.m_150110_().f_35935_) {
                remaining--;
                if (remaining <= 0) {
                    remaining = 0;
                    player.m_150110_().f_35935_ = false;
                    player.m_150110_().f_35936_ = false;
                    syncAbilities(player);
                }
                FEATHER_FLIGHT_TICKS.put(playerName, remaining);
            }
            // f_35936_ is written only when it differs, so an ability packet goes out on a change
            // rather than every tick. Starting from 60, continuous draining reaches 0 and clears
            // both flags on the 60th tick.
            if (remaining > 0) {
                if (!player.m_150110_().f_35936_) {
                    player.m_150110_().f_35936_ = true;
                    syncAbilities(player);
                }
            } else {
                if (player.m_150110_().f_35936_) {
                    player.m_150110_().f_35936_ = false;
                    syncAbilities(player);
                }
            }
        } else {
            if (FEATHER_FLIGHT_TICKS.containsKey(playerName)) {
                player.m_150110_().f_35936_ = false;
                player.m_150110_().f_35935_ = false;
                syncAbilities(player);
                FEATHER_FLIGHT_TICKS.remove(playerName);
            }
        }

        // 水晶镜管理
        if (glassSet) {
            // 首次穿戴时进入冷却
            if (!MIRROR_WORN_BEFORE.getOrDefault(playerName, false)) {
                // WORN_BEFORE stops this cooldown from restarting every tick. It is cleared only
                // when the set comes off, so each re-equip begins with a fresh 1200-tick wait
                // before the mirror can be used.
                MIRROR_WORN_BEFORE.put(playerName, true);
                MIRROR_COOLDOWN_END.put(playerName, currentTime + MIRROR_COOLDOWN);
            }

            // 检查激活是否结束
            Long endTime = MIRROR_END_TIME.get(playerName);
            // endTime exists only between activation and expiry. At expiry the active flag is set
            // to false rather than removed, and the 1200-tick cooldown starts from that tick.
            if (endTime != null && currentTime >= endTime) {
                // 结束激活状态，进入冷却
                MIRROR_ACTIVE.put(playerName, false);
                MIRROR_END_TIME.remove(playerName);
                // 镜子破碎音效
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11983_, SoundSource.PLAYERS, 3.0F, 1.0F);
                // 启动镜子破碎粒子效果
                GLASS_BREAK_PARTICLE_TICKS.put(playerName, 3); // 粒子持续3tick
                // 进入冷却
                MIRROR_COOLDOWN_END.put(playerName, currentTime + MIRROR_COOLDOWN);
            }

            // 检查冷却是否结束
            Long cooldownEnd = MIRROR_COOLDOWN_END.get(playerName);
            // Fires once, because the entry is removed immediately, so the ready sound and message
            // play on the first tick at or after cooldownEnd. Example: activation at 10000 ends at
            // 10160, and the next ready message comes at 11360.
            if (cooldownEnd != null && currentTime >= cooldownEnd) {
                // 冷却结束，播放提示音
                MIRROR_COOLDOWN_END.remove(playerName);
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11871_, SoundSource.PLAYERS, 3.0F, 1.5F);
                // 提示消息
                if (player instanceof ServerPlayer sp) {
                    sp.m_240418_(Component.m_237115_("message.morevanillaarmor.mirror.ready"), true);
                }
            }
        } else {
            // 脱下镜子时重置状态
            MIRROR_ACTIVE.remove(playerName);
            MIRROR_END_TIME.remove(playerName);
            MIRROR_COOLDOWN_END.remove(playerName);
            MIRROR_WORN_BEFORE.remove(playerName);
        }

        // 水晶镜+ 管理
        if (glassPlusSet) {
            // 首次穿戴时进入冷却
            if (!MIRROR_PLUS_WORN_BEFORE.getOrDefault(playerName, false)) {
                MIRROR_PLUS_WORN_BEFORE.put(playerName, true);
                MIRROR_PLUS_COOLDOWN_END.put(playerName, currentTime + MIRROR_PLUS_COOLDOWN);
            }
            // 检查激活是否结束
            Long endTime = MIRROR_PLUS_END_TIME.get(playerName);
            // Repeats the plain mirror lifecycle using the MIRROR_PLUS maps and the GLASS_PLUS
            // particle counter.
            if (endTime != null && currentTime >= endTime) {
                // 结束激活状态，进入冷却
                MIRROR_PLUS_ACTIVE.put(playerName, false);
                MIRROR_PLUS_END_TIME.remove(playerName);
                // 镜子破碎音效
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11983_, SoundSource.PLAYERS, 3.0F, 1.0F);
                // 启动镜子破碎粒子效果
                GLASS_PLUS_BREAK_PARTICLE_TICKS.put(playerName, 3); // 粒子持续3tick
                // 进入冷却
                MIRROR_PLUS_COOLDOWN_END.put(playerName, currentTime + MIRROR_PLUS_COOLDOWN);
            }
            // 检查冷却是否结束
            Long cooldownEnd = MIRROR_PLUS_COOLDOWN_END.get(playerName);
            if (cooldownEnd != null && currentTime >= cooldownEnd) {
                // 冷却结束，播放提示音
                MIRROR_PLUS_COOLDOWN_END.remove(playerName);
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11871_, SoundSource.PLAYERS, 3.0F, 1.5F);
                // 提示消息
                if (player instanceof ServerPlayer sp) {
                    sp.m_240418_(Component.m_237115_("message.morevanillaarmor.mirror_plus.ready"), true);
                }
            }
        } else {
            // 脱下镜子时重置状态
            MIRROR_PLUS_ACTIVE.remove(playerName);
            MIRROR_PLUS_END_TIME.remove(playerName);
            MIRROR_PLUS_COOLDOWN_END.remove(playerName);
            MIRROR_PLUS_WORN_BEFORE.remove(playerName);
        }

        // 末影套管理
        if (enderSet) {
            // 首次穿戴时进入冷却
            if (!TELEPORT_WORN_BEFORE.getOrDefault(playerName, false)) {
                // The first wear starts a 160-tick cooldown, so a freshly equipped set can
                // teleport after 8 seconds. teleportPlayer sets the same cooldown after each jump,
                // and the block below announces its end once.
                TELEPORT_WORN_BEFORE.put(playerName, true);
                TELEPORT_COOLDOWN_END.put(playerName, currentTime + TELEPORT_COOLDOWN);
            }
            // 检查传送冷却是否结束
            Long cooldownEnd = TELEPORT_COOLDOWN_END.get(playerName);
            if (cooldownEnd != null && currentTime >= cooldownEnd) {
                // 冷却结束，播放提示音
                TELEPORT_COOLDOWN_END.remove(playerName);
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11871_, SoundSource.PLAYERS, 3.0F, 1.5F);
                // 提示消息
                if (player instanceof ServerPlayer sp) {
                    sp.m_240418_(Component.m_237115_("message.morevanillaarmor.teleport.ready"), true);
                }
            }
        } else {
            // 脱下时重置状态
            TELEPORT_COOLDOWN_END.remove(playerName);
            // Removing the particle entries as well stops drawing a path that was made just before
            // the set came off.
            TELEPORT_WORN_BEFORE.remove(playerName);
            TELEPORT_PARTICLE_POSITIONS.remove(playerName);
            TELEPORT_PARTICLE_TICKS.remove(playerName);
        }

        // 生成传送路径粒子
        int particleTicks = TELEPORT_PARTICLE_TICKS.getOrDefault(playerName, 0);
        // Draws the stored path once per tick while the counter is positive. Example: a counter of
        // 5 draws it on five ticks; at the fifth the list is dropped and the counter entry stays
        // at 0.
        if (particleTicks > 0) {
            List<Vec3> positions = TELEPORT_PARTICLE_POSITIONS.get(playerName);
            if (positions != null && player.m_9236_() instanceof ServerLevel serverLevel) {
                for (Vec3 pos : positions) {
                    serverLevel.m_8767_(ParticleTypes.f_123760_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0.1, 0.1, 0.1, 0.0);
                }
            }
            TELEPORT_PARTICLE_TICKS.put(playerName, particleTicks - 1);
            if (particleTicks - 1 <= 0) {
                TELEPORT_PARTICLE_POSITIONS.remove(playerName);
            }
        }

        // 水晶镜破碎粒子效果
        int glassParticles = GLASS_BREAK_PARTICLE_TICKS.getOrDefault(playerName, 0);
        // 24 shard particles per tick at random points within 0.75 either side horizontally and up
        // to m_20206_() above m_20186_(). A counter of 3 gives 72 in total.
        if (glassParticles > 0 && player.m_9236_() instanceof ServerLevel serverLevel) {
            for (int i = 0; i < 24; i++) {
                double px = player.m_20185_() + (Math.random() - 0.5) * 1.5;
                double py = player.m_20186_() + Math.random() * player.m_20206_();
                double pz = player.m_20189_() + (Math.random() - 0.5) * 1.5;
                BlockState glassBlockState = Blocks.f_50058_.m_49966_();
                serverLevel.m_8767_(
                        new BlockParticleOption(ParticleTypes.f_123794_, glassBlockState),
                        px, py, pz, 1, 0, 0, 0, 0.05
                );
            }
            GLASS_BREAK_PARTICLE_TICKS.put(playerName, glassParticles - 1);
        }

        // 水晶镜破碎粒子效果+
        int glassPlusParticles = GLASS_PLUS_BREAK_PARTICLE_TICKS.getOrDefault(playerName, 0);
        // Same burst for the plus set, built from the default state of Blocks.f_50185_ instead.
        if (glassPlusParticles > 0 && player.m_9236_() instanceof ServerLevel serverLevel) {
            for (int i = 0; i < 24; i++) {
                double px = player.m_20185_() + (Math.random() - 0.5) * 1.5;
                double py = player.m_20186_() + Math.random() * player.m_20206_();
                double pz = player.m_20189_() + (Math.random() - 0.5) * 1.5;
                BlockState glassBlockState = Blocks.f_50185_.m_49966_();
                serverLevel.m_8767_(
                        new BlockParticleOption(ParticleTypes.f_123794_, glassBlockState),
                        px, py, pz, 1, 0, 0, 0, 0.05
                );
            }
            GLASS_PLUS_BREAK_PARTICLE_TICKS.put(playerName, glassPlusParticles - 1);
        }

        // On the first tick of wearing, the time is recorded and an empty pool is sent. Later,
        // once 1200 ticks have passed since the last refill and the pool is below 20, it jumps to
        // 20 and the clock restarts. Example: equipped at 5000, full at 6200; a 5-point hit at
        // 8000 leaves 15, and the next tick refills to 20 because 1800 ticks have passed.
        if (emeraldSet) {
            long lastRefresh = EMERALD_HEART_LAST_REFRESH.getOrDefault(playerName, -1L);
            float currentHearts = EMERALD_HEARTS.getOrDefault(playerName, 0F);
            if (lastRefresh == -1) {
                EMERALD_HEART_LAST_REFRESH.put(playerName, currentTime);
                EMERALD_HEARTS.put(playerName, 0F);
                ModNetwork.sendToPlayer((ServerPlayer) player, new EmeraldHeartSyncPacket(0F));
            } else if (currentTime - lastRefresh >= EMERALD_HEART_INTERVAL && currentHearts < EMERALD_HEART_MAX) {
                currentHearts = EMERALD_HEART_MAX;
                EMERALD_HEARTS.put(playerName, currentHearts);
                EMERALD_HEART_LAST_REFRESH.put(playerName, currentTime);
                ModNetwork.sendToPlayer((ServerPlayer) player, new EmeraldHeartSyncPacket(currentHearts));
            }
        } else if (EMERALD_HEARTS.containsKey(playerName)) {
            // Clears both maps and sends 0 once; the containsKey guard stops this from repeating
            // every tick after removal.
            EMERALD_HEARTS.remove(playerName);
            EMERALD_HEART_LAST_REFRESH.remove(playerName);
            ModNetwork.sendToPlayer((ServerPlayer) player, new EmeraldHeartSyncPacket(0F));
        }

        // Only the chest slot is checked. The refill rule matches the emerald pool but with 5
        // whole charges, and every change is broadcast to nearby players as well as the wearer.
        boolean boneChestplate = player.m_6844_(EquipmentSlot.CHEST).m_150930_(ModItems.BONE_CHESTPLATE.get());
        if (boneChestplate) {
            long lastRefresh = BONE_SHIELD_LAST_REFRESH.getOrDefault(playerName, -1L);
            int currentCharges = BONE_SHIELD_CHARGES.getOrDefault(playerName, 0);
            if (lastRefresh == -1) {
                BONE_SHIELD_LAST_REFRESH.put(playerName, currentTime);
                BONE_SHIELD_CHARGES.put(playerName, 0);
                broadcastBoneShield(player, 0);
            } else if (currentTime - lastRefresh >= BONE_SHIELD_INTERVAL && currentCharges < BONE_SHIELD_MAX) {
                BONE_SHIELD_CHARGES.put(playerName, BONE_SHIELD_MAX);
                BONE_SHIELD_LAST_REFRESH.put(playerName, currentTime);
                broadcastBoneShield(player, BONE_SHIELD_MAX);
            }
        } else if (BONE_SHIELD_CHARGES.containsKey(playerName) || BONE_SHIELD_LAST_REFRESH.containsKey(playerName)) {
            // An entry in either map triggers the reset, so even a partly cleared state ends with
            // a zero broadcast.
            BONE_SHIELD_CHARGES.remove(playerName);
            BONE_SHIELD_LAST_REFRESH.remove(playerName);
            broadcastBoneShield(player, 0);
        }

        // Three sets share this effect through one chain, for the same reason as the gold and coal
        // chain.
        if (netheriteSet || obsidianSet || cryingObsidianSet) {
            manageEffect(player, true, MobEffects.f_19607_, 0);
        } else {
            removeArmorEffect(player, MobEffects.f_19607_);
        }

        // 燧石套管理
        if (flintSet) {
            // Charging needs an eligible main-hand stack, a flint level below 3 and the name in
            // FLINT_SHARPENING_PLAYERS; if any condition fails, the counter resets. Example: 160
            // ticks of sharpening raise the level by one, so going from 0 to 3 takes 480 ticks.
            ItemStack mainHand = player.m_21205_();
            if (isSwordOrAxe(mainHand) && !hasVanillaSharpness(mainHand)) {
                // 获取当前燧石锋利等级（从NBT读取）
                int currentLevel = 0;
                CompoundTag tag = mainHand.m_41783_();
                if (tag != null && tag.m_128441_(FLINT_SHARPNESS_TAG)) {
                    currentLevel = tag.m_128451_(FLINT_SHARPNESS_TAG);
                }
                if (currentLevel < FLINT_MAX_SHARPNESS) {
                    if (FLINT_SHARPENING_PLAYERS.contains(playerName)) {
                        int ticks = FLINT_CHARGE_TICKS.getOrDefault(playerName, 0) + 1;
                        FLINT_CHARGE_TICKS.put(playerName, ticks);
                        // 每1.2秒播放一次音效（每24tick一次）
                        if (ticks % 24 == 0) {
                            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                    SoundEvents.f_11998_, SoundSource.PLAYERS, 0.5F, 1.0F);
                        }
                        // The upgrade sound plays only when upgradeFlintSharpness returns a level
                        // above 0, and the counter restarts either way.
                        if (ticks >= FLINT_CHARGE_INTERVAL) {
                            int newLevel = upgradeFlintSharpness(mainHand);
                            // 成功播放升级音效
                            if (newLevel > 0) {
                                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                        SoundEvents.f_11871_, SoundSource.PLAYERS, 1.0F, 1.0F
                                );
                            }
                            FLINT_CHARGE_TICKS.put(playerName, 0);
                        }
                    } else {
                        FLINT_CHARGE_TICKS.put(playerName, 0);
                    }
                }
            } else {
                FLINT_CHARGE_TICKS.put(playerName, 0);
            }

            // These sweeps run every tick while the set is worn. They restore missing flint levels
            // on carried weapons and strip them from nearby item entities and from stacks in an
            // open container, so the bonus stays only on what the wearer carries.
            maintainFlintSharpnessInInventory(player);
            removeFlintSharpnessFromDroppedItems(player);
            removeFlintSharpnessFromContainers(player);
        } else {
            // Taking the set off drops the charge state and strips flint data from every slot the
            // player has.
            FLINT_CHARGE_TICKS.remove(playerName);
            FLINT_SHARPENING_PLAYERS.remove(playerName);
            removeAllFlintSharpness(player);
        }

        // Emerald gives amplifier 1 and netherite 0 for this shared effect, resolved by one chain
        // as above.
        if (emeraldSet) {
            manageEffect(player, true, MobEffects.f_19606_, 1);
        } else if (netheriteSet) {
            manageEffect(player, true, MobEffects.f_19606_, 0);
        } else {
            removeArmorEffect(player, MobEffects.f_19606_);
        }

        // The effect is managed every tick, while the sync packet carrying the player's UUID is
        // sent only when membership in STICK_MOTHER_PLAYERS changes.
        if (stickMotherSet) {
            manageEffect(player, true, MobEffects.f_19609_, 0);
            if (!STICK_MOTHER_PLAYERS.contains(playerName)) {
                STICK_MOTHER_PLAYERS.add(playerName);
                ModNetwork.sendToPlayer((ServerPlayer) player, new StickMotherSyncPacket(player.m_20148_(), true));
            }
        } else {
            removeArmorEffect(player, MobEffects.f_19609_);
            if (STICK_MOTHER_PLAYERS.contains(playerName)) {
                STICK_MOTHER_PLAYERS.remove(playerName);
                ModNetwork.sendToPlayer((ServerPlayer) player, new StickMotherSyncPacket(player.m_20148_(), false));
            }
        }
    }

    /**
     * Cancelling the fall event for a full slime set stops the fall from being processed, so no
     * fall damage is applied.
     */
    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().f_46443_) return;

        boolean slimeSet = isWearingSet(player,
                ModItems.SLIME_HELMET.get(), ModItems.SLIME_CHESTPLATE.get(),
                ModItems.SLIME_LEGGINGS.get(), ModItems.SLIME_BOOTS.get());

        if (slimeSet) {
            event.setCanceled(true);
        }
    }

    /**
     * Breaking a mature crop with the wheat set replaces the normal break. The event is cancelled,
     * drops are rolled here with the multiplier, and the block is removed by hand.
     */
    @SubscribeEvent
    public static void onCropBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        if (player == null) return;
        if (player.m_9236_().f_46443_) return;

        boolean wheatSet = isWearingSet(player,
                ModItems.WHEAT_HELMET.get(), ModItems.WHEAT_CHESTPLATE.get(),
                ModItems.WHEAT_LEGGINGS.get(), ModItems.WHEAT_BOOTS.get());
        if (!wheatSet) return;

        BlockState state = event.getState();
        Block block = state.m_60734_();
        Level level = (Level) event.getLevel();
        BlockPos pos = event.getPos();

        // A CropBlock decides maturity through m_52307_. The block equal to Blocks.f_50200_ is
        // mature when its f_61407_ property is at least 3, and reading it is guarded by a try. Any
        // other block stays unmatched and breaks normally.
        boolean isMature = false;
        if (block instanceof CropBlock crop) {
            isMature = crop.m_52307_(state);
        } else if (block == Blocks.f_50200_) {
            try {
                isMature = state.m_61143_(BlockStateProperties.f_61407_) >= 3;
            } catch (Exception e) {
                isMature = false;
            }
        }

        if (!isMature) return;

        String playerName = player.m_7755_().getString();
        RandomSource random = player.m_217043_();

        // The multiplier is drawn before cancelling, so pity counters advance whenever a mature
        // crop is broken with the set, even though drops are only produced when the level is a
        // ServerLevel.
        int multiplier = calculateWheatMultiplier(playerName, random);

        // Cancelling stops the normal break and its normal drops, so the block must be removed by
        // m_46953_ after the loop or it would stay in place.
        event.setCanceled(true);

        if (level instanceof ServerLevel serverLevel) {
            // Drops are computed for the state using the player's main-hand item and then
            // re-spawned through popResource.
            List<ItemStack> drops = Block.m_49874_(state, serverLevel, pos, null, player, player.m_21205_());

            // Seeds keep their rolled count and every other stack is multiplied. Example: drops of
            // 1 non-seed item and 2 seeds with multiplier 3 spawn stacks of 3 and 2.
            for (ItemStack drop : drops) {
                if (isSeed(drop.m_41720_())) {
                    popResource(serverLevel, pos, drop);
                } else {
                    int newCount = drop.m_41613_() * multiplier;
                    ItemStack bonusDrop = drop.m_41777_();
                    bonusDrop.m_41764_(newCount);
                    popResource(serverLevel, pos, bonusDrop);
                }
            }

            serverLevel.m_46953_(pos, false, player);
        }

        // Only multipliers of 3 or more send the chat message; the common 2x result is silent.
        if (multiplier >= 3 && player instanceof ServerPlayer sp) {
            sp.m_213846_(Component.m_237113_("§e小麦套触发 §a" + multiplier + "§e 倍收获！"));
        }
    }

    /**
     * Picks a harvest multiplier from 2 to 8 and updates the player's pity counters. Forced tiers
     * are checked from 8 down, so the highest due tier wins. A forced 3x resets only its own
     * counter, while forced 4x to 8x reset all six. Otherwise a random roll decides: a 2x result
     * raises all six counters by one, and a higher result resets the counters for its tier and
     * those below.
     */
    private static int calculateWheatMultiplier(String playerName, RandomSource random) {
        int pity3 = WHEAT_PITY_3X.getOrDefault(playerName, 0);
        int pity4 = WHEAT_PITY_4X.getOrDefault(playerName, 0);
        int pity5 = WHEAT_PITY_5X.getOrDefault(playerName, 0);
        int pity6 = WHEAT_PITY_6X.getOrDefault(playerName, 0);
        int pity7 = WHEAT_PITY_7X.getOrDefault(playerName, 0);
        int pity8 = WHEAT_PITY_8X.getOrDefault(playerName, 0);

        if (pity8 >= PITY_8X_THRESHOLD - 1) {
            resetAllPity(playerName);
            return 8;
        }
        if (pity7 >= PITY_7X_THRESHOLD - 1) {
            resetAllPity(playerName);
            return 7;
        }
        if (pity6 >= PITY_6X_THRESHOLD - 1) {
            resetAllPity(playerName);
            return 6;
        }
        if (pity5 >= PITY_5X_THRESHOLD - 1) {
            resetAllPity(playerName);
            return 5;
        }
        if (pity4 >= PITY_4X_THRESHOLD - 1) {
            resetAllPity(playerName);
            return 4;
        }
        if (pity3 >= PITY_3X_THRESHOLD - 1) {
            WHEAT_PITY_3X.put(playerName, 0);
            return 3;
        }

        // Each band is the gap between neighbouring thresholds: 0.000001 for 8x, 0.00001 for 7x,
        // 0.0001 for 6x, 0.003 for 5x, 0.01 for 4x and 0.08 for 3x. Any roll from 0.093111 upward
        // gives 2x.
        float roll = random.m_188501_();
        int multiplier;

        if (roll < 0.000001f) {
            multiplier = 8;
        } else if (roll < 0.000011f) {
            multiplier = 7;
        } else if (roll < 0.000111f) {
            multiplier = 6;
        } else if (roll < 0.003111f) {
            multiplier = 5;
        } else if (roll < 0.013111f) {
            multiplier = 4;
        } else if (roll < 0.093111f) {
            multiplier = 3;
        } else {
            multiplier = 2;
        }

        // Example: a random 5x resets the 3x, 4x and 5x counters and leaves 6x to 8x where they
        // were, because those counters only move on 2x results.
        if (multiplier == 2) {
            WHEAT_PITY_3X.put(playerName, pity3 + 1);
            WHEAT_PITY_4X.put(playerName, pity4 + 1);
            WHEAT_PITY_5X.put(playerName, pity5 + 1);
            WHEAT_PITY_6X.put(playerName, pity6 + 1);
            WHEAT_PITY_7X.put(playerName, pity7 + 1);
            WHEAT_PITY_8X.put(playerName, pity8 + 1);
        } else {
            resetPityUpTo(playerName, multiplier);
        }

        return multiplier;
    }

    /**
     * Used only by the forced 4x to 8x tiers.
     */
    private static void resetAllPity(String playerName) {
        WHEAT_PITY_3X.put(playerName, 0);
        WHEAT_PITY_4X.put(playerName, 0);
        WHEAT_PITY_5X.put(playerName, 0);
        WHEAT_PITY_6X.put(playerName, 0);
        WHEAT_PITY_7X.put(playerName, 0);
        WHEAT_PITY_8X.put(playerName, 0);
    }

    /**
     * Zeroes each counter whose tier is at most multiplier; a multiplier of 2 would zero none.
     */
    private static void resetPityUpTo(String playerName, int multiplier) {
        if (multiplier >= 3) WHEAT_PITY_3X.put(playerName, 0);
        if (multiplier >= 4) WHEAT_PITY_4X.put(playerName, 0);
        if (multiplier >= 5) WHEAT_PITY_5X.put(playerName, 0);
        if (multiplier >= 6) WHEAT_PITY_6X.put(playerName, 0);
        if (multiplier >= 7) WHEAT_PITY_7X.put(playerName, 0);
        if (multiplier >= 8) WHEAT_PITY_8X.put(playerName, 0);
    }

    /**
     * The five items compared here are exempt from the multiplier in both harvest handlers.
     */
    private static boolean isSeed(Item item) {
        return item == Items.f_42404_ ||
                item == Items.f_42733_ ||
                item == Items.f_42578_ ||
                item == Items.f_42577_ ||
                item == Items.f_42588_;
    }

    /**
     * Spawns the stack as an item entity at a random spot inside the block cell. Each offset is a
     * roll scaled by 0.5 plus 0.25, so a roll of 0.5 places it at the middle of that axis.
     * m_32060_() is called before the entity is added to the level.
     */
    private static void popResource(ServerLevel level, BlockPos pos, ItemStack stack) {
        double offsetX = level.f_46441_.m_188501_() * 0.5F + 0.25D;
        double offsetY = level.f_46441_.m_188501_() * 0.5F + 0.25D;
        double offsetZ = level.f_46441_.m_188501_() * 0.5F + 0.25D;
        ItemEntity itemEntity = new ItemEntity(
                level, pos.m_123341_() + offsetX, pos.m_123342_() + offsetY, pos.m_123343_() + offsetZ, stack);
        itemEntity.m_32060_();
        level.m_7967_(itemEntity);
    }

    // 处理玩家右键点击方块（收获作物）
    @SubscribeEvent
    public static void onCropRightClick(PlayerInteractEvent.RightClickBlock event) {
        // Right-clicking a mature crop while wearing the wheat set harvests it in place. Drops are
        // multiplied as in a break, then the block is set back to age 0 instead of being removed.
        Player player = event.getEntity();
        if (player.m_9236_().f_46443_) return;

        boolean wheatSet = isWearingSet(player,
                ModItems.WHEAT_HELMET.get(), ModItems.WHEAT_CHESTPLATE.get(),
                ModItems.WHEAT_LEGGINGS.get(), ModItems.WHEAT_BOOTS.get());
        if (!wheatSet) return;

        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);
        Block block = state.m_60734_();

        // 检查是否是成熟作物
        boolean isMature = false;
        // isCrop separates recognised-but-immature blocks from unrecognised ones, so the property
        // fallbacks below run only for blocks the first two checks did not handle.
        boolean isCrop = false;

        if (block instanceof CropBlock crop) {
            isMature = crop.m_52307_(state);
            isCrop = true;
        } else if (block == Blocks.f_50200_) {
            try {
                isMature = state.m_61143_(BlockStateProperties.f_61407_) >= 3;
                isCrop = true;
            } catch (Exception e) {
                isMature = false;
            }
        }

        // Fallback for other blocks: the first of f_61409_, f_61407_ or f_61405_ that the state
        // has decides maturity, at thresholds 7, 3 and 1 respectively.
        if (!isCrop) {
            // 检查其他作物类型
            try {
                if (state.m_61138_(BlockStateProperties.f_61409_)) {
                    isMature = state.m_61143_(BlockStateProperties.f_61409_) >= 7;
                    isCrop = true;
                } else if (state.m_61138_(BlockStateProperties.f_61407_)) {
                    isMature = state.m_61143_(BlockStateProperties.f_61407_) >= 3;
                    isCrop = true;
                } else if (state.m_61138_(BlockStateProperties.f_61405_)) {
                    isMature = state.m_61143_(BlockStateProperties.f_61405_) >= 1;
                    isCrop = true;
                }
            } catch (Exception e) {
                // 忽略
            }
        }

        // 如果不是作物或未成熟，跳过
        if (!isMature) return;

        String playerName = player.m_7755_().getString();
        RandomSource random = player.m_217043_();

        // 计算倍率
        int multiplier = calculateWheatMultiplier(playerName, random);

        // 取消原事件
        event.setCanceled(true);

        // Drops are produced as in onCropBreak, so seeds keep their count and everything else is
        // multiplied.
        if (level instanceof ServerLevel serverLevel) {
            // 手动生成掉落物
            List<ItemStack> drops = Block.m_49874_(state, serverLevel, pos, null, player, player.m_21205_());

            for (ItemStack drop : drops) {
                if (isSeed(drop.m_41720_())) {
                    popResource(serverLevel, pos, drop);
                } else {
                    int newCount = drop.m_41613_() * multiplier;
                    ItemStack bonusDrop = drop.m_41777_();
                    bonusDrop.m_41764_(newCount);
                    popResource(serverLevel, pos, bonusDrop);
                }
            }

            // The reset state is chosen in the same order as the maturity checks, so each
            // recognised block returns to value 0 of the property that matched. A CropBlock uses
            // m_52289_(0) instead.
            BlockState resetState = null;

            if (block instanceof CropBlock crop) {
                resetState = crop.m_52289_(0);
            } else if (block == Blocks.f_50200_) {
                resetState = Blocks.f_50200_.m_49966_()
                        .m_61124_(BlockStateProperties.f_61407_, 0);
            } else if (state.m_61138_(BlockStateProperties.f_61409_)) {
                resetState = state.m_61124_(BlockStateProperties.f_61409_, 0);
            } else if (state.m_61138_(BlockStateProperties.f_61407_)) {
                resetState = state.m_61124_(BlockStateProperties.f_61407_, 0);
            } else if (state.m_61138_(BlockStateProperties.f_61405_)) {
                resetState = state.m_61124_(BlockStateProperties.f_61405_, 0);
            }

            // A null resetState means no branch matched, and the block is removed instead, as in
            // onCropBreak.
            if (resetState != null) {
                serverLevel.m_7731_(pos, resetState, 2);
            } else {
                serverLevel.m_46953_(pos, false, player);
            }
        }

        if (multiplier >= 3 && player instanceof ServerPlayer sp) {
            sp.m_213846_(Component.m_237113_("§e小麦套触发 §a" + multiplier + "§e 倍收获！"));
        }
    }

    /**
     * Applies the damage-side bonuses in a fixed order: emerald pool absorption, mirror reflection
     * of area effect clouds (which returns early), melon reductions, mirror and mirror-plus
     * reflection, then bone-shield charges. Each stage reads event.getAmount(), so it sees the
     * amount left by the stages before it.
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().f_46443_) return;

        boolean emeraldSet = isWearingSet(player,
                ModItems.EMERALD_HELMET.get(), ModItems.EMERALD_CHESTPLATE.get(),
                ModItems.EMERALD_LEGGINGS.get(), ModItems.EMERALD_BOOTS.get());
        // Example: a pool of 20 and a 7-point hit leave 13 and zero the damage; a pool of 3 and
        // the same hit let 4 through and empty the pool. The client gets the new value and a sound
        // plays for each absorbed hit.
        if (emeraldSet) {
            String playerName = player.m_7755_().getString();
            float emeraldHearts = EMERALD_HEARTS.getOrDefault(playerName, 0F);
            if (emeraldHearts > 0) {
                float damage = event.getAmount();
                if (emeraldHearts >= damage) {
                    emeraldHearts -= damage;
                    event.setAmount(0);
                } else {
                    event.setAmount(damage - emeraldHearts);
                    emeraldHearts = 0;
                }
                EMERALD_HEARTS.put(playerName, emeraldHearts);
                if (player instanceof ServerPlayer sp) {
                    ModNetwork.sendToPlayer(sp, new EmeraldHeartSyncPacket(emeraldHearts));
                }
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_12346_, SoundSource.PLAYERS, 1.0F, 1.0F);
                EquipmentSlot[] emeraldSlots = {
                        EquipmentSlot.HEAD,
                        EquipmentSlot.CHEST,
                        EquipmentSlot.LEGS,
                        EquipmentSlot.FEET
                };
                for (EquipmentSlot slot : emeraldSlots) {
                    ItemStack stack = player.m_6844_(slot);
                    // Each emerald piece has an independent 50% chance to lose one durability per
                    // absorbed hit. A piece that breaks is reported for the slot it was worn in.
                    if (!stack.m_41619_() && stack.m_41763_() && player.m_217043_().m_188501_() < 0.5f) {
                        stack.m_41622_(1, player, (p) -> p.m_21166_(slot));
                    }
                }
            }
        }

        Entity directEntity = event.getSource().m_7640_();
        // Only hurt events whose direct entity is an AreaEffectCloud take this path, and only
        // while one of the mirrors is active. The damage is then cancelled and the cloud's effects
        // go to its owner instead.
        if (directEntity instanceof AreaEffectCloud) {
            boolean glassSetCloud = isWearingSet(player,
                    ModItems.GLASS_HELMET.get(), ModItems.GLASS_CHESTPLATE.get(),
                    ModItems.GLASS_LEGGINGS.get(), ModItems.GLASS_BOOTS.get());
            boolean glassPlusSetCloud = isWearingSet(player,
                    ModItems.GLASS_PLUS_HELMET.get(), ModItems.GLASS_PLUS_CHESTPLATE.get(),
                    ModItems.GLASS_PLUS_LEGGINGS.get(), ModItems.GLASS_PLUS_BOOTS.get());
            if (glassSetCloud || glassPlusSetCloud) {
                String cloudPname = player.m_7755_().getString();
                boolean cloudMirrorActive = MIRROR_ACTIVE.getOrDefault(cloudPname, false);
                boolean cloudMirrorPlusActive = MIRROR_PLUS_ACTIVE.getOrDefault(cloudPname, false);
                
                if (cloudMirrorActive || cloudMirrorPlusActive) {
                    // 取消云的伤害
                    event.setAmount(0);
                    event.setCanceled(true);
                    // 不直接将云状态效果应用给玩家（避免Debuff），而是对云的施放者应用效果
                    player.f_19864_ = true;

                    // 检查该云是否已经反弹过
                    Set<UUID> reflectedClouds = REFLECTED_CLOUDS.computeIfAbsent(cloudPname, k -> new HashSet<>());
                    // The cloud's UUID is recorded per player, so its effects reach the owner once
                    // however many times the same cloud hurts this player. The set lives until
                    // logout or the periodic sweep.
                    if (!reflectedClouds.contains(directEntity.m_20148_())) {
                        reflectedClouds.add(directEntity.m_20148_());
                        
                        // 获取云的药水效果，并应用给云的施放者
                        // AreaEffectCloud通常通过以下方式存储效果：
                        // 1. Owner - 云的施放者UUID
                        // 2. Potion - 云包含的基础药水ID
                        // 3. Effects - 云包含的自定义药水效果
                        CompoundTag nbt = directEntity.serializeNBT();
                        UUID ownerUUID = null;
                        
                        // 获取云的施放者
                        if (nbt.m_128403_("Owner")) {
                            ownerUUID = nbt.m_128342_("Owner");
                        }
                        
                        // The owner is looked up by UUID in the server level. An owner that is
                        // absent or not a LivingEntity receives nothing, though the cloud stays
                        // recorded as handled.
                        if (ownerUUID != null && player.m_9236_() instanceof ServerLevel serverLevel) {
                            Entity cloudOwner = serverLevel.m_8791_(ownerUUID);
                            if (cloudOwner instanceof LivingEntity livingOwner) {
                                // 应用云的效果给施放者
                                
                                // 先尝试应用基础药水效果 (Potion)
                                String potionId = nbt.m_128461_("Potion");
                                // Base effects come from the cloud's Potion id resolved through
                                // the registry, and each is copied into a new instance before
                                // being applied to the owner.
                                if (!potionId.isEmpty()) {
                                    ResourceLocation potionRl = ResourceLocation.m_135820_(potionId);
                                    if (potionRl != null) {
                                        Potion potion = BuiltInRegistries.f_256980_.m_7745_(potionRl);
                                        if (potion != null) {
                                            for (MobEffectInstance effect : potion.m_43488_()) {
                                                livingOwner.m_7292_(new MobEffectInstance(effect));
                                            }
                                        }
                                    }
                                }
                                
                                // 再应用自定义药水效果 (Effects)
                                if (nbt.m_128425_("Effects", 9)) {
                                    // Custom effects are read from the Effects list; an entry that
                                    // yields null is skipped and the rest are still applied.
                                    ListTag customEffects = nbt.m_128437_("Effects", 10);
                                    for (int i = 0; i < customEffects.size(); i++) {
                                        MobEffectInstance effect = MobEffectInstance.m_19560_(customEffects.m_128728_(i));
                                        if (effect != null) {
                                            livingOwner.m_7292_(new MobEffectInstance(effect));
                                        }
                                    }
                                }
                                
                                // 在云的施放者位置生成粒子
                                serverLevel.m_8767_(ParticleTypes.f_123797_, 
                                    cloudOwner.m_20185_(), cloudOwner.m_20186_() + cloudOwner.m_20206_() * 0.5, cloudOwner.m_20189_(),
                                    10, 0.5, 0.5, 0.5, 0);
                            }
                        }
                    }

                    // 播放反射音效
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_11985_, SoundSource.PLAYERS, 0.5F, 1.0F);
                    // Returning here skips the melon, mirror and bone stages, so a reflected cloud
                    // hit uses no bone charge and is not reflected again below.
                    return;
                }
            }
        }

        boolean melonSet = isWearingSet(player,
                ModItems.MELON_HELMET.get(), ModItems.MELON_CHESTPLATE.get(),
                ModItems.MELON_LEGGINGS.get(), ModItems.MELON_BOOTS.get());
        // Flat reduction of 4 for hits above 4: a 10-point hit becomes 6, while a 4-point hit is
        // untouched. A reduced hit shows particles now and schedules two more bursts.
        if (melonSet) {
            float damage = event.getAmount();
            if (damage > 4.0F) {
                event.setAmount(damage - 4.0F);
                MELON_PARTICLE_TICKS.put(player.m_7755_().getString(), 2);
                spawnInstantHealthParticles(player);
            }
        }

        boolean heavyMelonSet = isWearingSet(player,
                ModItems.HEAVY_MELON_HELMET.get(), ModItems.HEAVY_MELON_CHESTPLATE.get(),
                ModItems.HEAVY_MELON_LEGGINGS.get(), ModItems.HEAVY_MELON_BOOTS.get());
        // Two steps: above 8, subtract 8; above 4, subtract 4. Example: 10 becomes 2, 6 becomes 2,
        // and 4 stays at 4.
        if (heavyMelonSet) {
            float damage = event.getAmount();
            if (damage > 8.0F) {
                event.setAmount(damage - 8.0F);
                HEAVY_MELON_PARTICLE_TICKS.put(player.m_7755_().getString(), 2);
                spawnInstantHealthParticles(player);
            } else if (damage > 4.0F) {
                event.setAmount(damage - 4.0F);
                HEAVY_MELON_PARTICLE_TICKS.put(player.m_7755_().getString(), 2);
                spawnInstantHealthParticles(player);
            }
        }

        // 水晶镜效果：吸收伤害，反弹给攻击者
        String pname = player.m_7755_().getString();
        boolean mirrorActive = MIRROR_ACTIVE.getOrDefault(pname, false);
        // The player's damage is cancelled even when m_7639_ gives no living attacker. A living
        // attacker loses the same amount through m_21153_, floored at 0: a 6-point hit drops a
        // 20-health attacker to 14.
        if (mirrorActive) {
            float damage = event.getAmount();
            Entity attacker = event.getSource().m_7639_();
            // 取消对玩家的伤害，所有伤害都反弹给攻击者
            event.setAmount(0);
            event.setCanceled(true);
            // 反弹实际传入伤害给攻击者
            if (attacker instanceof LivingEntity livingAttacker) {
                // 直接设置新生命值，跳过无敌时间（但仍播放受伤音效和效果）
                float attackerHealth = livingAttacker.m_21223_();
                livingAttacker.m_21153_(Math.max(0.0F, attackerHealth - damage));
                // 手动添加伤害效果（红光闪烁）
                int oldHurtTime = livingAttacker.f_20916_;
                livingAttacker.f_20916_ = 0; // 重置hurtTime来强制显示效果
                // A 0-damage call with f_20916_ cleared gives the attacker its hurt feedback. The
                // old f_20916_ is put back afterwards so the attacker's own timer is left as it
                // was.
                livingAttacker.m_6469_(player.m_9236_().m_269111_().m_269264_(), 0.0F);
                livingAttacker.f_20916_ = oldHurtTime;
                // 如果生命值归零，触发死亡
                if (livingAttacker.m_21223_() <= 0.0F) {
                    // m_6667_ is called with the same source once health is at or below 0, since
                    // the loss above only changed the health value.
                    livingAttacker.m_6667_(player.m_9236_().m_269111_().m_269264_());
                }
                if (player.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123797_, attacker.m_20185_(), attacker.m_20186_() + attacker.m_20206_() * 0.5, attacker.m_20189_(),
                            10, 0.5, 0.5, 0.5, 0);
                }
            }
            // 播放镜子效果音效
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11985_, SoundSource.PLAYERS, 0.5F, 1.0F);
        }

        // 水晶镜+ 效果：吸收伤害，按伤害占最大生命值的比例反弹攻击者当前生命值
        boolean mirrorPlusActive = MIRROR_PLUS_ACTIVE.getOrDefault(pname, false);
        // Reflection scales the attacker's current health by the hit's share of the player's
        // maximum. With a player maximum of 20, a 5-point hit takes 25% of a 40-health attacker
        // (10, leaving 30); a hit above the maximum takes a flat 80% (32 of 40).
        if (mirrorPlusActive) {
            float damage = event.getAmount();
            Entity attacker = event.getSource().m_7639_();
            // 取消对玩家的伤害，所有伤害都反弹给攻击者
            event.setAmount(0);
            event.setCanceled(true);
            // 按伤害占玩家最大生命值的比例扣除攻击者生命值（超过最大生命值时扣除80%）
            if (attacker instanceof LivingEntity livingAttacker) {
                float playerMaxHealth = player.m_21233_();
                float reflectDamage;
                if (damage > playerMaxHealth) {
                    reflectDamage = livingAttacker.m_21223_() * 0.8f;
                } else {
                    float ratio = damage / playerMaxHealth;
                    reflectDamage = livingAttacker.m_21223_() * ratio;
                }
                float attackerHealth = livingAttacker.m_21223_();
                livingAttacker.m_21153_(Math.max(0.0F, attackerHealth - reflectDamage));

                int oldHurtTime = livingAttacker.f_20916_;
                livingAttacker.f_20916_ = 0; // 重置hurtTime来强制显示效果
                livingAttacker.m_6469_(player.m_9236_().m_269111_().m_269264_(), 0.0F);
                livingAttacker.f_20916_ = oldHurtTime;

                if (livingAttacker.m_21223_() <= 0.0F) {
                    livingAttacker.m_6667_(player.m_9236_().m_269111_().m_269264_());
                }

                if (player.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123797_, attacker.m_20185_(), attacker.m_20186_() + attacker.m_20206_() * 0.5, attacker.m_20189_(),
                            10, 0.5, 0.5, 0.5, 0);
                }
            }

            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11985_, SoundSource.PLAYERS, 0.5F, 1.0F);
        }

        // 骨头胸甲护盾吸收伤害
        boolean boneChestplate = player.m_6844_(EquipmentSlot.CHEST).m_150930_(ModItems.BONE_CHESTPLATE.get());
        // Any positive amount still left costs exactly one charge and is zeroed whatever its size,
        // while a hit already zeroed above costs nothing. Example: 5 charges absorb the next 5
        // such hits.
        if (boneChestplate && event.getAmount() > 0) {
            String playerName = player.m_7755_().getString();
            int charges = BONE_SHIELD_CHARGES.getOrDefault(playerName, 0);
            if (charges > 0) {
                event.setAmount(0);
                charges--;
                BONE_SHIELD_CHARGES.put(playerName, charges);
                broadcastBoneShield(player, charges);
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_12346_, SoundSource.PLAYERS, 1.0F, 1.0F);
            }
        }
    }

    /**
     * Separate subscriber on the same hurt event. A full cactus set deals a fixed 3.0 to a living
     * attacker through m_6469_ with a source built from m_269374_(player), so the amount does not
     * depend on the incoming hit.
     */
    @SubscribeEvent
    public static void onCactusHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().f_46443_) return;

        Entity attacker = event.getSource().m_7639_();
        if (attacker instanceof LivingEntity livingAttacker) {
            boolean cactusSet = isWearingSet(player,
                    ModItems.CACTUS_HELMET.get(), ModItems.CACTUS_CHESTPLATE.get(),
                    ModItems.CACTUS_LEGGINGS.get(), ModItems.CACTUS_BOOTS.get());
            if (cactusSet) {
                DamageSource thorns = player.m_9236_().m_269111_().m_269374_(player);
                livingAttacker.m_6469_(thorns, 3.0F);
            }
        }
    }

    /**
     * Drops every per-player entry on logout, by name for the maps and by UUID for the mushroom
     * sets. Only the static maps and sets change here; modifiers and effects on the player are not
     * touched.
     */
    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {

        Player player = event.getEntity();
        String pname = player.m_7755_().getString();
        UUID uuid = player.m_20148_();

        // 清除所有装备相关数据
        EMERALD_HEARTS.remove(pname);
        EMERALD_HEART_LAST_REFRESH.remove(pname);
        FLINT_CHARGE_TICKS.remove(pname);
        FLINT_SHARPENING_PLAYERS.remove(pname);
        BONE_SHIELD_CHARGES.remove(pname);
        BONE_SHIELD_LAST_REFRESH.remove(pname);
        STICK_MOTHER_PLAYERS.remove(pname);
        FEATHER_FLIGHT_TICKS.remove(pname);

        WHEAT_PITY_3X.remove(pname);
        WHEAT_PITY_4X.remove(pname);
        WHEAT_PITY_5X.remove(pname);
        WHEAT_PITY_6X.remove(pname);
        WHEAT_PITY_7X.remove(pname);
        WHEAT_PITY_8X.remove(pname);

        playersWithBrownMushroomSet.remove(uuid);
        playersWithRedMushroomSet.remove(uuid);

        MELON_PARTICLE_TICKS.remove(pname);
        HEAVY_MELON_PARTICLE_TICKS.remove(pname);

        MIRROR_ACTIVE.remove(pname);
        MIRROR_END_TIME.remove(pname);
        MIRROR_COOLDOWN_END.remove(pname);
        MIRROR_WORN_BEFORE.remove(pname);

        MIRROR_PLUS_ACTIVE.remove(pname);
        MIRROR_PLUS_END_TIME.remove(pname);
        MIRROR_PLUS_COOLDOWN_END.remove(pname);
        MIRROR_PLUS_WORN_BEFORE.remove(pname);

        REFLECTED_CLOUDS.remove(pname);
        GLASS_BREAK_PARTICLE_TICKS.remove(pname);
        GLASS_PLUS_BREAK_PARTICLE_TICKS.remove(pname);

        TELEPORT_COOLDOWN_END.remove(pname);
        TELEPORT_WORN_BEFORE.remove(pname);
        TELEPORT_PARTICLE_POSITIONS.remove(pname);
        TELEPORT_PARTICLE_TICKS.remove(pname);

        ARMOR_EFFECTS.remove(pname);
    }

    // 处理投射物碰撞事件，取消对该末影套使用者的投射物伤害
    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        // Only entity hits on a player wearing the full ender set are changed. SKIP_ENTITY lets
        // the listed projectile types pass through the player, and a few particles mark it. Block
        // hits and other targets return unchanged.
        Entity projectile = event.getEntity();
        if (projectile.m_9236_().f_46443_) return;

        // 检查投射物类型
        if (projectile instanceof AbstractArrow ||
            projectile instanceof ThrowableItemProjectile ||
            projectile instanceof Fireball ||
            projectile instanceof ShulkerBullet ||
            projectile instanceof DragonFireball ||
            projectile instanceof LargeFireball) {

            HitResult result = event.getRayTraceResult();
            // Confirming the ENTITY type first makes the cast to EntityHitResult below valid.
            if (result.m_6662_() != HitResult.Type.ENTITY) return;

            EntityHitResult entityHit = (EntityHitResult) result;
            Entity target = entityHit.m_82443_();

            if (!(target instanceof Player player)) return;

            // 检查玩家是否穿戴末影套
            boolean enderSet = isWearingSet(player,
                    ModItems.ENDER_HELMET.get(), ModItems.ENDER_CHESTPLATE.get(),
                    ModItems.ENDER_LEGGINGS.get(), ModItems.ENDER_BOOTS.get());

            if (enderSet) {
                // 取消对玩家的投射物伤害
                event.setImpactResult(ProjectileImpactEvent.ImpactResult.SKIP_ENTITY);
                // 播放粒子效果
                if (player.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123760_, player.m_20185_(), player.m_20186_() + player.m_20206_() * 0.5, player.m_20189_(),
                            3, 0.2, 0.3, 0.2, 0);
                }
            }
        }
    }

    // 处理药水投掷物事件，将药水效果作用给使用者
    @SubscribeEvent
    public static void onSplashPotionImpact(ProjectileImpactEvent event) {
        // Potion hits on a glass or glass-plus wearer with an active mirror are turned back: the
        // impact is skipped, the potion discarded, and its effects applied to the thrower.
        Entity projectile = event.getEntity();
        if (projectile.m_9236_().f_46443_) return;

        // 检查是否是药水投掷物
        if (projectile instanceof ThrownPotion potion) {
            HitResult result = event.getRayTraceResult();
            if (result.m_6662_() != HitResult.Type.ENTITY) return;

            EntityHitResult entityHit = (EntityHitResult) result;
            Entity target = entityHit.m_82443_();

            if (!(target instanceof Player player)) return;

            // 检查玩家是否穿戴水晶镜系列
            boolean glassSet = isWearingSet(player,
                    ModItems.GLASS_HELMET.get(), ModItems.GLASS_CHESTPLATE.get(),
                    ModItems.GLASS_LEGGINGS.get(), ModItems.GLASS_BOOTS.get());
            boolean glassPlusSet = isWearingSet(player,
                    ModItems.GLASS_PLUS_HELMET.get(), ModItems.GLASS_PLUS_CHESTPLATE.get(),
                    ModItems.GLASS_PLUS_LEGGINGS.get(), ModItems.GLASS_PLUS_BOOTS.get());

            if (!glassSet && !glassPlusSet) return;

            String pname = player.m_7755_().getString();
            boolean mirrorActive = MIRROR_ACTIVE.getOrDefault(pname, false);
            boolean mirrorPlusActive = MIRROR_PLUS_ACTIVE.getOrDefault(pname, false);

            if (!mirrorActive && !mirrorPlusActive) return;

            // 取消对玩家的药水伤害
            // The potion is also discarded, so it does not fly on and burst next to the player.
            event.setImpactResult(ProjectileImpactEvent.ImpactResult.SKIP_ENTITY);
            potion.m_146870_();

            // 标记玩家状态需要同步
            player.f_19864_ = true;

            // 尝试获取投掷物所有者
            Entity thrower = potion.m_19749_();
            // Effects go to the thrower only when m_19749_ is a LivingEntity; otherwise the potion
            // is still discarded and affects no one.
            if (thrower instanceof LivingEntity livingThrower) {
                // 获取药水效果并应用给使用者
                ItemStack potionItem = potion.m_7846_();
                // Base effects come from the potion stack via PotionUtils, and custom ones from
                // its CustomPotionEffects list, read the same way as a cloud's Effects list.
                Potion potionType = PotionUtils.m_43579_(potionItem);
                for (MobEffectInstance effect : potionType.m_43488_()) {
                    livingThrower.m_7292_(new MobEffectInstance(effect));
                }

                // 检查自定义效果
                CompoundTag tag = potionItem.m_41783_();
                if (tag != null && tag.m_128425_("CustomPotionEffects", 9)) {
                    ListTag customEffects = tag.m_128437_("CustomPotionEffects", 10);
                    for (int i = 0; i < customEffects.size(); i++) {
                        MobEffectInstance effect = MobEffectInstance.m_19560_(customEffects.m_128728_(i));
                        if (effect != null) {
                            livingThrower.m_7292_(effect);
                        }
                    }
                }

                // 播放粒子效果
                if (player.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123797_, thrower.m_20185_(), thrower.m_20186_() + thrower.m_20206_() * 0.5, thrower.m_20189_(),
                            10, 0.5, 0.5, 0.5, 0);
                }
            }

            // 播放粒子效果
            if (player.m_9236_() instanceof ServerLevel serverLevel) {
                // Feedback at the player plays whether or not a thrower was found.
                serverLevel.m_8767_(ParticleTypes.f_123806_, player.m_20185_(), player.m_20186_() + player.m_20206_() * 0.5, player.m_20189_(),
                        20, 1.0, 0.5, 1.0, 0.1);
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11985_, SoundSource.PLAYERS, 0.5F, 1.0F);
        }
    }

    /**
     * True only when each of the four slots passes m_150930_ for its given item; the checks stop
     * at the first miss.
     */
    private static boolean isWearingSet(Player player, Item helmet, Item chestplate, Item leggings, Item boots) {
        return player.m_6844_(EquipmentSlot.HEAD).m_150930_(helmet)
                && player.m_6844_(EquipmentSlot.CHEST).m_150930_(chestplate)
                && player.m_6844_(EquipmentSlot.LEGS).m_150930_(leggings)
                && player.m_6844_(EquipmentSlot.FEET).m_150930_(boots);
    }

    /**
     * While wearing, applies the effect for ARMOR_EFFECT_DURATION only if it is absent or weaker
     * than amplifier, so an equal or stronger effect from another source is left alone and not
     * recorded. The id goes into ARMOR_EFFECTS only when this method applies it, which lets
     * removeArmorEffect remove just the effects that armor granted.
     */
    private static void manageEffect(Player player, boolean wearing, MobEffect effect, int amplifier) {
        String playerName = player.m_7755_().getString();
        String effectId = BuiltInRegistries.f_256974_.m_7981_(effect).toString();

        if (wearing) {
            MobEffectInstance current = player.m_21124_(effect);
            if (current == null || current.m_19564_() < amplifier) {
                player.m_7292_(new MobEffectInstance(effect, ARMOR_EFFECT_DURATION, amplifier, false, false, true));
                ARMOR_EFFECTS.computeIfAbsent(playerName, k -> new HashSet<>()).add(effectId);
            }
        } else {
            removeArmorEffect(player, effect);
        }
    }

    /**
     * Removes an effect only if ARMOR_EFFECTS says armor granted it, then forgets the record and
     * drops the player's entry once its set is empty; unrecorded effects stay.
     */
    private static void removeArmorEffect(Player player, MobEffect effect) {
        String playerName = player.m_7755_().getString();
        String effectId = BuiltInRegistries.f_256974_.m_7981_(effect).toString();

        Set<String> armorEffects = ARMOR_EFFECTS.get(playerName);
        if (armorEffects != null && armorEffects.contains(effectId)) {
            MobEffectInstance current = player.m_21124_(effect);
            if (current != null) {
                player.m_21195_(effect);
            }
            armorEffects.remove(effectId);
            if (armorEffects.isEmpty()) {
                ARMOR_EFFECTS.remove(playerName);
            }
        }
    }

    /**
     * Adds the modifier to the Attributes.f_22284_ instance once per UUID while active and removes
     * it by UUID otherwise. A player without that attribute instance is skipped.
     */
    private static void applyArmorBonus(Player player, boolean active, UUID uuid, AttributeModifier modifier) {
        AttributeInstance attr = player.m_21051_(Attributes.f_22284_);
        if (attr == null) return;
        if (active) {
            if (attr.m_22111_(uuid) == null) {
                attr.m_22125_(modifier);
            }
        } else {
            attr.m_22120_(uuid);
        }
    }

    /**
     * Same add-once and remove logic as applyArmorBonus, applied to the Attributes.f_22285_
     * attribute.
     */
    private static void applyToughnessBonus(Player player, boolean active, UUID uuid, AttributeModifier modifier) {
        AttributeInstance attr = player.m_21051_(Attributes.f_22285_);
        if (attr == null) return;
        if (active) {
            if (attr.m_22111_(uuid) == null) {
                attr.m_22125_(modifier);
            }
        } else {
            attr.m_22120_(uuid);
        }
    }

    /**
     * Null and empty stacks are ineligible. Otherwise the item must be a SwordItem or an AxeItem,
     * including their subclasses.
     */
    private static boolean isSwordOrAxe(ItemStack stack) {
        if (stack == null || stack.m_41619_()) return false;
        return stack.m_41720_() instanceof SwordItem || stack.m_41720_() instanceof AxeItem;
    }

    /**
     * Detects enchantment that flint did not add: a positive level for Enchantments.f_44977_
     * counts only if the stack lacks FLINT_SHARPNESS_TAG. Example: level 2 without the tag returns
     * true and blocks charging, while level 2 with the tag returns false so upgrading can
     * continue.
     */
    private static boolean hasVanillaSharpness(ItemStack stack) {
        int vanillaLevel = EnchantmentHelper.m_44843_(Enchantments.f_44977_, stack);
        if (vanillaLevel <= 0) return false;
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(FLINT_SHARPNESS_TAG)) return false;
        return true;
    }

    /**
     * 支持多级升级
     * 返回新的燧石锋利等级，失败返回0
     */
    private static int upgradeFlintSharpness(ItemStack stack) {
        // 获取当前燧石锋利等级
        int currentLevel = 0;
        // Reads with m_41783_(), which may give null, and switches to m_41784_() only once an
        // upgrade is certain.
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(FLINT_SHARPNESS_TAG)) {
            currentLevel = tag.m_128451_(FLINT_SHARPNESS_TAG);
        }
        // 检查是否已达燧石锋利上限
        if (currentLevel >= FLINT_MAX_SHARPNESS) return 0;

        // 升级
        int newLevel = currentLevel + 1;
        // 更新NBT
        tag = stack.m_41784_();
        // The level is stored in the custom tag first, then the Enchantments list is rebuilt.
        // Every minecraft:sharpness entry gets the new level and the flint marker, or one marked
        // entry is appended when none exists. Example: at level 1 with one marked entry, the entry
        // becomes level 2 and 2 is returned.
        tag.m_128405_(FLINT_SHARPNESS_TAG, newLevel);
        // 获取或创建Enchantments列表
        ListTag enchantments = tag.m_128437_("Enchantments", 10);
        ListTag newEnchantments = new ListTag();
        // 复制现有附魔并更新锋利等级
        boolean found = false;
        for (int i = 0; i < enchantments.size(); i++) {
            CompoundTag enchantTag = enchantments.m_128728_(i);
            String id = enchantTag.m_128461_("id");
            if (id.equals("minecraft:sharpness")) {
                // 更新锋利等级
                enchantTag.m_128376_("lvl", (short) newLevel);
                enchantTag.m_128379_("flint", true);
                found = true;
            }
            newEnchantments.add(enchantTag);
        }
        // 如果没有锋利附魔，创建一个新的
        if (!found) {
            CompoundTag sharpnessTag = new CompoundTag();
            sharpnessTag.m_128359_("id", "minecraft:sharpness");
            sharpnessTag.m_128376_("lvl", (short) newLevel);
            sharpnessTag.m_128379_("flint", true);
            newEnchantments.add(sharpnessTag);
        }
        // 设置回物品
        tag.m_128365_("Enchantments", newEnchantments);
        // 返回新的等级，表示升级成功
        return newLevel;
    }

    /**
     * Restores flint levels that the enchantment no longer shows, for swords and axes in f_35974_,
     * the off hand and the armor slots that carry FLINT_SHARPNESS_TAG. If the reported level is
     * below the tagged one, marked entries are stripped and one at the tagged level is appended.
     * Example: tag 2 with a reported 0 gets a level-2 entry back, while tag 2 with a reported 3 is
     * left alone.
     */
    private static void maintainFlintSharpnessInInventory(Player player) {
        List<ItemStack> allItems = new ArrayList<>();
        allItems.addAll(player.m_150109_().f_35974_);
        allItems.add(player.m_6844_(EquipmentSlot.OFFHAND));
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            allItems.add(player.m_6844_(slot));
        }

        for (ItemStack stack : allItems) {
            if (stack == null || stack.m_41619_() || !isSwordOrAxe(stack)) continue;
            CompoundTag tag = stack.m_41783_();
            if (tag == null || !tag.m_128441_(FLINT_SHARPNESS_TAG)) continue;

            int flintLevel = tag.m_128451_(FLINT_SHARPNESS_TAG);
            int currentLevel = EnchantmentHelper.m_44843_(Enchantments.f_44977_, stack);

            if (currentLevel < flintLevel) {
                // 清除旧的燧石锋利附魔
                removeFlintEnchantment(stack);
                // 添加新的燧石锋利附魔（带等级）
                ListTag enchantments = tag.m_128437_("Enchantments", 10);
                // removeFlintEnchantment may have removed the Enchantments key entirely, in which
                // case the list read just above holds only the unmarked entries that remain.
                ListTag newEnchantments = new ListTag();
                // 复制非燧石锋利的附魔
                for (int i = 0; i < enchantments.size(); i++) {
                    CompoundTag enchantTag = enchantments.m_128728_(i);
                    newEnchantments.add(enchantTag);
                }
                // 添加燧石锋利（带等级）
                CompoundTag sharpnessTag = new CompoundTag();
                sharpnessTag.m_128359_("id", "minecraft:sharpness");
                sharpnessTag.m_128376_("lvl", (short)flintLevel);
                sharpnessTag.m_128379_("flint", true);
                newEnchantments.add(sharpnessTag);
                // 设置回物品
                tag.m_128365_("Enchantments", newEnchantments);
            }
        }
    }

    /**
     * Strips flint data from sword and axe item entities in the player's box grown by range 10, so
     * a flint level does not stay on a weapon that lies on the ground near the wearer.
     */
    private static void removeFlintSharpnessFromDroppedItems(Player player) {
        double range = 10.0;
        List<ItemEntity> droppedItems = player.m_9236_().m_6443_(
                ItemEntity.class,
                player.m_20191_().m_82400_(range),
                entity -> entity.m_32055_() != null && !entity.m_32055_().m_41619_()
        );

        for (ItemEntity entity : droppedItems) {
            removeFlintSharpnessFromStack(entity.m_32055_());
        }
    }

    /**
     * Strips flint data from every stack the player holds or wears. The off hand is visited twice,
     * directly and through EquipmentSlot.values(), and the second visit returns early because the
     * tag is already gone.
     */
    private static void removeAllFlintSharpness(Player player) {
        List<ItemStack> allItems = new ArrayList<>();
        allItems.addAll(player.m_150109_().f_35974_);
        allItems.add(player.m_6844_(EquipmentSlot.OFFHAND));
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            allItems.add(player.m_6844_(slot));
        }
        for (ItemStack stack : allItems) {
            removeFlintSharpnessFromStack(stack);
        }
    }

    /**
     * Removes FLINT_SHARPNESS_TAG, clears the whole tag if nothing else is left, then drops marked
     * sharpness entries. An emptied tag had no Enchantments list either, so nothing is lost when
     * removeFlintEnchantment then finds no tag.
     */
    private static void removeFlintSharpnessFromStack(ItemStack stack) {
        if (stack == null || stack.m_41619_() || !isSwordOrAxe(stack)) return;
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_(FLINT_SHARPNESS_TAG)) return;
        tag.m_128473_(FLINT_SHARPNESS_TAG);
        if (tag.m_128456_()) stack.m_41751_(null);
        // 移除燧石锋利附魔
        removeFlintEnchantment(stack);
    }

    /**
     * Keeps every entry except one whose id is minecraft:sharpness and whose flint flag is true,
     * so sharpness without the marker survives. An emptied list removes the Enchantments key.
     */
    private static void removeFlintEnchantment(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return;
        
        ListTag enchantments = tag.m_128437_("Enchantments", 10);
        ListTag newEnchantments = new ListTag();
        for (int i = 0; i < enchantments.size(); i++) {
            CompoundTag enchantTag = enchantments.m_128728_(i);
            String id = enchantTag.m_128461_("id");
            if (!id.equals("minecraft:sharpness") || !enchantTag.m_128471_("flint")) {
                newEnchantments.add(enchantTag);
            }
        }
        if (newEnchantments.isEmpty()) {
            tag.m_128473_("Enchantments");
        } else {
            tag.m_128365_("Enchantments", newEnchantments);
        }
    }

    /**
     * Acts only while a menu other than f_36095_ is open in f_36096_. Slots backed by the player's
     * own inventory are skipped, and every other non-empty slot is stripped.
     */
    private static void removeFlintSharpnessFromContainers(Player player) {
        if (player.f_36096_ == null || player.f_36096_ == player.f_36095_) return;
        for (Slot slot : player.f_36096_.f_38839_) {
            if (slot.f_40218_ == player.m_150109_()) continue;
            ItemStack stack = slot.m_7993_();
            if (!stack.m_41619_()) removeFlintSharpnessFromStack(stack);
        }
    }

    /**
     * Sends the charge count with the wearer's UUID to the wearer and to every other ServerPlayer
     * in a box grown by 64 around them. The filter excludes the wearer so they receive a single
     * copy.
     */
    private static void broadcastBoneShield(Player player, int charges) {
        BoneShieldSyncPacket packet = new BoneShieldSyncPacket(player.m_20148_(), charges);
        if (player instanceof ServerPlayer serverPlayer) {
            ModNetwork.sendToPlayer(serverPlayer, packet);
        }
        double range = 64.0;
        List<ServerPlayer> nearbyPlayers = player.m_9236_().m_6443_(
                ServerPlayer.class,
                player.m_20191_().m_82400_(range),
                p -> p != player
        );
        for (ServerPlayer nearby : nearbyPlayers) {
            ModNetwork.sendToPlayer(nearby, packet);
        }
    }

    /**
     * Effect ids granted by armor, per player name. It is declared after the methods that use it,
     * but static initialisation completes before any handler or public method runs, so its
     * position has no effect.
     */
    private static final Map<String, Set<String>> ARMOR_EFFECTS = new HashMap<>();
    /**
     * Names currently sharpening, filled only through setPlayerSharpening; the tick handler
     * charges only for names in this set.
     */
    private static final Set<String> FLINT_SHARPENING_PLAYERS = new HashSet<>();

    /**
     * Public switch for the sharpening state. Adding a name twice or removing an absent one leaves
     * the set unchanged.
     */
    public static void setPlayerSharpening(String playerName, boolean sharpening) {
        if (sharpening) {
            FLINT_SHARPENING_PLAYERS.add(playerName);
        } else {
            FLINT_SHARPENING_PLAYERS.remove(playerName);
        }
    }

    /**
     * Four dust particles with colour (1, 0, 0) at random offsets of up to 0.6 horizontally and
     * 0.75 vertically around the middle of m_20206_(). The early return means the ServerLevel cast
     * below is reached only where f_46443_ is false.
     */
    private static void spawnInstantHealthParticles(Player player) {
        if (player.m_9236_().f_46443_) return;
        ServerLevel serverLevel = (ServerLevel) player.m_9236_();
        double centerX = player.m_20185_();
        double centerY = player.m_20186_() + player.m_20206_() * 0.5;
        double centerZ = player.m_20189_();
        // 生成红色粒子
        for (int i = 0; i < 4; i++) {
            double offsetX = (player.m_217043_().m_188500_() - 0.5) * 1.2;
            double offsetY = (player.m_217043_().m_188500_() - 0.5) * 1.5;
            double offsetZ = (player.m_217043_().m_188500_() - 0.5) * 1.2;
            serverLevel.m_8767_(
                    new DustParticleOptions(new Vector3f(1.0f, 0.0f, 0.0f), 1.0f),
                    centerX + offsetX,
                    centerY + offsetY,
                    centerZ + offsetZ,
                    1, 0, 0, 0, 0
            );
        }
    }

    // 处理水晶镜激活
    public static void toggleMirror(Player player) {
        // Activation request for the plain mirror: ignored without the full glass set, answered
        // with a message while active or cooling down, and otherwise active for 160 ticks.
        // Remaining time uses integer division, so 1199 ticks left shows as 59 seconds.
        if (player.m_9236_().f_46443_) return;

        boolean glassSet = isWearingSet(player,
                ModItems.GLASS_HELMET.get(), ModItems.GLASS_CHESTPLATE.get(),
                ModItems.GLASS_LEGGINGS.get(), ModItems.GLASS_BOOTS.get());

        if (!glassSet) return;

        String pname = player.m_7755_().getString();
        long currentTime = player.m_9236_().m_46467_();

        // 检查是否已经激活
        boolean active = MIRROR_ACTIVE.getOrDefault(pname, false);
        if (active) {
            // 已经激活，显示提示消息
            if (player instanceof ServerPlayer sp) {
                sp.m_240418_(Component.m_237115_("message.morevanillaarmor.mirror.active"), true);
            }
            return;
        }

        // 检查冷却
        Long cooldownEnd = MIRROR_COOLDOWN_END.get(pname);
        if (cooldownEnd != null && currentTime < cooldownEnd) {
            long remainingSeconds = (cooldownEnd - currentTime) / 20;
            if (player instanceof ServerPlayer sp) {
                sp.m_240418_(Component.m_237110_("message.morevanillaarmor.mirror.cooldown", remainingSeconds), true);
            }
            return;
        }

        // 激活镜子
        MIRROR_ACTIVE.put(pname, true);
        MIRROR_END_TIME.put(pname, currentTime + MIRROR_DURATION);
        // Any leftover cooldown entry is cleared, so no ready message plays while the mirror is
        // active.
        MIRROR_COOLDOWN_END.remove(pname);

        // 播放音效
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_276532_, SoundSource.PLAYERS, 3.0F, 1.5F);
    }

    // 处理水晶镜+激活
    public static void toggleMirrorPlus(Player player) {
        // Same flow as toggleMirror, using the glass-plus set, the MIRROR_PLUS maps and its own
        // message keys.
        if (player.m_9236_().f_46443_) return;

        boolean glassPlusSet = isWearingSet(player,
                ModItems.GLASS_PLUS_HELMET.get(), ModItems.GLASS_PLUS_CHESTPLATE.get(),
                ModItems.GLASS_PLUS_LEGGINGS.get(), ModItems.GLASS_PLUS_BOOTS.get());

        if (!glassPlusSet) return;

        String pname = player.m_7755_().getString();
        long currentTime = player.m_9236_().m_46467_();

        // 检查是否已经激活
        boolean active = MIRROR_PLUS_ACTIVE.getOrDefault(pname, false);
        if (active) {
            if (player instanceof ServerPlayer sp) {
                sp.m_240418_(Component.m_237115_("message.morevanillaarmor.mirror_plus.active"), true);
            }
            return;
        }

        // 检查冷却
        Long cooldownEnd = MIRROR_PLUS_COOLDOWN_END.get(pname);
        if (cooldownEnd != null && currentTime < cooldownEnd) {
            long remainingSeconds = (cooldownEnd - currentTime) / 20;
            if (player instanceof ServerPlayer sp) {
                sp.m_240418_(Component.m_237110_("message.morevanillaarmor.mirror_plus.cooldown", remainingSeconds), true);
            }
            return;
        }

        // 激活镜子
        MIRROR_PLUS_ACTIVE.put(pname, true);
        MIRROR_PLUS_END_TIME.put(pname, currentTime + MIRROR_PLUS_DURATION);
        MIRROR_PLUS_COOLDOWN_END.remove(pname);

        // 播放音效
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_276532_, SoundSource.PLAYERS, 3.0F, 1.5F);
    }

    // 处理传送
    public static void teleportPlayer(Player player) {
        // Blink along the look direction. The ender-set and cooldown checks come first; then a
        // collider ray of 11 blocks, starting at m_20186_() plus m_20192_(), decides the end
        // point.
        if (player.m_9236_().f_46443_) return;

        boolean enderSet = isWearingSet(player,
                ModItems.ENDER_HELMET.get(), ModItems.ENDER_CHESTPLATE.get(),
                ModItems.ENDER_LEGGINGS.get(), ModItems.ENDER_BOOTS.get());

        if (!enderSet) return;

        String pname = player.m_7755_().getString();
        long currentTime = player.m_9236_().m_46467_();

        // 检查冷却
        Long cooldownEnd = TELEPORT_COOLDOWN_END.get(pname);
        if (cooldownEnd != null && currentTime < cooldownEnd) {
            long remainingSeconds = (cooldownEnd - currentTime) / 20;
            if (player instanceof ServerPlayer sp) {
                sp.m_240418_(Component.m_237110_("message.morevanillaarmor.teleport.cooldown", remainingSeconds), true);
            }
            return;
        }

        // 计算传送目的地
        Vec3 lookVec = player.m_20154_();
        double startX = player.m_20185_();
        double startY = player.m_20186_() + player.m_20192_();
        double startZ = player.m_20189_();

        // 计算目标位置（11格距离）
        double endX = startX + lookVec.f_82479_ * TELEPORT_DISTANCE;
        double endY = startY + lookVec.f_82480_ * TELEPORT_DISTANCE;
        double endZ = startZ + lookVec.f_82481_ * TELEPORT_DISTANCE;

        // 使用射线追踪检测路径上的方块
        ClipContext clipContext = new ClipContext(
                new Vec3(startX, startY, startZ),
                new Vec3(endX, endY, endZ),
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                player
        );

        BlockHitResult hitResult = player.m_9236_().m_45547_(clipContext);

        // 确定最终传送位置
        double destX, destY, destZ;
        // On a block hit, the destination is 0.5 back from the hit point along the normalised look
        // vector; with no hit, the full 11-block end is used. Example: a hit 4 blocks out gives a
        // point about 3.5 blocks out.
        if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
            // 如果路径上有方块，停在方块前0.5格
            Vec3 hitPos = hitResult.m_82450_();
            Vec3 backVec = lookVec.m_82541_().m_82490_(-0.5); // 向后退0.5格
            destX = hitPos.f_82479_ + backVec.f_82479_;
            destY = hitPos.f_82480_ + backVec.f_82480_;
            destZ = hitPos.f_82481_ + backVec.f_82481_;
        } else {
            // 否则传送到完整的11格位置
            destX = endX;
            destY = endY;
            destZ = endZ;
        }

        // 在传送路径上生成粒子
        List<Vec3> pathParticles = new ArrayList<>();
        Vec3 startVec = new Vec3(startX, startY, startZ);
        Vec3 destVec = new Vec3(destX, destY, destZ);
        double distance = startVec.m_82554_(destVec);
        // One step per 0.5 blocks plus one, so 11 blocks gives 23 steps and 24 points about 0.48
        // apart. A zero distance still gives 1 step and two points, so t never divides by zero.
        int steps = (int)(distance / 0.5) + 1;

        for (int i = 0; i <= steps; i++) {
            double t = (double)i / steps;
            double px = startX + (destX - startX) * t;
            double py = startY + (destY - startY) * t;
            double pz = startZ + (destZ - startZ) * t;
            pathParticles.add(new Vec3(px, py, pz));
        }

        // 存储粒子路径
        TELEPORT_PARTICLE_POSITIONS.put(pname, pathParticles);
        // Stored for onPlayerTick, which redraws the path for the next 5 ticks.
        TELEPORT_PARTICLE_TICKS.put(pname, TELEPORT_PARTICLE_DURATION);

        // 播放传送音效（原地传送之前）
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11852_, SoundSource.PLAYERS, 3.0F, 1.0F);

        // 执行传送
        // The path runs from the eyes, so the feet land eye height below its end.
        player.m_6021_(destX, destY - player.m_20192_(), destZ);
        // The zeroing call and the reset of f_19789_ come after the move and f_19812_ is set last.
        // The cooldown is written only after all this, so a call rejected above never starts one.
        player.m_20334_(0, 0, 0);
        player.f_19789_ = 0.0F;
        player.f_19812_ = true;

        // 设置冷却
        TELEPORT_COOLDOWN_END.put(pname, currentTime + TELEPORT_COOLDOWN);
    }

    // 同步玩家飞行能力到客户端
    private static void syncAbilities(Player player) {
        // Sends the current ability flags over this player's own f_8906_ connection; any Player
        // that is not a ServerPlayer gets nothing. onPlayerTick calls this only when a flag has
        // changed.
        if (player instanceof ServerPlayer sp) {
            sp.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(player.m_150110_()));
        }
    }
}
