// Stand-in for the Bukkit API: a sound a player can be played.
package org.bukkit;

public enum Sound {
    NOTE_PLING
}
