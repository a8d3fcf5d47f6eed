// Stand-in for the Bukkit API: a player of the stand-in server; what it is sent is kept and printed as "[NAME] text".
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.projectiles.ProjectileSource;

/**
 * Unlike CraftPlayer, setFlying(true) here works without allowed flight, whereas Bukkit throws.
 * setWalkSpeed and setFlySpeed accept any value, whereas Bukkit refuses those outside -1 to 1.
 * updateInventory does nothing, and playSound ignores place, volume and pitch. chat fires
 * AsyncPlayerChatEvent on the calling thread and sends "<name> message" with the plain name,
 * instead of using the event's format and the display name.
 */
public class Player extends HumanEntity implements CommandSender, OfflinePlayer, ProjectileSource {
    private final List<String> messages = new ArrayList<>();
    private final List<Sound> sounds = new ArrayList<>();
    private final Set<UUID> hidden = new HashSet<>();
    private boolean online;
    private long firstPlayed, lastPlayed;
    private InventoryView openInventory;
    private boolean allowFlight, flying, sprinting;
    private float walkSpeed = 0.2f, flySpeed = 0.1f, saturation = 5;
    private int foodLevel = 20;

    public Player(String name, Location location) {
        super(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), location);
    }

    /** Called by the server when the player joins (true) or quits (false). */
    public void setOnline(boolean online) {
        this.online = online;
        lastPlayed = System.currentTimeMillis();
        if (firstPlayed == 0) {
            firstPlayed = lastPlayed;
        }
        hidden.clear();
        openInventory = null;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public boolean hasPlayedBefore() {
        return firstPlayed != 0;
    }

    @Override
    public long getLastPlayed() {
        return lastPlayed;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + getName() + "] " + ChatColor.stripColor(message));
    }

    @Override
    public void sendMessage(String[] lines) {
        for (String line : lines) {
            sendMessage(line);
        }
    }

    /** Every message this player has been sent, oldest first. */
    public List<String> getMessages() {
        return messages;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
        System.out.println("[" + getName() + "] (sound " + sound + ")");
    }

    /** Every sound this player has been played, oldest first. */
    public List<Sound> getSounds() {
        return sounds;
    }

    /** Runs a command when the text starts with '/', else says it in chat, as a player typing it. */
    public void chat(String text) {
        if (text.startsWith("/")) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, text);
            Bukkit.getPluginManager().callEvent(event);
            if (!event.isCancelled()) {
                Bukkit.getServer().dispatchCommand(this, event.getMessage().substring(1));
            }
            return;
        }
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(true, this, text, new LinkedHashSet<>(Arrays.asList(Bukkit.getOnlinePlayers())));
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            String line = "<" + getName() + "> " + event.getMessage();
            for (Player recipient : event.getRecipients()) {
                recipient.sendMessage(line);
            }
            Bukkit.getConsoleSender().sendMessage(line);
        }
    }

    /** Moves the player after a PlayerTeleportEvent (cause PLUGIN) that no listener cancelled. */
    @Override
    public boolean teleport(Location to) {
        PlayerTeleportEvent event = new PlayerTeleportEvent(this, getLocation(), to, PlayerTeleportEvent.TeleportCause.PLUGIN);
        Bukkit.getPluginManager().callEvent(event);
        return !event.isCancelled() && super.teleport(event.getTo());
    }

    public void hidePlayer(Player player) {
        hidden.add(player.getUniqueId());
    }

    public void showPlayer(Player player) {
        hidden.remove(player.getUniqueId());
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player.getUniqueId());
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(inventory);
        return openInventory;
    }

    public InventoryView getOpenInventory() {
        return openInventory;
    }

    public void updateInventory() {
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
        flying &= flight;
    }

    public void setFlying(boolean value) {
        flying = value;
    }

    public float getWalkSpeed() {
        return walkSpeed;
    }

    public void setWalkSpeed(float value) {
        walkSpeed = value;
    }

    public float getFlySpeed() {
        return flySpeed;
    }

    public void setFlySpeed(float value) {
        flySpeed = value;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int value) {
        foodLevel = value;
    }

    public void setSaturation(float value) {
        saturation = value;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean value) {
        sprinting = value;
    }
}
