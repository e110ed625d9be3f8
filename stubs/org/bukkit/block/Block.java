// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
    private final Location location;
    /**
     * Starts as AIR, unlike Bukkit, where the type comes from the world.
     */
    private Material type = Material.AIR;
    String customName;

    public Block(Location location) { this.location = location; }

    public Location getLocation() { return location; }
    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }

    public BlockState getState() {
        BlockState state = switch (type) {
            case CHEST, TRAPPED_CHEST -> new Chest();
            case SHULKER_BOX -> new ShulkerBox();
            default -> new BlockState();
        };
        state.block = this;
        state.customName = customName;
        return state;
    }
}
