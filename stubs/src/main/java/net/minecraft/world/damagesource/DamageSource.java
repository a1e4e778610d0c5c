// Stand-in for Minecraft's DamageSource (the game is not served here): a damage type with its entities.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(String msgId, Entity directEntity, Entity causingEntity) {
        this.msgId = msgId;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    /** getEntity: the attacker or owner */
    public Entity m_7639_() {
        return causingEntity;
    }

    /** getDirectEntity: the projectile or cloud itself */
    public Entity m_7640_() {
        return directEntity;
    }
}
