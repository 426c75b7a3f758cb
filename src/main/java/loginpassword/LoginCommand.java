/*
 * Handles /login, where a single argument equal to LoginPassword.password removes the player from
 * the shared toAuthenticate set and so lifts LoginListener's restrictions.
 */
package loginpassword;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LoginCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-players are ignored; returning true keeps Bukkit from printing usage.
        if (!(sender instanceof Player)) return true;
        Player player = (Player) sender;

        if (!LoginPassword.toAuthenticate.contains(player.getUniqueId())) {
            player.sendMessage("§cYou are already logged in.");
            return true;
        }

        if (args.length != 1) {
            player.sendMessage("§cUsage: /login <password>");
            return true;
        }

        // A wrong password leaves the player in the set, so retries work until the join countdown
        // kicks them.
        if (args[0].equals(LoginPassword.password)) {
            LoginPassword.toAuthenticate.remove(player.getUniqueId());
            player.sendMessage("§aLogin successful! Welcome to Suffer SMP 3.0!");
        } else {
            player.sendMessage("§cIncorrect password!");
        }
        return true;
    }
}
