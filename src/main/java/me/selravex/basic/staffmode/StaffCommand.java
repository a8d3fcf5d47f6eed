/*
 * Toggles staff mode, either for the sending player or, when a name is given and the sender has
 * "command.staffmode.extra", for an online player with that name. Each toggle reads the profile's
 * staff flag and then calls the staff manager's removeStaff or addStaff. A sender that is not a
 * player is refused. Every path returns true, so Bukkit never shows the command's usage text.
 */
package me.selravex.basic.staffmode;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.Configuration;
import me.selravex.basic.profile.Profile;
import me.selravex.basic.utils.ColourUtil;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffCommand implements CommandExecutor
{
	
	private BasicPlugin plugin;
	
    public StaffCommand(BasicPlugin plugin)
    {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
		
		if (!(sender instanceof Player))
		{
			sender.sendMessage(ChatColor.RED + "Only player can run this command.");
			return true;
		}

		Player player = (Player)sender;

		// With no argument, the sender toggles their own mode, and this method checks no
		// permission.
		if (args.length < 1)
		{
			Profile profile = plugin.getProfileManager().getUser(player.getUniqueId());
			if (profile.isStaff())
			{
				player.sendMessage(Configuration.STAFF_FALSE);
				plugin.getStaffManager().removeStaff(player);
			} else
			{
				player.sendMessage(Configuration.STAFF_TRUE);
				plugin.getStaffManager().addStaff(player);
			}
			return true;
		}

		if (!player.hasPermission("command.staffmode.extra"))
		{
			player.sendMessage(ChatColor.RED + "No permission.");
			return true;
		}

		// Bukkit.getPlayer only finds online players and returns null when none matches, which the
		// next check handles.
		Player target = Bukkit.getPlayer(args[0]);

		if (target == null)
		{
			sender.sendMessage("§cCould not find player §f" + args[0] + "§6.");
			return true;
		}

		// Only the first argument is used; any further arguments are ignored.
		Profile profile = plugin.getProfileManager().getUser(target.getUniqueId());

		if (profile.isStaff())
		{
			player.sendMessage(ColourUtil.colour("&6Staff&7: &cFalsee &7(" + target.getName() + ")"));
			plugin.getStaffManager().removeStaff(target);

		} else
		{
			player.sendMessage(ColourUtil.colour("&6Staff&7: &aTrue &7(" + target.getName() + ")"));
			plugin.getStaffManager().addStaff(target);
		}

		return true;
    }

}
