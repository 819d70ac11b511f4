package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Bukkit's Objective. */
public class Objective {
    private final Map<String, Score> scores = new HashMap<>();
    DisplaySlot displaySlot;

    /**
     * Other objectives keep this slot too, unlike Bukkit.
     */
    public void setDisplaySlot(DisplaySlot slot) { displaySlot = slot; }
    public Score getScore(String entry) { return scores.computeIfAbsent(entry, e -> new Score()); }
}
