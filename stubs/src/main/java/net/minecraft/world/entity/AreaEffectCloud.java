// Stand-in for Minecraft's AreaEffectCloud (the game is not served here): saves Owner, Potion and Effects as
// the 1.20.1 game does.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;

public class AreaEffectCloud extends Entity {
    private UUID ownerUUID;
    private Potion potion = Potions.f_43598_;
    private final List<MobEffectInstance> effects = new ArrayList<>();

    public AreaEffectCloud(Level level, double x, double y, double z) {
        super(level);
        m_6034_(x, y, z);
    }

    /** setOwner */
    public void m_19718_(LivingEntity owner) {
        this.ownerUUID = owner == null ? null : owner.m_20148_();
    }

    /** setPotion */
    public void m_19722_(Potion potion) {
        this.potion = potion;
    }

    /** addEffect */
    public void m_19716_(MobEffectInstance effect) {
        effects.add(effect);
    }

    @Override
    public CompoundTag serializeNBT() {
        // Only UUID, Owner, Potion and Effects are saved here; Minecraft also writes radius,
        // duration, particle and the other cloud fields.
        CompoundTag tag = super.serializeNBT();
        if (ownerUUID != null) {
            tag.m_128362_("Owner", ownerUUID);
        }
        if (potion != Potions.f_43598_) {
            tag.m_128359_("Potion", BuiltInRegistries.f_256980_.m_7981_(potion).toString());
        }
        if (!effects.isEmpty()) {
            ListTag list = new ListTag();
            effects.forEach(effect -> list.add(effect.m_19555_(new CompoundTag())));
            tag.m_128365_("Effects", list);
        }
        return tag;
    }
}
