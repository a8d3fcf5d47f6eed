/*
 * Enforces the frozen state kept by the freeze manager through three hooks. Movement is undone for
 * frozen players, each tick hands every frozen online player to the manager's detail message, and
 * a frozen player's quit is reported to holders of the command.freeze permission. The listener
 * keeps no state of its own; every check asks the manager.
 */
package me.selravex.basic.freeze;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.Configuration;
import me.selravex.basic.event.TickEvent;
import me.selravex.basic.utils.ColourUtil;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Holds frozen players in place, reminds them every tick (Freeze limits it to once per 3 s) and
 * tells staff when one quits.
 */
public class FreezeListener implements Listener {
    private BasicPlugin plugin;

    public FreezeListener(BasicPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        Location from = event.getFrom();
        Location to = event.getTo();
        // Looking around is allowed; only a change of position is set back.
        if (plugin.getFreezeManager().getFreeze(event.getPlayer())
                && (from.getX() != to.getX() || from.getY() != to.getY() || from.getZ() != to.getZ())) {
            // Only frozen players whose position changed reach this line; the destination becomes
            // the start, so they stay on the spot.
            event.setTo(from);
        }
    }

    @EventHandler
    public void onTick(TickEvent event) {
        for (Player online : Bukkit.getOnlinePlayers()) {
            // This runs once per tick for each frozen online player; how often a message actually
            // appears is up to printFreezeDetail.
            if (plugin.getFreezeManager().getFreeze(online)) {
                plugin.getFreezeManager().printFreezeDetail(online);
            }
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        if (!plugin.getFreezeManager().getFreeze(event.getPlayer())) {
            return;
        }
        for (Player online : Bukkit.getOnlinePlayers()) {
            if (online.hasPermission("command.freeze")) {
                // The placeholder is filled with the quitting player's name before colour codes
                // are turned into colours.
                online.sendMessage(ColourUtil.colour(Configuration.FREEZE_QUIT.replace("%player%", event.getPlayer().getName())));
            }
        }
    }
}
