/*
 * On enable, writes the default config, reads its password into a static field, hands the login
 * command to LoginCommand and registers LoginListener with the plugin manager.
 */
package loginpassword;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.bukkit.plugin.java.JavaPlugin;

public class LoginPassword extends JavaPlugin {

    /**
     * A concurrent key set, so several threads can add and remove entries without extra locking.
     */
    public static final Set<UUID> toAuthenticate = ConcurrentHashMap.newKeySet();
    public static String password;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        password = getConfig().getString("password");
        getCommand("login").setExecutor(new LoginCommand());
        getServer().getPluginManager().registerEvents(new LoginListener(), this);
    }
}
