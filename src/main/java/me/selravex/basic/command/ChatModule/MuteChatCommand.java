/*
 * Toggles a global chat lock kept in a static flag that other code can read. The configured unlock
 * or lock message is broadcast before the flag is flipped.
 */
package me.selravex.basic.command.ChatModule;

import java.util.concurrent.atomic.AtomicBoolean;

import me.selravex.basic.Configuration;
import me.selravex.basic.utils.ColourUtil;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MuteChatCommand implements CommandExecutor {

    public static AtomicBoolean isChatLocked = new AtomicBoolean(false);

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Acts only for the command named mutechat; any other command routed to this executor does
        // nothing but still returns true.
        if (command.getName().equalsIgnoreCase("mutechat")) {
            if (isChatLocked.get()) {
                Bukkit.broadcastMessage(ColourUtil.colour(Configuration.UNLOCKCHAT_MSG));
                isChatLocked.getAndSet(false);
            } else {
                Bukkit.broadcastMessage(ColourUtil.colour(Configuration.LOCKCHAT_MSG));
                isChatLocked.getAndSet(true);
            }
        }
        return true;
    }
}
