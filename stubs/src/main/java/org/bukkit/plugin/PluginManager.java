// Stand-in for the Bukkit API (written here, not Bukkit's own code): hands each event to the @EventHandler
// methods that take it.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

    private record Handler(Listener listener, Method method, Plugin plugin) {
    }

    private final List<Handler> handlers = new ArrayList<>();

    /** Finds the listener's @EventHandler methods by their one event parameter. */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new Handler(listener, method, plugin));
            }
        }
    }

    /** Calls every handler whose parameter takes the event; a handler's exception is logged. */
    public void callEvent(Event event) {
        for (Handler handler : handlers) {
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    Logger.getLogger(handler.plugin.getName()).log(Level.SEVERE,
                            "Could not pass " + event.getClass().getSimpleName() + " to " + handler.plugin.getName(), e);
                }
            }
        }
    }
}
