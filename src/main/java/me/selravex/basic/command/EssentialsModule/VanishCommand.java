/*
 * Toggles vanish for the sending player, or for an online player named in the first argument,
 * using the vanish flag on that player's Profile. The result is announced with the configured
 * vanish messages. Profile.setVanish receives the Player as well as the new value. No permission
 * is checked here, and console senders are refused.
 */
package me.selravex.basic.command.EssentialsModule;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.Configuration;
import me.selravex.basic.profile.Profile;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VanishCommand implements CommandExecutor {
	
    private final BasicPlugin plugin;
	
	public VanishCommand(BasicPlugin plugin) {
		this.plugin = plugin;
	}
	
	@Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only player can execute this command.");
            return true;
        }

        Player player = (Player) sender;
        Profile playerProfile = plugin.getProfileManager().getUser(player.getUniqueId());

        if(args.length == 0) {
            // The message is sent before the profile changes, and it reports the state the toggle
            // is about to set.
            if(playerProfile.isVanish()) {
                player.sendMessage(Configuration.VANISH_FALSE);
                playerProfile.setVanish(player, false);
                return true;
            } else {
                player.sendMessage(Configuration.VANISH_TRUE);
                playerProfile.setVanish(player, true);
                return true;
            }
        }
        
        // An unknown or offline name ends the command silently, with no message, and returns true.
        if(Bukkit.getPlayer(args[0]) == null || !Bukkit.getPlayer(args[0]).isOnline()) {
            return true;
        }
        
        Player target = Bukkit.getPlayer(args[0]);
        Profile targetProfile = plugin.getProfileManager().getUser(target.getUniqueId());
        
        if(targetProfile.isVanish()) {
            // When the toggle is for someone else, only the sender is messaged, with the target's
            // name added in grey.
            player.sendMessage(Configuration.VANISH_FALSE + ChatColor.GRAY + " (" + target.getName() + ")");
            targetProfile.setVanish(target, false);
            return true;
        } else {
            player.sendMessage(Configuration.VANISH_TRUE + ChatColor.GRAY + " (" + target.getName() + ")");
            targetProfile.setVanish(target, true);
        }
       
        return true;
	}		
}
