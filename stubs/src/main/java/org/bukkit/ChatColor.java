package org.bukkit;

/** Stand-in for Bukkit's ChatColor. */
public enum ChatColor {
    /**
     * Only two of Bukkit's colours exist here.
     */
    GREEN("\u00a7a"), RED("\u00a7c");

    private final String code;

    ChatColor(String code) { this.code = code; }

    @Override
    public String toString() { return code; }
}
