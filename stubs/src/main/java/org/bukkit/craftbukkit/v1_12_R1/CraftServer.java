// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1;

import org.bukkit.Server;
import org.bukkit.plugin.SimplePluginManager;

/**
 * Built with no arguments, unlike CraftBukkit's CraftServer, whose constructor takes the running
 * Minecraft server.
 */
public class CraftServer implements Server {
	private final SimplePluginManager pluginManager = new SimplePluginManager();

	@Override
	public SimplePluginManager getPluginManager() {
		return pluginManager;
	}
}
