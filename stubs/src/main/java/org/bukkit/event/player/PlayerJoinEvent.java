// Stand-in for the Bukkit server API (stubs/), written from the plug-in's own calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {

    private String joinMessage;

    public PlayerJoinEvent(Player player, String joinMessage) {
        super(player);
        this.joinMessage = joinMessage;
    }

    public String getJoinMessage() {
        return joinMessage;
    }

    /** The server broadcasts this message after the event; null sends none. */
    public void setJoinMessage(String joinMessage) {
        this.joinMessage = joinMessage;
    }
}
