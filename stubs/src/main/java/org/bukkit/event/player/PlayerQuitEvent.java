// Stand-in for the Bukkit server API (stubs/), written from the plug-in's own calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {

    private String quitMessage;

    public PlayerQuitEvent(Player player, String quitMessage) {
        super(player);
        this.quitMessage = quitMessage;
    }

    public String getQuitMessage() {
        return quitMessage;
    }

    /** The server broadcasts this message after the event; null sends none. */
    public void setQuitMessage(String quitMessage) {
        this.quitMessage = quitMessage;
    }
}
