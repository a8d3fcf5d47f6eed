// Stand-in for the Bukkit API: what can launch a projectile.
package org.bukkit.projectiles;

public interface ProjectileSource {
}
