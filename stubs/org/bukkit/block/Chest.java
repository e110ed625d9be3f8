// Stand-in for Bukkit's Chest.
package org.bukkit.block;

public class Chest extends BlockState {
    public void setCustomName(String name) { customName = name; }
}
