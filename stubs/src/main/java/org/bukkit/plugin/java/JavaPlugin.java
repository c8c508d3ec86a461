// Stand-in for the Minecraft server.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	@Override
	public void onEnable() {
	}

	@Override
	public Server getServer() {
		// Looks up Bukkit.getServer() on each call; Bukkit's JavaPlugin returns the server it was
		// set up with.
		return Bukkit.getServer();
	}
}
