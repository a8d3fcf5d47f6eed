// Stand-in for the Bukkit API: an event about a player.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * All subclasses share this HandlerList, unlike Bukkit's per-class lists.
 */
public abstract class PlayerEvent extends Event {
    private static final HandlerList HANDLERS = new HandlerList();
    protected final Player player;

    protected PlayerEvent(Player player) {
        this.player = player;
    }

    public final Player getPlayer() {
        return player;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }
}
