// Stand-in for Bukkit's BlockState.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.inventory.InventoryHolder;

public class BlockState implements InventoryHolder {
    Block block;
    String customName;

    public Location getLocation() { return block.getLocation(); }
    public String getCustomName() { return customName; }
    /**
     * Only writes the name back; Bukkit returns false when the block's type changed.
     */
    public void update() { block.customName = customName; }
}
