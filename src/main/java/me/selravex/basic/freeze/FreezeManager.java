/*
 * Declares setters and queries for per-player freeze and panic flags, plus a method to print
 * freeze details to a target player.
 */
package me.selravex.basic.freeze;

import org.bukkit.entity.Player;

public interface FreezeManager {
    void freezePlayer(Player player, boolean freeze);

    boolean getFreeze(Player player);

    void panicPlayer(Player player, boolean panic);

    boolean getPanic(Player player);

    void printFreezeDetail(Player target);
}
