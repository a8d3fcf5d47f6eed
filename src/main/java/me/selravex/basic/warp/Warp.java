/*
 * Declares the warp operations a manager supplies: listing names, teleporting, creating, setting a
 * location, removing, clearing and saving, with per-warp actions taking the acting player and a
 * name.
 */
package me.selravex.basic.warp;

import java.util.List;

import org.bukkit.entity.Player;

public abstract class Warp {

    public abstract List<String> getWarps();

    public abstract void getWarpTeleport(Player player, String warpName);

    public abstract void createWarp(Player player, String warpName);

    public abstract void setWarp(Player player, String warpName);

    public abstract void removeWarp(Player player, String warpName);

    public abstract void clearWarp();

    public abstract void saveWarps();

}
