// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Has no setMessage, unlike Bukkit, so the command text cannot be changed.
 */
public class PlayerCommandPreprocessEvent extends PlayerEvent {}
