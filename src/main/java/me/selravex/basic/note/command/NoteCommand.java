/*
 * Runs "/note add|remove|check <player> [text]" for players only. It checks the argument count,
 * requires the target to be online and then hands off to the plugin's NoteManager. An unknown
 * subcommand returns false.
 */
package me.selravex.basic.note.command;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.note.NoteManager;
import me.selravex.basic.note.NoteObject;

import net.md_5.bungee.api.ChatColor;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NoteCommand implements CommandExecutor{

	private BasicPlugin plugin;

	public NoteCommand(BasicPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only player can run this command.");
			return true;
		}
		Player player = (Player)sender;

		// args[0] is the subcommand and args[1] the target; text is optional, so "/note add Steve"
		// stores an empty note.
		if(args.length < 2) {
			player.sendMessage(ChatColor.RED + "Usage: /note <add|remove|check> <player> <note>");
			return true;
		}

		if (Bukkit.getPlayer(args[1]) == null || !Bukkit.getPlayer(args[1]).isOnline()) {
			player.sendMessage(ChatColor.RED + "Player not online.");
			return true;
		}

		Player target = Bukkit.getPlayer(args[1]);
		NoteManager noteManager = plugin.getNoteManager();
		if(args[0].equalsIgnoreCase("add")) {
			// Joins args from index 2 to the end with spaces: ["add","Steve","x","ray"] gives "x
			// ray".
			String notes = StringUtils.join(args, ' ', 2, args.length);
			String date = "";
			
			NoteObject noteObject = new NoteObject(player.getName(), target.getName(), notes, date);
			noteManager.addNote(noteObject);
			player.sendMessage(ChatColor.GREEN + "Note has been created.");
			return true;
		} else if (args[0].equalsIgnoreCase("remove")) {
			// The confirmation is sent even when the target had no note, since removeNote does
			// nothing in that case.
			noteManager.removeNote(target);
			player.sendMessage(ChatColor.GREEN + "Note has been removed.");
			return true;
		} else if (args[0].equalsIgnoreCase("check")) {
			noteManager.checkNote(player, target);
			return true;
		}
		// Returning false makes Bukkit show the usage registered for the command.
		return false;
	}
}
