package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Minecraft server. */
public class Server {
    final List<Player> players = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Runnable, long[]> tasks = new HashMap<>();
    private final JavaPlugin plugin;
    private long ticks;

    public Server(JavaPlugin plugin) {
        Bukkit.server = this;
        this.plugin = plugin;
        plugin.onEnable();
    }

    public Server getPluginManager() { return this; }
    /**
     * The plugin argument is ignored and handlers run in registration order, with none of Bukkit's
     * priorities.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.put(task, new long[] {ticks + delay, period});
    }

    public void callEvent(Object event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    public Player join(String name) {
        Player player = Bukkit.getPlayer(name);
        if (player == null) {
            players.add(player = new Player(name));
        }
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void die(Player player) {
        callEvent(new PlayerDeathEvent(player));
        // Respawn follows death at once, whereas Bukkit fires it only when the player later
        // respawns.
        callEvent(new PlayerRespawnEvent(player));
    }

    public boolean dispatchCommand(Player player, String line) {
        String[] words = line.split(" ");
        // Any command word goes to the single plugin, whereas Bukkit looks up the registered
        // command.
        return plugin.onCommand(player, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void performTicks(long count) {
        // Time moves only in this call, unlike a running server.
        for (long end = ticks + count; ticks < end; ticks++) {
            tasks.forEach((task, times) -> {
                if (times[0] == ticks) {
                    times[0] += times[1];
                    task.run();
                }
            });
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server((JavaPlugin) Class.forName(args[0]).getConstructor().newInstance());
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String[] words = input.nextLine().split(" ", 2);
            switch (words[0]) {
                case "join" -> server.join(words[1]);
                case "die" -> server.die(Bukkit.getPlayer(words[1]));
                case "ticks" -> server.performTicks(Long.parseLong(words[1]));
                default -> server.dispatchCommand(Bukkit.getPlayer(words[0]), words[1].substring(1));
            }
        }
    }
}
