// Stand-in for the Minecraft server.
package org.bukkit.entity;

public enum EntityType {
	SNOWBALL, ARROW, ENDER_DRAGON, ENDER_CRYSTAL, COMPLEX_PART, PLAYER
}
