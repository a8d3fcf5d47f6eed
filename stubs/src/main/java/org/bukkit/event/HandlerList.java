// Stand-in for the Bukkit API: each event type's handler list; the stand-in's PluginManager keeps the handlers itself.
package org.bukkit.event;

public class HandlerList {
}
