// Stand-in for the Bukkit API: a human with a name, permissions, game mode, health and inventory.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

/**
 * setMaxHealth leaves a higher current health in place, whereas Bukkit lowers it to the new
 * maximum. addPotionEffect only stores the effect and also accepts a second one of a type already
 * present, which Bukkit refuses without force.
 */
public class HumanEntity extends Entity {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<PotionEffect> effects = new ArrayList<>();
    private boolean op;
    private GameMode gameMode = GameMode.SURVIVAL;
    private double health = 20;
    private double maxHealth = 20;

    public HumanEntity(String name, UUID id, Location location) {
        super(id, location);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** An operator has every permission; the stand-in grants none otherwise. */
    public boolean hasPermission(String permission) {
        return op;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean value) {
        op = value;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public double getHealth() {
        return health;
    }

    /** As in Bukkit, health above the entity's max health is refused. */
    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth);
        }
        this.health = health;
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    public void setMaxHealth(double health) {
        maxHealth = health;
    }

    @Override
    public boolean isDead() {
        return health <= 0;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        return effects.add(effect);
    }
}
