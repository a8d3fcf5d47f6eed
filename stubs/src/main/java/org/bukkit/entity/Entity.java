// Stand-in for the Bukkit API: a thing in a world with a place and a velocity.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

/**
 * teleport here moves the entity and returns true every time, even after remove, whereas
 * CraftBukkit returns false for a dead entity or one carrying a passenger.
 */
public class Entity {
    private final UUID id;
    protected Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private boolean removed;

    public Entity(UUID id, Location location) {
        this.id = id;
        this.location = location;
    }

    public UUID getUniqueId() {
        return id;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Vector getVelocity() {
        return new Vector(velocity.getX(), velocity.getY(), velocity.getZ());
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public boolean teleport(Location to) {
        location = to.clone();
        return true;
    }

    public void remove() {
        removed = true;
    }

    public boolean isDead() {
        return removed;
    }
}
