// Stand-in for the Minecraft server.
package org.bukkit.entity;

public interface ComplexEntityPart extends Entity {
	ComplexLivingEntity getParent();
}
