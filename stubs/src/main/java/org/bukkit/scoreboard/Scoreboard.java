package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Bukkit's Scoreboard. */
public class Scoreboard {
    private final Map<String, Objective> objectives = new HashMap<>();

    public Objective getObjective(String name) { return objectives.get(name); }

    public Objective getObjective(DisplaySlot slot) {
        return objectives.values().stream().filter(o -> o.displaySlot == slot).findFirst().orElse(null);
    }

    /**
     * Returns the existing objective for a taken name, where Bukkit throws
     * IllegalArgumentException.
     */
    public Objective registerNewObjective(String name, String criteria, String displayName) {
        return objectives.computeIfAbsent(name, n -> new Objective());
    }
}
