package org.bukkit.craftbukkit.v1_17_R1;

// A newer server, whose version has none of the internals that the listener looks up.
public class CraftServer extends org.bukkit.craftbukkit.v1_12_R1.CraftServer {
}
