// Bukkit stand-in: one base for the player events.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {
    public Player player;
    public String detail;
    public boolean cancelled;

    public Player getPlayer() { return player; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
    public String getMessage() { return detail; }
    /**
     * Returns a String, where Bukkit's getFrom returns a Location.
     */
    public String getFrom() { return player.location; }
    public String getTo() { return detail; }
}
