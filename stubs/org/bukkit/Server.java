// Stand-in for a Minecraft server, run from a console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.block.DoubleChest;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit's Server interface, runs the plugin from console lines: op NAME, place X Y Z
 * MATERIAL, NAME X Y Z click, or NAME X Y Z /command args, until stop.
 */
public class Server {
    final World world = new World("world");
    private final PluginManager pluginManager = new PluginManager();
    private final Set<String> operators = new HashSet<>();

    public static void main(String[] args) throws Exception {
        new Server().run(new File("."), new BufferedReader(new InputStreamReader(System.in)));
    }

    public PluginManager getPluginManager() { return pluginManager; }

    public void run(File folder, BufferedReader console) throws Exception {
        Bukkit.server = this;
        Map<String, ?> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(new File(folder, "plugins/" + description.get("name")), (Map<String, ?>) description.get("commands"));
        plugin.onEnable();
        for (String line; (line = console.readLine()) != null && !line.equals("stop"); ) {
            String[] words = line.split(" ");
            if (words[0].equals("op")) {
                operators.add(words[1]);
                continue;
            }
            int x = Integer.parseInt(words[1]), y = Integer.parseInt(words[2]), z = Integer.parseInt(words[3]);
            Block block = world.getBlockAt(new Location(world, x, y, z));
            Player player = new Player(words[0], operators.contains(words[0]), block);
            if (words[0].equals("place")) {
                block.setType(Material.valueOf(words[4]));
            } else if (words[4].equals("click")) {
                InventoryHolder holder = block.getState();
                // Joins a chest to an x-neighbour of the same type; once joined it is no longer a
                // Chest, so only one side pairs.
                for (int side = -1; side < 2; side += 2) {
                    Block next = world.getBlockAt(new Location(world, x + side, y, z));
                    if (holder instanceof Chest && next.getType() == block.getType()) holder = new DoubleChest(holder, next.getState());
                }
                InventoryClickEvent click = new InventoryClickEvent(player, new Inventory(holder));
                pluginManager.callEvent(click);
                System.out.println(block.getType() + " " + block.getState().getCustomName() + (click.isCancelled() ? " cancelled" : " allowed"));
            } else {
                Command command = plugin.getCommand(words[4].substring(1));
                command.getExecutor().onCommand(player, command, command.getName(), Arrays.copyOfRange(words, 5, words.length));
            }
        }
        plugin.onDisable();
    }
}
