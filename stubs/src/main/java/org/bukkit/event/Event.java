// Stand-in for the Bukkit API: something that happened, handed to the listeners registered for it; the cancelled flag serves the events that are Cancellable.
package org.bukkit.event;

public abstract class Event {
    /**
     * Unlike in Bukkit, every event here carries this flag.
     */
    private boolean cancelled;

    public abstract HandlerList getHandlers();

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
