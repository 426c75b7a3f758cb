// Bukkit stand-in, also playing the absent server (getServer(), getPluginManager()); config stays in memory.
package org.bukkit.plugin.java;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.*;
import org.bukkit.scheduler.BukkitRunnable;

public abstract class JavaPlugin {
    public static final List<BukkitRunnable> tasks = new ArrayList<>();
    static final List<Listener> listeners = new ArrayList<>();
    static final Map<String, Command> commands = new HashMap<>();
    static JavaPlugin plugin;
    final FileConfiguration config = new FileConfiguration();

    public static class FileConfiguration extends Properties {
        public String getString(String key) { return getProperty(key); }
        public void set(String key, Object value) { put(key, String.valueOf(value)); }
    }

    public static JavaPlugin getPlugin(Class<?> type) { return plugin; }
    public void onEnable() {}
    public JavaPlugin getServer() { return this; }
    public JavaPlugin getPluginManager() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    public Command getCommand(String name) { return commands.computeIfAbsent(name, n -> new Command()); }
    public FileConfiguration getConfig() { return config; }
    /**
     * Does nothing here; Bukkit copies the bundled config.yml into the plugin folder when it is
     * absent.
     */
    public void saveDefaultConfig() {}
    public void saveConfig() {}

    public static void enable() throws Exception {
        Properties yml = new Properties();
        yml.load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
        // Reads config.yml as Java properties, not YAML, so only flat key: value lines are
        // understood.
        plugin.config.load(JavaPlugin.class.getResourceAsStream("/config.yml"));
        plugin.onEnable();
    }

    public static boolean call(PlayerEvent event, Player player, String detail) throws Exception {
        event.player = player;
        event.detail = detail;
        // Picks handlers by exact parameter class rather than by @EventHandler, so annotations and
        // event subclasses play no part.
        for (Listener listener : listeners)
            for (Method method : listener.getClass().getMethods())
                if (Arrays.equals(method.getParameterTypes(), new Class[] {event.getClass()}))
                    method.invoke(listener, event);
        if (event instanceof PlayerCommandPreprocessEvent && !event.cancelled) {
            String[] words = detail.substring(1).split(" ");
            Command command = commands.get(words[0]);
            if (command != null)
                command.executor.onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        return !event.cancelled;
    }

    public static void passSeconds(int seconds) {
        for (; seconds > 0; seconds--)
            for (BukkitRunnable task : tasks)
                if (!task.cancelled) task.run();
    }
}
