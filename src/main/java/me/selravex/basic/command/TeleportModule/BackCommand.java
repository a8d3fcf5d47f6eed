/*
 * Lets a player return to the spot they last left, either by dying or by a command or plugin
 * teleport. The two event handlers record that spot in the player's Profile, which is fetched by
 * UUID from the plugin's profile manager. The command then reads the spot back from the same
 * Profile. The Profile is the only shared state, so the command has nothing to return to unless
 * this object is also registered as an event listener.
 */
package me.selravex.basic.command.TeleportModule;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.Configuration;
import me.selravex.basic.profile.Profile;
import me.selravex.basic.utils.ColourUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class BackCommand implements CommandExecutor, Listener {
    private BasicPlugin plugin;

    public BackCommand(final BasicPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and other non-player senders have no location to move, so they get the
        // not-a-player message and nothing else happens.
        if (!(sender instanceof Player)) {
            sender.sendMessage(Configuration.NOT_A_PLAYER);
            return true;
        }
        Player player = (Player) sender;
        Profile profile = plugin.getProfileManager().getUser(player.getUniqueId());
        if (profile.getLastLocation() != null) {
            // Player.teleport raises a PlayerTeleportEvent with cause PLUGIN, so onTeleport stores
            // the spot being left before the move. Running /back twice therefore swaps between the
            // same two places.
            player.teleport(profile.getLastLocation());
            player.sendMessage(Configuration.TELEPORT_MSG);
            
        }else {
        	player.sendMessage(ColourUtil.colour("&cLast location does not exist."));
        }
        return true;
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();
        Profile profile = plugin.getProfileManager().getUser(player.getUniqueId());
        // A death overwrites any stored teleport origin, so after dying /back leads to the death
        // spot.
        profile.setLastLocation(player.getLocation());
    }

    @EventHandler
    public void onTeleport(PlayerTeleportEvent event) {
        // Other causes, such as ender pearls or portals, are ignored, so those moves never change
        // the stored spot.
        if (event.getCause() == PlayerTeleportEvent.TeleportCause.COMMAND
                || event.getCause() == PlayerTeleportEvent.TeleportCause.PLUGIN) {
            Profile profile = plugin.getProfileManager().getUser(event.getPlayer().getUniqueId());
            // getFrom is the position before the teleport, which is the place /back should lead
            // to.
            profile.setLastLocation(event.getFrom());
        }
    }
}
