/*
 * Contract for private messaging: sending, replying, ignoring, per-player opt-in, and an upkeep
 * task started through messageTask.
 */
package me.selravex.basic.command.ChatModule.message;

import org.bukkit.entity.Player;

public interface MessageManager {

    void send(Player player, Player target, String msg);

    void reply(Player player, String msg);

    void ignore(Player player, Player target);

    void setPrivateMessage(Player player, boolean enabled);

    boolean getPrivateMessage(Player player);

    void messageTask();
}
