// Stand-in for the Bukkit server API (stubs/), written from the plug-in's own calls.
package org.bukkit.event;

/** Holds the cancel flag that the server reads after the handlers have run. */
public abstract class Event {

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
