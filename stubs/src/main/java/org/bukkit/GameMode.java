// Stand-in for the Bukkit API: a player's game mode.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE;

    public int getValue() {
        return ordinal();
    }

    public static GameMode getByValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : null;
    }
}
