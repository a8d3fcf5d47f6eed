/*
 * Tracks frozen and panicked players in memory, keyed by UUID, and sends freeze alerts with a rate
 * limit. The two setters add or remove a player's flag, and the getters test membership, so
 * nothing survives a restart. sendMessage allows each player one batch of messages per three
 * seconds, tracked by a stored expiry time for each player.
 */
package me.selravex.basic.freeze;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import me.selravex.basic.Configuration;
import me.selravex.basic.utils.ColourUtil;

import org.bukkit.entity.Player;

public class Freeze implements FreezeManager {
    private ArrayList<UUID> frozen = new ArrayList<>();
    private ArrayList<UUID> panic = new ArrayList<>();
    /**
     * Maps a player UUID to the millisecond time before which further alerts are suppressed.
     */
    private final HashMap<UUID, Long> messageDelay = new HashMap<>();

    @Override
    public void freezePlayer(Player player, boolean freeze) {
        if (freeze) {
            frozen.add(player.getUniqueId());
        } else {
            frozen.remove(player.getUniqueId());
        }
    }

    @Override
    public void panicPlayer(Player player, boolean panicked) {
        if (panicked) {
            panic.add(player.getUniqueId());
        } else {
            panic.remove(player.getUniqueId());
        }
    }

    @Override
    public boolean getFreeze(Player player) {
        return frozen.contains(player.getUniqueId());
    }

    @Override
    public boolean getPanic(Player player) {
        return panic.contains(player.getUniqueId());
    }

    @Override
    public void printFreezeDetail(Player target) {
        this.sendMessage(target, Configuration.FREEZE_ALERT);
    }

    public void sendMessage(Player player, List<String> messages) {
        if (this.messageDelay.containsKey(player.getUniqueId())) {
            long lastUsage = this.messageDelay.get(player.getUniqueId());

            // The stored value is an expiry time, so a positive difference means the window is
            // still open. For example, a batch sent at t=1000 stores 4000, and a call at t=2500
            // gives 1500 > 0 and returns silently. At t=4000 the difference is 0, so the entry is
            // cleared and the messages are sent.
            if ((lastUsage - System.currentTimeMillis()) > 0) {

                return;
            } else {
                this.messageDelay.remove(player.getUniqueId());
            }
        }

        // Any entry still present would have returned above, so the key is absent here and this
        // always starts a fresh three-second window.
        this.messageDelay.putIfAbsent(player.getUniqueId(), System.currentTimeMillis() + 3000);

        for (String msg : messages) {
            player.sendMessage(ColourUtil.colour(msg));
        }
    }
}
