/*
 * Toggles the message-sound flag on the sending player's Profile and confirms the new state in
 * chat. It follows the same read-then-invert pattern as the social-spy toggle. Consoles are
 * rejected with true, and any argument falls through to the usage line and false.
 */
package me.selravex.basic.command.ChatModule.message.command;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.profile.Profile;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TogglePrivateMessageSoundCommand implements CommandExecutor {

    private BasicPlugin plugin;

    public TogglePrivateMessageSoundCommand(BasicPlugin main) {
        this.plugin = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only player can execute this command,");
            return true;
        }

        Player player = (Player) sender;
        Profile profile = plugin.getProfileManager().getUser(player.getUniqueId());
        if (args.length == 0) {
            // A true flag is cleared and reported as Off, and otherwise it is set and reported as
            // On, so the chat text always matches the value stored after the call.
            if (profile.isMessageSoundOn()) {
                profile.setMessageSoundOn(false);
                player.sendMessage(ChatColor.YELLOW + "Private messages Sound " + ChatColor.RED + "Off.");
            } else {
                profile.setMessageSoundOn(true);
                player.sendMessage(ChatColor.YELLOW + "Private messages Sound " + ChatColor.GREEN + "On.");
            }
            return true;
        }

        player.sendMessage(ChatColor.RED + "Usage: /toggleprivatemessagesound");
        return false;
    }

}
