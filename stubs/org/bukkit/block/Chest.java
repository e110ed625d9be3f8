// Stand-in for Bukkit's Chest (chest or trapped chest).
package org.bukkit.block;

public class Chest extends BlockState {
    public void setCustomName(String name) { customName = name; }
}
