// Stand-in for the Bukkit API: a thrown splash potion and its effects.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.projectiles.ProjectileSource;

public class ThrownPotion extends Projectile {
    private final Collection<PotionEffect> effects;

    public ThrownPotion(Location location, ProjectileSource shooter, Collection<PotionEffect> effects) {
        super(location, shooter);
        this.effects = effects;
    }

    public Collection<PotionEffect> getEffects() {
        return effects;
    }
}
