package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.ScoreboardManager;

/** Stand-in for Bukkit's access to the running server. */
public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }
    public static Server getScheduler() { return server; }
    public static ScoreboardManager getScoreboardManager() { return new ScoreboardManager(); }
    public static List<Player> getOnlinePlayers() { return server.players; }

    /**
     * Whole names only, case ignored; Bukkit also falls back to a name prefix.
     */
    public static Player getPlayer(String name) {
        return server.players.stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }
}
