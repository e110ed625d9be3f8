// Stand-in for Bukkit's Bukkit.
package org.bukkit;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }
    /**
     * Checks one world only, unlike Bukkit.
     */
    public static World getWorld(String name) { return server.world.getName().equals(name) ? server.world : null; }
}
