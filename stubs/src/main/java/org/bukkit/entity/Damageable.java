// Stand-in for the Spigot API (see README).
package org.bukkit.entity;

public interface Damageable {
    double getHealth();

    void setHealth(double health);

    double getMaxHealth();
}
