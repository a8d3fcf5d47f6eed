/*
 * Sets the walk or fly speed of a named online player to a decimal amount and confirms it to the
 * sender, and also to the target when the target is someone else. The arguments are checked in a
 * chain of else-if branches: target online, type present, amount present, amount numeric. The
 * arguments are read only after every check passes. Amounts above 1.0 are rejected, and a second
 * argument other than walk or fly changes nothing but still returns true.
 */
package me.selravex.basic.command.EssentialsModule;

import java.util.Locale;
import java.util.TimeZone;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.utils.JavaUtils;

import org.apache.commons.lang.time.FastDateFormat;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpeedCommand implements CommandExecutor {

    private final BasicPlugin plugin;

    public final FastDateFormat MTH_DAY_YEAR_TIME_AMPM = FastDateFormat.getInstance("MM/dd/yy h:mm a", TimeZone.getTimeZone("EST"), Locale.ENGLISH);

    public SpeedCommand(BasicPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only player can execute this command.");
            return true;
        }

        Player player = (Player) sender;

        if (args.length == 0) {
            player.sendMessage(ChatColor.RED + "/speed <player> <walk|fly> <amount> (DEFAULT SPEED: 0.2)");
            return true;
        } else if (Bukkit.getPlayer(args[0]) == null) {
            player.sendMessage(ChatColor.RED + "Player does not exist or not online.");
            return true;
        } else if (args.length >= 1 && args.length < 2) {
            player.sendMessage(ChatColor.RED + "Please enter the different speed type. " + ChatColor.GRAY + "(Walk | Fly)");
            return true;
        } else if (args.length >= 2 && args.length < 3) {
            player.sendMessage(ChatColor.RED + "Please enter an amount");
            return true;
        } else if (JavaUtils.tryParseDouble(args[2]) == null) {
            player.sendMessage(ChatColor.RED + "The amount must be a number.");
            return true;
        }

        Player target = Bukkit.getPlayer(args[0]);
        double amount = JavaUtils.tryParseDouble(args[2]);

        // Only an upper bound is checked: 0.2, the default named in the usage text, passes, while
        // 1.5 is rejected here.
        if (amount > 1.0) {
            player.sendMessage(ChatColor.RED + "Speed POWER is too high. Please lower it down.");
            return true;
        }

        if (args[1].equalsIgnoreCase("walk")) {
            // The value is narrowed to float because the speed setters take a float, so 0.35
            // becomes 0.35f.
            target.setWalkSpeed((float) amount);
            if (target.equals(player))
                player.sendMessage(ChatColor.YELLOW + "Your Walk Speed is now " + ChatColor.GOLD + amount);
            else {
                player.sendMessage(ChatColor.YELLOW + target.getName() + "'s Walk Speed is now " + ChatColor.GOLD + amount);
                target.sendMessage(ChatColor.YELLOW + "Your Walk Speed is now " + ChatColor.GOLD + amount);
            }
        } else if (args[1].equalsIgnoreCase("fly")) {
            target.setFlySpeed((float) amount);
            if (target.equals(player))
                player.sendMessage(ChatColor.YELLOW + "Your Flight Speed is now " + ChatColor.GOLD + amount);
            else {
                player.sendMessage(ChatColor.YELLOW + target.getName() + "'s Flight Speed is now " + ChatColor.GOLD + amount);
                target.sendMessage(ChatColor.YELLOW + "Your Flight Speed is now " + ChatColor.GOLD + amount);
            }
        }
        return true;
    }

}
