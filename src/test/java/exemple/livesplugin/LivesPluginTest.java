/*
 * Drives LivesPlugin through the test Server by joining, killing, ticking and commanding players,
 * then reads each player's lives as their score in the tab-list objective.
 */
package exemple.livesplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.Test;

public class LivesPluginTest {
    /**
     * JUnit builds a new test instance per method, so each test gets a fresh server with the
     * plugin already enabled by the constructor.
     */
    private final Server server = new Server(new LivesPlugin());

    private static int lives(Player player) {
        return player.getScoreboard().getObjective(DisplaySlot.PLAYER_LIST).getScore(player.getName()).getScore();
    }

    @Test
    public void joiningGivesThreeLivesOnceAndEachHourOneMore() {
        Player alex = server.join("Alex");
        server.die(alex);
        Player sam = server.join("Sam");
        // Rejoining returns the same Player object, and the lost life must stay lost rather than
        // reset to three.
        assertEquals(2, lives(server.join("Alex")));
        // These ticks cover 0 to 71999, so the test expects the first hourly life only when tick
        // 72000 runs on the next single tick.
        server.performTicks(72000);
        assertEquals(2, lives(alex));
        server.performTicks(1);
        assertEquals(3, lives(alex));
        assertEquals(4, lives(sam));
        // Enabling a second instance on the same server must make one death cost Sam two lives, 4
        // to 2.
        new LivesPlugin().onEnable();
        server.die(sam);
        assertEquals(2, lives(sam));
    }

    @Test
    public void giveLifeMovesOneLifeWhileTheSenderKeepsOne() {
        Player alex = server.join("Alex");
        Player sam = server.join("Sam");
        // Name lookup ignores case, so 'sam' counts: Alex goes 3 to 2 to 1, and the third transfer
        // is refused.
        server.dispatchCommand(alex, "givelife sam");
        server.dispatchCommand(alex, "givelife Sam");
        server.dispatchCommand(alex, "givelife Sam");
        assertEquals(1, lives(alex));
        assertEquals(5, lives(sam));
        assertEquals("\u00a7cYou don't have enough lives to transfer!", alex.getLastMessage());
        server.dispatchCommand(alex, "givelife Nobody");
        assertEquals("\u00a7cPlayer not found!", alex.getLastMessage());
        assertFalse(server.dispatchCommand(alex, "givelife"));
    }

    @Test
    public void deathsCostALifeOutsideCreativeAndTheLastMakesAGhost() {
        Player alex = server.join("Alex");
        alex.setGameMode(GameMode.CREATIVE);
        server.die(alex);
        assertEquals(3, lives(alex));
        assertEquals(GameMode.SURVIVAL, alex.getGameMode());
        server.die(alex);
        server.die(alex);
        server.die(alex);
        assertEquals(0, lives(alex));
        assertEquals(GameMode.SPECTATOR, alex.getGameMode());
    }
}
