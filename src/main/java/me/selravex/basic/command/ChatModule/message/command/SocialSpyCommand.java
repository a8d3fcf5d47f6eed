/*
 * Toggles the social-spy flag on the sending player's Profile when run with no arguments and
 * reports the new state in chat. Console senders are refused with true, and any argument prints
 * the usage line and returns false, which makes Bukkit also show the command's own usage text.
 */
package me.selravex.basic.command.ChatModule.message.command;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.profile.Profile;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SocialSpyCommand implements CommandExecutor {

	private BasicPlugin plugin;

	public SocialSpyCommand(BasicPlugin main) {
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
			// The flag read here decides both the message and the write, so the reported state is
			// always the opposite of the value just read.
			if (profile.isSocialspy()) {
				player.sendMessage(ChatColor.GRAY + "Social Spy has been " + ChatColor.GREEN + "disable.");
				profile.setSocialspy(false);
			} else {
				player.sendMessage(ChatColor.GRAY + "Social Spy has been " + ChatColor.GREEN + "enabled.");
				profile.setSocialspy(true);
			}
			return true;
		}

		player.sendMessage(ChatColor.RED + "Usage: /socialspy");
		return false;
	}

}
