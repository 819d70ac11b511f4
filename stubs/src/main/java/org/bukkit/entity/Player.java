package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

/** Stand-in for Bukkit's Player, printing messages sent to it. */
public class Player implements CommandSender {
    private final String name;
    private GameMode gameMode = GameMode.SURVIVAL;
    /**
     * Null until set, whereas Bukkit starts each player on the main scoreboard.
     */
    private Scoreboard scoreboard;
    private String lastMessage;

    public Player(String name) { this.name = name; }
    public String getName() { return name; }
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public GameMode getGameMode() { return gameMode; }
    public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
    public Scoreboard getScoreboard() { return scoreboard; }
    public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
        lastMessage = message;
    }

    public String getLastMessage() { return lastMessage; }
}
