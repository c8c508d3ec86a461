// Stand-in for the Minecraft server.
package org.bukkit.plugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class SimplePluginManager implements PluginManager {
	private final List<Listener> listeners = new ArrayList<Listener>();

	// Loads a plug-in jar (or class folder) by the main class its plugin.yml names, and enables it.
	public Plugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		URL description = loader.findResource("plugin.yml");
		if (description == null) {
			throw new FileNotFoundException("plugin.yml in " + file);
		}
		String main = null;
		try (BufferedReader in = new BufferedReader(new InputStreamReader(description.openStream(), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				if (line.startsWith("main:")) {
					main = line.substring(5).trim();
				}
			}
		}
		Plugin plugin = (Plugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
		// Enables the plug-in at once, unlike Bukkit, whose loadPlugin only loads it and leaves
		// enabling to enablePlugin.
		plugin.onEnable();
		return plugin;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// The plug-in argument is ignored; Bukkit throws if the plug-in is not enabled.
		listeners.add(listener);
	}

	@Override
	public void callEvent(Event event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1 && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (Exception e) {
						Bukkit.getLogger().log(Level.SEVERE, "Could not pass event to " + listener.getClass().getName(), e);
					}
				}
			}
		}
	}
}
