// Stand-in for the Minecraft server.
package org.bukkit.projectiles;

public interface ProjectileSource {
}
