package me.selravex.basic.event;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired by BasicPlugin on the main thread every server tick.
 */
public class TickEvent extends Event
{
    /**
     * Bukkit needs both the instance getHandlers and the static getHandlerList, returning the same
     * list, before listeners can register for this event.
     */
    private static final HandlerList handlers = new HandlerList();

    @Override
    public HandlerList getHandlers()
    {
        return handlers;
    }

    public static HandlerList getHandlerList()
    {
        return handlers;
    }
}
