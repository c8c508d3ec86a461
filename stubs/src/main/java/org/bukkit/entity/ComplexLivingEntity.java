// Stand-in for the Minecraft server.
package org.bukkit.entity;

import java.util.Set;

public interface ComplexLivingEntity extends Entity {
	Set<ComplexEntityPart> getParts();
}
