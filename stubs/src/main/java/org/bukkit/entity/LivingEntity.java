// Stand-in for the Spigot API (see README): health and potion effects, which run out as ticks pass.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity implements Damageable {
    private final Map<PotionEffectType, Integer> effects = new LinkedHashMap<>();
    private double health = 20;

    public LivingEntity(EntityType type, UUID uniqueId, Location location) {
        super(type, uniqueId, location);
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double health) {
        // Any value is stored here, where Spigot throws IllegalArgumentException for health below
        // 0 or above the maximum.
        this.health = health;
        Bukkit.getServer().out("[" + getName() + "] health " + health);
    }

    @Override
    public double getMaxHealth() {
        // This is fixed at 20, whereas Spigot reads it from the entity's max-health attribute,
        // which can change.
        return 20;
    }

    public boolean addPotionEffects(Collection<PotionEffect> newEffects) {
        for (PotionEffect effect : newEffects) {
            effects.put(effect.getType(), effect.getDuration());
            Bukkit.getServer().out("[" + getName() + "] effect " + effect.getType() + " for " + effect.getDuration() + " ticks");
        }
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        if (effects.remove(type) != null) {
            Bukkit.getServer().out("[" + getName() + "] effect " + type + " removed");
        }
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    /** One tick of the effects' time: those that run out end. */
    public void tickEffects() {
        for (PotionEffectType type : new ArrayList<>(effects.keySet())) {
            int left = effects.get(type) - 1;
            if (left > 0) {
                effects.put(type, left);
            } else {
                effects.remove(type);
                Bukkit.getServer().out("[" + getName() + "] effect " + type + " ended");
            }
        }
    }
}
