/*
 * Flips the sender's hide-staff flag in their profile. It then hides or shows each online player
 * whose profile marks them as staff, following the new flag, and reports the result.
 */
package me.selravex.basic.command.ExtraModule;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.Configuration;
import me.selravex.basic.profile.Profile;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Hides every online player in staff mode from the sender, or shows them again.
 */
public class HideStaffCommand implements CommandExecutor {

    private BasicPlugin plugin;

    public HideStaffCommand(BasicPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Configuration.NOT_A_PLAYER);
            return true;
        }

        Player player = (Player) sender;
        Profile profile = plugin.getProfileManager().getUser(player.getUniqueId());
        // The flag is flipped before the loop, so every check below reads the new value.
        profile.setHidestaff(!profile.isHidestaff());

        for (Player online : Bukkit.getOnlinePlayers()) {
            // Non-staff players are left as they are in both directions.
            if (plugin.getProfileManager().getUser(online.getUniqueId()).isStaff()) {
                if (profile.isHidestaff()) {
                    player.hidePlayer(online);
                } else {
                    player.showPlayer(online);
                }
            }
        }
        // The reply follows the new flag: HIDESTAFF_TRUE when hiding, HIDESTAFF_FALSE when
        // showing.
        player.sendMessage(profile.isHidestaff() ? Configuration.HIDESTAFF_TRUE : Configuration.HIDESTAFF_FALSE);
        return true;
    }
}
