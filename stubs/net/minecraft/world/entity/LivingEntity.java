// Stands in for Minecraft's LivingEntity: health, fire and status effects.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

public abstract class LivingEntity {
    private float health = 20.0f;
    public int remainingFireTicks;
    public final Set<String> activeEffects = new HashSet<>();

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        // The value is stored as given, unlike Minecraft, which clamps it to between 0 and the
        // maximum health.
        this.health = health;
    }

    public float getMaxHealth() {
        return 20.0f;
    }

    public void clearFire() {
        remainingFireTicks = 0;
    }

    public void removeAllEffects() {
        activeEffects.clear();
    }
}
