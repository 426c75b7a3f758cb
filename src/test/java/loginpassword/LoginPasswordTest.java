/*
 * Checks through the stub server that a player who joins cannot move, chat or run other commands
 * until /login succeeds. It also checks that such a player is kicked after sixty one-second ticks
 * without logging in.
 */
package loginpassword;

import static org.bukkit.plugin.java.JavaPlugin.*;
import static org.junit.Assert.*;

import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.junit.*;

public class LoginPasswordTest {

    @BeforeClass
    public static void enablePlugin() throws Exception {
        // Runs once for the class, and the plugin, listeners and tasks are static, so both tests
        // share one enabled plugin.
        enable();
    }

    @Test
    public void lock() throws Exception {
        Player player = new Player();
        call(new PlayerJoinEvent(), player, null);
        assertFalse(call(new PlayerMoveEvent(), player, "1 64 0"));
        assertFalse(call(new AsyncPlayerChatEvent(), player, "hi"));
        assertFalse(call(new PlayerCommandPreprocessEvent(), player, "/loginx"));
        call(new PlayerCommandPreprocessEvent(), player, "/login wrong");
        // Message 0 comes from the join, and the refused move, chat and command added none.
        assertEquals("§cIncorrect password!", player.messages.get(1));
        call(new PlayerCommandPreprocessEvent(), player, "/login changeme");
        assertTrue(call(new AsyncPlayerChatEvent(), player, "hi"));
    }

    @Test
    public void timeOut() throws Exception {
        Player player = new Player();
        call(new PlayerJoinEvent(), player, null);
        passSeconds(59);
        assertEquals(1, player.messages.size());
        passSeconds(1);
        assertEquals("kick: Login timed out.", player.messages.get(1));
    }
}
