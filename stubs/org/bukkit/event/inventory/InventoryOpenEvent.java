// Stand-in for Bukkit's InventoryOpenEvent.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

public record InventoryOpenEvent(Inventory getInventory) {
}
