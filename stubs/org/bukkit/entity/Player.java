// Stand-in for Bukkit's Player; only operators hold permissions.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

public record Player(String name, boolean op, Block target) implements CommandSender {
    /**
     * Ignores both arguments; Bukkit traces the player's line of sight.
     */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) { return target; }
    public boolean hasPermission(String permission) { return op; }
    public void sendMessage(String message) { System.out.println("[to " + name + "] " + message); }
}
