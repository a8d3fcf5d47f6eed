package me.selravex.basic.warp;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class WarpObject {

    private Player creator;
    private String warpName;
    private Location warpLocation;

    /**
     * Any field may be null. Location is null between create and set, and creator may be null for
     * warps loaded from the file.
     */
    public WarpObject(Player creator, String warpName, Location warpLocation) {
        this.creator = creator;
        this.warpName = warpName;
        this.warpLocation = warpLocation;
    }

    /**
     * Getter: Get creator
     * @return creator
     */
    public Player getCreator() {
        return creator;
    }

    /**
     * Getter: Get warp name
     * @return warpName
     */
    public String getWarpName() {
        return warpName;
    }

    /**
     * Getter: Get warp location
     * @return warpLocation
     */
    public Location getWarpLocation() {
        return warpLocation;
    }

}
