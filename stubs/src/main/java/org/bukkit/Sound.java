// Stand-in for the Minecraft server.
package org.bukkit;

public enum Sound {
	ENTITY_ENDERDRAGON_HURT, ENTITY_ENDER_DRAGON_HURT
}
