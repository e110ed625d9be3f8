// Stand-in for Bukkit's World.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    private final String name;
    private final Map<Location, Block> blocks = new HashMap<>();

    public World(String name) { this.name = name; }

    public String getName() { return name; }
    /**
     * Keys on exact coordinates; Bukkit floors them to a block.
     */
    public Block getBlockAt(Location location) { return blocks.computeIfAbsent(location, Block::new); }
}
