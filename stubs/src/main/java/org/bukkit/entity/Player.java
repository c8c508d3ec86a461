// Stand-in for the Minecraft server.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public interface Player extends Entity, ProjectileSource {
}
