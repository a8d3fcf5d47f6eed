/*
 * Private messaging: send delivers a message, records the two players as each other's reply
 * partner with a timestamp, and echoes it to social-spy players. reply resends to the stored
 * partner. messageTask must be started once; its per-second sweep drops partners older than 60
 * seconds and defaults private messages to on.
 */
package me.selravex.basic.command.ChatModule.message;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.selravex.basic.BasicPlugin;
import me.selravex.basic.profile.Profile;
import me.selravex.basic.utils.ColourUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Message implements MessageManager {

    private BasicPlugin plugin;
    private HashMap<UUID, Boolean> privateMessage;
    /**
     * Each player's last messaging partner and the time of that exchange; read by reply and
     * expired by the sweep.
     */
    private HashMap<UUID, MessageObject> reply;

    public Message(BasicPlugin plugin) {
        this.plugin = plugin;
        this.privateMessage = new HashMap<>();
        this.reply = new HashMap<>();
    }

    @Override
    public void send(Player player, Player target, String msg) {
        // A null target also covers replying to a partner who has logged off, since
        // Bukkit.getPlayer returns null for offline players.
        if (target == null) {
            player.sendMessage(ChatColor.RED + "Player is offline.");
            return;
        }

        String playerRank = ChatColor.translateAlternateColorCodes('&', "&f" + PermissionsEx.getUser(player).getPrefix())
                .replace("_", " ");
        String targetRank = ChatColor.translateAlternateColorCodes('&', "&f" + PermissionsEx.getUser(target).getPrefix())
                .replace("_", " ");

        // Checked before any sound, output or reply state, so a refused message changes nothing.
        if (!getPrivateMessage(target)) {
            player.sendMessage(ChatColor.RED + target.getName() + "'s has private message off.");
            return;
        }

        Profile tprofile = this.plugin.getProfileManager().getUser(target.getUniqueId());
        if (tprofile.isMessageSoundOn()) {
            target.playSound(target.getLocation(), Sound.NOTE_PLING, 1F, 1F);
        }

        player.sendMessage(ChatColor.GRAY + "(To " + targetRank + target.getName() +
                ChatColor.GRAY + ") " + ChatColor.GRAY + msg);
        target.sendMessage(ChatColor.GRAY + "(From " + playerRank + player.getName() +
                ChatColor.GRAY + ") " + ChatColor.GRAY + msg);
        // Both directions are recorded, so either player can reply next; each new message restarts
        // the 60-second expiry for the pair.
        this.reply.put(target.getUniqueId(), new MessageObject(player.getUniqueId(), System.currentTimeMillis()));
        this.reply.put(player.getUniqueId(), new MessageObject(target.getUniqueId(), System.currentTimeMillis()));

        // Every online player with social spy on gets a copy, including the sender or target if
        // they have it enabled.
        for (Player on : Bukkit.getOnlinePlayers()) {
            Profile profile = BasicPlugin.getPlugin().getProfileManager().getUser(on.getUniqueId());
            if (profile.isSocialspy()) {
                on.sendMessage(ColourUtil.colour("&cSocial Spy: " + playerRank + player.getName()
                        + " &7to " + targetRank + target.getName() + "&7: " + msg));
            }
        }
    }

    @Override
    public void reply(Player player, String msg) {
        if (this.reply.containsKey(player.getUniqueId())) {
            this.send(player, Bukkit.getPlayer(this.reply.get(player.getUniqueId()).getUuid()), msg);
        } else {
            player.sendMessage(ChatColor.RED + "You have no one to reply to.");
        }
    }

    @Override
    public void ignore(Player player, Player target) {
    }

    @Override
    public void setPrivateMessage(Player player, boolean enabled) {
        this.privateMessage.put(player.getUniqueId(), enabled);
    }

    @Override
    public void messageTask() {
        // Period 1000 ms / 50 = 20 ticks, so the sweep runs once per second, starting on the next
        // tick.
        new BukkitRunnable() {

            @Override
            public void run() {
                for (Player online : Bukkit.getOnlinePlayers()) {
                    if (reply.containsKey(online.getUniqueId())) {
                        // Only online players are checked, so an offline player's entry stays; a
                        // message sent at t=0 is cleared by the first sweep at or after t=60 s.
                        if (System.currentTimeMillis() - reply.get(online.getUniqueId()).getTime() >= TimeUnit.SECONDS.toMillis(60)) {
                            reply.remove(online.getUniqueId());
                        }
                    }

                    if (!privateMessage.containsKey(online.getUniqueId())) {
                        privateMessage.put(online.getUniqueId(), true);
                    }
                }
            }
        }.runTaskTimer(BasicPlugin.getPlugin(), 0L, TimeUnit.SECONDS.toMillis(1) / 50);
    }

    @Override
    public boolean getPrivateMessage(Player player) {
        // A player messageTask() has not seen yet reads as on, the value it would store.
        Boolean enabled = privateMessage.get(player.getUniqueId());
        return enabled == null || enabled;
    }
}
