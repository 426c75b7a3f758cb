/*
 * On join, each player's UUID enters the shared toAuthenticate set and a once-per-second task
 * counts down 60 seconds on the experience bar, kicking them if still in the set at zero. While in
 * the set, moves, chat and every command but /login are cancelled. Removal by LoginCommand ends
 * both.
 */
package loginpassword;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class LoginListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        LoginPassword.toAuthenticate.add(player.getUniqueId());

        player.sendMessage("§ePlease use §f/login <password> §eto enter §6Suffer SMP 3.0");

        // Fixed timeout, written to the config
        final int timeout = 60;
        JavaPlugin plugin = JavaPlugin.getPlugin(LoginPassword.class);
        // Each join overwrites login-timeout and saves the config; the value is not read back
        // here.
        plugin.getConfig().set("login-timeout", timeout);
        plugin.saveConfig();

        player.setLevel(timeout);
        player.setExp(1.0f);

        // The first run is 20 ticks after join, then every 20 ticks.
        new BukkitRunnable() {
            private int timeLeft = timeout;

            @Override
            public void run() {
                // Logged in: clear the bar and stop the task.
                if (!LoginPassword.toAuthenticate.contains(player.getUniqueId())) {
                    player.setLevel(0);
                    player.setExp(0f);
                    cancel();
                    return;
                }

                timeLeft--;
                player.setLevel(timeLeft);
                // After 15 runs timeLeft is 45, so the bar shows 45/60 = 0.75.
                player.setExp((float) timeLeft / timeout);

                if (timeLeft <= 0) {
                    // The kick text comes from the config key kick-message.
                    player.kickPlayer(plugin.getConfig().getString("kick-message"));
                    cancel();
                }
            }
        }.runTaskTimer(plugin, 20L, 20L);
    }

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        if (LoginPassword.toAuthenticate.contains(event.getPlayer().getUniqueId())) {
            // Moves whose target equals the start location pass; others are cancelled.
            if (!event.getFrom().equals(event.getTo())) {
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        if (LoginPassword.toAuthenticate.contains(event.getPlayer().getUniqueId())) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent event) {
        // For example, "/login abc" splits to "/login" and passes, while "/spawn" is cancelled.
        if (LoginPassword.toAuthenticate.contains(event.getPlayer().getUniqueId())) {
            // Only the /login command itself passes.
            if (!event.getMessage().split(" ")[0].equals("/login")) {
                event.setCancelled(true);
            }
        }
    }
}
