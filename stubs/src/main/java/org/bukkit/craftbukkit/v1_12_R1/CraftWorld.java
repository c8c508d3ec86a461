// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEnderCrystal;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEnderDragon;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftProjectile;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.projectiles.ProjectileSource;

// One world with a dragon, a crystal, a player and a dispenser, where hits are fired.
public class CraftWorld implements World {
	public final List<CraftEntity> entities = new ArrayList<CraftEntity>();
	// The effects and sounds played by the last hit.
	public final List<Object> played = new ArrayList<Object>();
	public final CraftEnderDragon dragon = spawn(new CraftEnderDragon(this, new Location(0, 80, 0)));
	public final CraftEnderCrystal crystal = spawn(new CraftEnderCrystal(this, new Location(30, 70, 0)));
	public final CraftPlayer player = spawn(new CraftPlayer(this, new Location(0, 64, 40), "Alex"));
	public final ProjectileSource dispenser = new ProjectileSource() {
	};

	private <T extends CraftEntity> T spawn(T entity) {
		entities.add(entity);
		return entity;
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// Only records the sound; location, volume and pitch are ignored, whereas CraftBukkit's
		// CraftWorld sends it to nearby players.
		played.add(sound);
	}

	// Fires one hit: <snowball|arrow> <player|dispenser> <dragon|crystal|none> [PHASE] [HEALTH]
	public void hit(String line) {
		String[] words = line.trim().split("\\s+");
		if (words.length < 3 || words.length > 5) {
			throw new IllegalArgumentException(line);
		}
		EntityType type = choose(words[0], "snowball", EntityType.SNOWBALL, "arrow", EntityType.ARROW);
		ProjectileSource shooter = choose(words[1], "player", player, "dispenser", dispenser);
		CraftEntity target = words[2].equals("none") ? null : choose(words[2], "dragon", dragon.part, "crystal", crystal);
		if (words.length > 3) {
			dragon.setPhase(EnderDragon.Phase.valueOf(words[3]));
		}
		if (words.length > 4) {
			dragon.setHealth(Double.parseDouble(words[4]));
		}
		played.clear();
		Location at = target == null ? new Location(0, 64, -40) : target.getLocation();
		// hit has no CraftBukkit counterpart: the event is called directly, where the server
		// raises ProjectileHitEvent only when a projectile lands.
		Bukkit.getServer().getPluginManager().callEvent(new ProjectileHitEvent(new CraftProjectile(this, at, type, shooter), target));
	}

	private static <T> T choose(String word, String first, T firstValue, String second, T secondValue) {
		if (word.equals(first)) {
			return firstValue;
		}
		if (word.equals(second)) {
			return secondValue;
		}
		throw new IllegalArgumentException(word);
	}
}
