// Stand-in for the Bukkit API: loads, enables and disables the plugins and hands events to their @EventHandler methods.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();

    private static final class Handler {
        final Plugin plugin;
        final Listener listener;
        final Method method;

        Handler(Plugin plugin, Listener listener, Method method) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
        }
    }

    /** Loads a plugin jar (or a folder laid out as one) and enables it. */
    public JavaPlugin loadPlugin(File file, File dataFolder) throws Exception {
        JavaPlugin plugin = JavaPlugin.load(file, dataFolder);
        plugins.add(plugin);
        // Bukkit's loadPlugin only loads; enabling is a separate step, done here at once.
        plugin.setEnabled(true);
        return plugin;
    }

    public List<JavaPlugin> getPlugins() {
        // Returns the live list; Bukkit returns a new array.
        return plugins;
    }

    public boolean isPluginEnabled(String name) {
        for (JavaPlugin plugin : plugins) {
            if (plugin.getName().equals(name) && plugin.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    /** Disables every plugin, newest first, and drops their listeners and tasks. */
    public void disablePlugins() {
        for (int i = plugins.size() - 1; i >= 0; i--) {
            JavaPlugin plugin = plugins.get(i);
            if (plugin.isEnabled()) {
                plugin.setEnabled(false);
                handlers.removeIf(handler -> handler.plugin == plugin);
                Bukkit.getServer().cancelTasks(plugin);
            }
        }
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        if (!plugin.isEnabled()) {
            throw new IllegalStateException("Plugin attempted to register " + listener + " while not enabled");
        }
        // Only methods declared by the listener's own class are scanned, so inherited handlers are
        // missed, unlike Bukkit.
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                handlers.add(new Handler(plugin, listener, method));
            }
        }
    }

    /** Calls each handler registered for the event's own class (as each class has its own handler list), in registration order. */
    public void callEvent(Event event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            // Handler priority and ignoreCancelled are not honoured here; Bukkit orders handlers
            // by priority.
            if (handler.method.getParameterTypes()[0] == event.getClass()) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (InvocationTargetException | IllegalAccessException ex) {
                    Throwable cause = ex instanceof InvocationTargetException ? ex.getCause() : ex;
                    Bukkit.getServer().getLogger().log(Level.SEVERE, "Could not pass event "
                            + event.getClass().getSimpleName() + " to " + handler.plugin.getName(), cause);
                }
            }
        }
    }
}
