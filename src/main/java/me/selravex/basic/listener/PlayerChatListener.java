/*
 * Filters asynchronous chat in two ways. While chat is locked, it blocks messages from players
 * without the bypass permission. When a player's Profile has staff chat switched on, it diverts
 * their messages to recipients who hold the staff-chat view permission. The lock flag is a static
 * value on MuteChatCommand, read through get().
 */
package me.selravex.basic.listener;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.Configuration;
import me.selravex.basic.Permission;
import me.selravex.basic.command.ChatModule.MuteChatCommand;
import me.selravex.basic.profile.Profile;
import me.selravex.basic.utils.ColourUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChatListener implements Listener {

    private BasicPlugin plugin;

    public PlayerChatListener(final BasicPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        Player player =  event.getPlayer();
        // Looks the profile up through the static plugin accessor rather than the stored plugin
        // field.
        Profile profile = BasicPlugin.getPlugin().getProfileManager().getUser(player.getUniqueId());
        if (MuteChatCommand.isChatLocked.get()) {
            if (!event.getPlayer().hasPermission(Permission.MUTE_CHAT_BYPASS)) {
                event.setCancelled(true);
                event.getPlayer().sendMessage(ColourUtil.colour(Configuration.CHATISLOCKED_MSG));
            }
        }

        // This check runs whether or not the lock above cancelled the event, so a staff-chat
        // message sent during a lock still reaches staff.
        if (profile.isStaffchat()) {
            event.setCancelled(true);
            // Only players who were already recipients of the public message are considered, and
            // each is then filtered by permission.
            for (Player online : event.getRecipients()) {
                if (online.hasPermission(Permission.STAFF_CHAT_VIEW)) {
                    online.sendMessage(Configuration.STAFFCHAT_MSG.replaceAll("%player%", event.getPlayer().getName())
                            .replace("%message%", event.getMessage()));
                }
            }
        }
    }
}
