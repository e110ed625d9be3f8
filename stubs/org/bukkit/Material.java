// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material { AIR, STONE, CHEST, TRAPPED_CHEST, SHULKER_BOX }
