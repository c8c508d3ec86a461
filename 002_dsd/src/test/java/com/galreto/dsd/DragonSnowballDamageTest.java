/*
 * Loads the compiled plug-in from target/classes into a new CraftServer before each test, fires
 * hits with CraftWorld.hit and checks the dragon's health, who is credited with the damage, the
 * effects and sounds played and whether the crystal is destroyed. One test instead loads the
 * plug-in on a server of the v1_17_R1 class, which only subclasses the v1_12_R1 one, and passes if
 * loading throws nothing.
 */
package com.galreto.dsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.EntityEffect;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.junit.Before;
import org.junit.Test;

public class DragonSnowballDamageTest {
	private CraftWorld world;

	@Before
	public void loadPlugin() throws Exception {
		CraftServer server = new CraftServer();
		Bukkit.setServer(server);
		server.getPluginManager().loadPlugin(new File("target/classes"));
		world = new CraftWorld();
	}

	@Test
	public void playerSnowballDamagesDragonCreditedToPlayer() {
		world.hit("snowball player dragon");
		assertEquals(199, world.dragon.getHealth(), 0);
		assertEquals("Alex", world.dragon.getHandle().lastDamager.name);
		// respawn swaps in a new EntityHuman, so the assertSame below checks that credit goes to
		// the current handle, not the one from the first hit.
		world.player.respawn();
		world.hit("snowball player dragon");
		assertSame(world.player.getHandle(), world.dragon.getHandle().lastDamager);
	}

	@Test
	public void loadsOnAServerWithoutTheInternals() throws Exception {
		CraftServer server = new org.bukkit.craftbukkit.v1_17_R1.CraftServer();
		Bukkit.setServer(server);
		// The test has no assertion; it fails only if loadPlugin, and with it onEnable, throws.
		server.getPluginManager().loadPlugin(new File("target/classes"));
	}

	@Test
	public void otherSnowballTakesOneHealthDownToZero() {
		world.hit("snowball dispenser dragon");
		assertEquals(199, world.dragon.getHealth(), 0);
		assertNull(world.dragon.getHandle().lastDamager);
		assertEquals(Arrays.asList(EntityEffect.HURT, Sound.ENTITY_ENDER_DRAGON_HURT), world.played);
		world.hit("snowball dispenser dragon CIRCLING 0.5");
		assertEquals(0, world.dragon.getHealth(), 0);
	}

	@Test
	public void onlyPlayerSnowballDestroysCrystal() {
		world.hit("snowball dispenser crystal");
		assertFalse(world.crystal.isDead());
		world.hit("snowball player crystal");
		assertTrue(world.crystal.isDead());
	}

	@Test
	public void arrowsMissesAttackingAndDeadDragonsAreLeftAlone() {
		world.hit("arrow player dragon");
		world.hit("snowball player none");
		world.hit("snowball dispenser dragon BREATH_ATTACK");
		assertEquals(200, world.dragon.getHealth(), 0);
		world.hit("snowball dispenser dragon CIRCLING 0");
		assertTrue(world.played.isEmpty());
	}
}
