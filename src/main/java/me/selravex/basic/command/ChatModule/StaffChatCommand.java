/*
 * Toggles the staff-chat flag on the sending player's profile and tells the player the new state
 * with a configured message.
 */
package me.selravex.basic.command.ChatModule;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.Configuration;
import me.selravex.basic.profile.Profile;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffChatCommand implements CommandExecutor {

    private BasicPlugin plugin;

    public StaffChatCommand(BasicPlugin plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console and other non-player senders have no player UUID to look up, so they are refused
        // before the profile lookup.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only player can run this command.");
            return true;
        }

        Player player = (Player)sender;
        // The profile is fetched by UUID from the plugin's profile manager, which holds the
        // per-player flag this command flips.
        Profile profile = this.plugin.getProfileManager().getUser(player.getUniqueId());

        // If the flag is on, it is turned off, and the reverse; each branch sends its configured
        // message and returns true.
        if (profile.isStaffchat()) {
            player.sendMessage(Configuration.STAFFCHAT_FALSE);
            profile.setStaffchat(false);
            return true;
        } else {
            player.sendMessage(Configuration.STAFFCHAT_TRUE);
            profile.setStaffchat(true);
            return true;
        }
    }
}
