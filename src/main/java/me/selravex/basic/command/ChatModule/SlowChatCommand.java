/*
 * Toggles a slow-chat mode and, while it is on, lets each player chat only once per SPAM_DELAY
 * seconds. The command flips the shared static flag and the chat listener reads it, so the command
 * object and the listening object need not be the same. Only messages that get through update a
 * player's timestamp.
 */
package me.selravex.basic.command.ChatModule;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.Configuration;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class SlowChatCommand implements CommandExecutor, Listener {

    /**
     * Static, as MuteChatCommand.isChatLocked is: one instance runs the command and another listens.
     */
    public static AtomicBoolean isChatSlowed = new AtomicBoolean(false);

    private BasicPlugin plugin;
    /**
     * When each player last chatted while slow chat was on, in epoch milliseconds.
     */
    private HashMap<UUID, Long> lastMessage;

    public SlowChatCommand(BasicPlugin plugin) {
        this.plugin = plugin;
        this.lastMessage = new HashMap<>();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Any call toggles the mode, whatever the arguments. The same broadcast is sent when
        // turning it on and when turning it off.
        isChatSlowed.set(!isChatSlowed.get());
        Bukkit.broadcastMessage(Configuration.SLOW_CHAT_MSG);
        return true;
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        if (!isChatSlowed.get()) {
            return;
        }
        Player player = event.getPlayer();
        Long last = lastMessage.get(player.getUniqueId());
        // Configuration.SPAM_DELAY is read as seconds.
        if (last != null && System.currentTimeMillis() - last < TimeUnit.SECONDS.toMillis(Configuration.SPAM_DELAY)) {
            // Example: with SPAM_DELAY 3 and a last message 2000 ms ago, 2000 < 3000, so this
            // message is cancelled. At 3000 ms or later it passes.
            event.setCancelled(true);
            player.sendMessage(Configuration.SPAM_MSG);
            return;
        }
        // Cancelled messages return before this line, so repeated attempts do not push the wait
        // further out.
        lastMessage.put(player.getUniqueId(), System.currentTimeMillis());
    }
}
