// Stand-in for Bukkit's DoubleChest.
package org.bukkit.block;

import org.bukkit.inventory.InventoryHolder;

public record DoubleChest(InventoryHolder getLeftSide, InventoryHolder getRightSide) implements InventoryHolder {
}
