// Stand-in for the Minecraft 1.7.10 server: a player's server-side state; ping is the latency in ms the server holds (0 for a console-joined player).
package net.minecraft.server.v1_7_R4;

public class EntityPlayer {
    public int ping;
}
