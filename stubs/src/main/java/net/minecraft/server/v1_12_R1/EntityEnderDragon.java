// Stand-in for the Minecraft server.
package net.minecraft.server.v1_12_R1;

public class EntityEnderDragon {
	public static final double MAX_HEALTH = 200;
	public double health = MAX_HEALTH;
	public EntityHuman lastDamager;

	/**
	 * Returns nothing, unlike the server's damageEntity, which returns a boolean.
	 */
	public void damageEntity(DamageSource source, float amount) {
		health = Math.max(0, health - amount);
		lastDamager = source.entity;
	}
}
