// Stand-in for Minecraft's LivingEntity (the game is not served here): health, attributes, effects in a map,
// equipment; hurt posts Forge's LivingHurtEvent and takes the event's amount from health.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private boolean dead;
    public int f_20916_;

    protected LivingEntity(Level level) {
        super(level);
        for (Attribute attribute : new Attribute[]{Attributes.f_22276_, Attributes.f_22284_, Attributes.f_22285_}) {
            attributes.put(attribute, new AttributeInstance(attribute));
        }
        health = m_21233_();
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    /** addEffect: a higher amplifier replaces; at the same amplifier the longer duration wins */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance current = effects.get(instance.m_19544_());
        // A weaker effect is dropped here; Minecraft keeps a lower but longer one as hidden and
        // posts Forge's effect events.
        if (current != null && (instance.m_19564_() < current.m_19564_()
                || instance.m_19564_() == current.m_19564_() && instance.m_19557_() <= current.m_19557_())) {
            return false;
        }
        effects.put(instance.m_19544_(), instance);
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return (float) m_21051_(Attributes.f_22276_).m_22135_();
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    public boolean m_21224_() {
        return health <= 0;
    }

    public void m_6667_(DamageSource source) {
        dead = true;
    }

    /** Whether die() has run (host side). */
    public boolean isDead() {
        return dead;
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    /** setItemSlot (host side) */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    /** broadcastBreakEvent: shows the break of the item in a slot */
    public void m_21166_(EquipmentSlot slot) {
        // Only checks the slot; Minecraft broadcasts an entity event so clients show the break.
        Objects.requireNonNull(slot, "slot");
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_21224_()) {
            return false;
        }
        // Only LivingHurtEvent is posted, on the raw amount; Minecraft first posts
        // LivingAttackEvent and applies invulnerability, armor and absorption.
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0) {
            return false;
        }
        f_20916_ = 10;
        m_21153_(health - event.getAmount());
        if (m_21224_()) {
            m_6667_(source);
        }
        return true;
    }

    /** causeFallDamage: posts LivingFallEvent; a cancelled fall does no damage (host side) */
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        LivingFallEvent event = new LivingFallEvent(this, distance, multiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        // Jump boost does not shorten the fall here, unlike Minecraft; distance 5.5 at multiplier
        // 1 gives ceil(2.5) = 3.
        int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        return damage > 0 && m_6469_(source, damage);
    }
}
