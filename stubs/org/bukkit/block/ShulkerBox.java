// Stand-in for Bukkit's ShulkerBox.
package org.bukkit.block;

public class ShulkerBox extends BlockState {
}
