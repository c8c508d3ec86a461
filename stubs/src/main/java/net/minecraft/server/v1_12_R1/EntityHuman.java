// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

public class EntityHuman {
	public final String name;

	public EntityHuman(String name) {
		this.name = name;
	}
}
