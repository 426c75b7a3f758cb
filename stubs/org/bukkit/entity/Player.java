// Bukkit stand-in: keeps what the player would see.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    public int level;
    public float exp;
    public String location = "0 64 0";
    private final UUID id = UUID.randomUUID();

    /**
     * Messages and kicks are only recorded in the list, never sent.
     */
    public void sendMessage(String message) { messages.add(message); }
    public void kickPlayer(String message) { messages.add("kick: " + message); }
    public void setLevel(int level) { this.level = level; }
    public void setExp(float exp) { this.exp = exp; }
    public UUID getUniqueId() { return id; }
}
