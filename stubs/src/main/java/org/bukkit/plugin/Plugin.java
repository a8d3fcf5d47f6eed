// Stand-in for the Bukkit API: a plugin loaded by the server.
package org.bukkit.plugin;

public interface Plugin {
    String getName();

    boolean isEnabled();
}
