// Stand-in for the Bukkit API: an event about an entity.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * All subclasses share this HandlerList, unlike Bukkit's per-class lists.
 */
public abstract class EntityEvent extends Event {
    private static final HandlerList HANDLERS = new HandlerList();
    protected final Entity entity;

    protected EntityEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }
}
