// Stand-in for the Bukkit API: an event about a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * All subclasses share this HandlerList, unlike Bukkit's per-class lists.
 */
public abstract class BlockEvent extends Event {
    private static final HandlerList HANDLERS = new HandlerList();
    protected final Block block;

    protected BlockEvent(Block block) {
        this.block = block;
    }

    public final Block getBlock() {
        return block;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }
}
