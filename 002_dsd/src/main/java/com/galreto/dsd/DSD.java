/*
 * Enables the plugin by registering the snowball damage listener on startup.
 */
package com.galreto.dsd;

import org.bukkit.plugin.java.JavaPlugin;

public class DSD extends JavaPlugin {
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(new DragonSnowballDamage(), this);
	}
}
