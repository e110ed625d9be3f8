// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material { AIR, CHEST, TRAPPED_CHEST, SHULKER_BOX }
