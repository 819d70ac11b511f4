/*
 * Keeps an in-memory lives count per player UUID and shows it in the tab list through one shared
 * scoreboard. Joining seeds new players with three lives, and an hourly repeating task adds one to
 * everyone online. The givelife command moves one life between players. Deaths outside creative
 * and spectator remove a life, and the last one turns the player into a spectator. Respawning
 * restores survival mode only while lives remain. Every change to the map is followed by
 * updateTabList, so the displayed score follows the map.
 */
package exemple.livesplugin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class LivesPlugin extends JavaPlugin implements Listener {
    /**
     * Lives keyed by UUID so counts survive name changes; the map is never saved, so every count
     * starts over when the plugin is enabled.
     */
    private Map<UUID, Integer> livesMap;
    private ScoreboardManager scoreboardManager;
    private Scoreboard scoreboard;

    @Override
    public void onEnable() {
        livesMap = new HashMap<>();
        scoreboardManager = Bukkit.getScoreboardManager();
        // One scoreboard is created here and shared by every player, so all players see the same
        // lives column.
        scoreboard = scoreboardManager.getNewScoreboard();
        // Players already online when the plugin is enabled never fire a join event, so they are
        // seeded with three lives here.
        for (Player player : Bukkit.getOnlinePlayers()) {
            livesMap.put(player.getUniqueId(), 3);
        }

        getServer().getPluginManager().registerEvents(this, this);

        // Tarea programada para dar vidas cada hora (20 ticks * 60 segundos * 60 minutos = 72000 ticks)
        Bukkit.getScheduler().runTaskTimer(this, () -> {
            for (Player player : Bukkit.getOnlinePlayers()) {
                UUID playerId = player.getUniqueId();
                livesMap.put(playerId, livesMap.getOrDefault(playerId, 0) + 1);
                updateTabList(player);
                player.sendMessage(ChatColor.GREEN + "You gained one life per hour spent in the game!");
            }
        }, 72000L, 72000L);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only an exact single-argument call from an in-game player is handled; anything else
        // returns false, which makes Bukkit show the command's usage text.
        if (cmd.getName().equalsIgnoreCase("givelife") && args.length == 1 && sender instanceof Player) {
            Player senderPlayer = (Player) sender;
            Player targetPlayer = Bukkit.getPlayer(args[0]);
            if (targetPlayer != null) {
                UUID senderId = senderPlayer.getUniqueId();
                UUID targetId = targetPlayer.getUniqueId();
                // The sender must have more than one life, so a transfer never leaves them below
                // one; for example, sender 3 and target 2 become 2 and 3.
                if (livesMap.containsKey(senderId) && livesMap.get(senderId) > 1) {
                    livesMap.put(senderId, livesMap.get(senderId) - 1);
                    livesMap.put(targetId, livesMap.getOrDefault(targetId, 0) + 1);
                    updateTabList(senderPlayer);
                    updateTabList(targetPlayer);
                    senderPlayer.sendMessage(ChatColor.GREEN + "You give life to " + targetPlayer.getName());
                    targetPlayer.sendMessage(ChatColor.GREEN + senderPlayer.getName() + " gives life to you");
                } else {
                    senderPlayer.sendMessage(ChatColor.RED + "You don't have enough lives to transfer!");
                }
            } else {
                senderPlayer.sendMessage(ChatColor.RED + "Player not found!");
            }
            // Returns true even after the error messages, because the command itself was
            // recognised.
            return true;
        }
        return false;
    }

    private void giveLife(Player sender, Player target) {
        UUID targetId = target.getUniqueId();
        livesMap.put(targetId, livesMap.getOrDefault(targetId, 0) + 1);
        updateTabList(target);
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        UUID playerId = player.getUniqueId();

        // Rejoining players keep their count; only unseen UUIDs get the starting three.
        if (!livesMap.containsKey(playerId)) {
            livesMap.put(playerId, 3); // Vidas iniciales para nuevos jugadores
        }

        updateTabList(player);
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();
        UUID playerId = player.getUniqueId();

        GameMode gameMode = player.getGameMode();
        if (gameMode == GameMode.SPECTATOR || gameMode == GameMode.CREATIVE) {
            // Los jugadores en modo espectador o creativo no pierden vidas al morir
            return;
        }

        // A count above one just drops by one, so 3 becomes 2.
        if (livesMap.getOrDefault(playerId, 0) > 1) {
            int lives = livesMap.get(playerId) - 1;
            livesMap.put(playerId, lives);
            updateTabList(player); // Actualizar el scoreboard
        } else {
            // At one life, the player drops to 0 and is switched to spectator here.
            int lives = livesMap.getOrDefault(playerId, 0) -1;
            livesMap.put(playerId, lives);
            updateTabList(player); // Actualizar el scoreboard
            player.setGameMode(GameMode.SPECTATOR);
            player.sendMessage(ChatColor.RED + "You lose all lifes! Now you are a gohst.");
        }
    }

    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent event) {
        Player player = event.getPlayer();
        UUID playerId = player.getUniqueId();

        // A player with no entry, or with lives left, goes back to survival; at zero they keep the
        // spectator mode set on death.
        if (!livesMap.containsKey(playerId) || livesMap.get(playerId) > 0) {
            player.setGameMode(GameMode.SURVIVAL);
        }
    }

    private void updateTabList(Player player) {
        Objective objective = scoreboard.getObjective("lives");
        // The "lives" objective is registered lazily on the first update and reused afterwards,
        // since registering the same name twice is not allowed.
        if (objective == null) {
            objective = scoreboard.registerNewObjective("lives", "dummy", ChatColor.RED + "Lives");
            objective.setDisplaySlot(DisplaySlot.PLAYER_LIST);
        }

        UUID playerId = player.getUniqueId();
        if (livesMap.containsKey(playerId)) {
            int lives = livesMap.get(playerId);
            // Scores are stored under the player's current name, not the UUID.
            Score score = objective.getScore(player.getName());
            score.setScore(lives);
        }

        player.setScoreboard(scoreboard);
    }
}
