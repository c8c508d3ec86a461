// Stand-in for the Minecraft server.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
	void onEnable();

	Server getServer();
}
