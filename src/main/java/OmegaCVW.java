/*
 * Lets a player holding the OmegaCVW.use permission give a name to the chest, trapped chest or
 * shulker box they are looking at, and blocks other players from clicking items in any named
 * container. Named locations live in the in-memory chestData map, which the cvw command fills and
 * cofres.yml persists. The map is rewritten to the file after every naming and on disable, and
 * read back at enable, which also reapplies chest names. Inventory clicks are checked against the
 * map, resolving a double chest to whichever half is registered.
 */
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.block.DoubleChest;
import org.bukkit.block.ShulkerBox;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.java.JavaPlugin;

public class OmegaCVW extends JavaPlugin implements Listener, CommandExecutor {

    /**
     * Keys are block locations with whole-number coordinates and zero yaw and pitch, so a key
     * built from a block and one rebuilt from the file compare equal.
     */
    private Map<Location, String> chestData = new HashMap<>();
    private File chestFile;
    private FileConfiguration chestConfig;
    private String chestLockedMessage;
    private String specifyNameMessage;
    private String notLookingAtChestMessage;

    @Override
    public void onEnable() {
        // Registrar el evento y el comando
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        getCommand("cvw").setExecutor(this);

        // Cargar el archivo cofres.yml
        chestFile = new File(getDataFolder(), "cofres.yml");
        chestConfig = YamlConfiguration.loadConfiguration(chestFile);
        // Runs before the messages are read, so names are reapplied to chests first.
        loadChestData();

        // Cargar la configuración del archivo config.yml
        saveDefaultConfig();
        FileConfiguration config = getConfig();

        // Cargar los mensajes desde el archivo de configuración
        chestLockedMessage = ChatColor.translateAlternateColorCodes('&', config.getString("messages.chest_locked"));
        specifyNameMessage = ChatColor.translateAlternateColorCodes('&', config.getString("messages.specify_name"));
        notLookingAtChestMessage = ChatColor.translateAlternateColorCodes('&', config.getString("messages.not_looking_at_chest"));

    }

    @Override
    public void onDisable() {
        // Se ejecuta al desactivar el plugin
        saveChestData();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("cvw") && sender instanceof Player) {
            Player player = (Player) sender;
            // A null set means only air is seen through; blocks further than 5 away are not
            // returned.
            Block targetBlock = player.getTargetBlock(null, 5); // Obtener bloque a 5 bloques de distancia

            if (isLockableContainer(targetBlock)) {
                // A player without the permission gets no reply at all.
                if (player.hasPermission("OmegaCVW.use")) { // Verificar permiso
                    if (args.length >= 1) {
                        // Arguments are joined with spaces, so "/cvw Bank main" stores "Bank
                        // main".
                        String chestName = String.join(" ", args);
                        Location chestLocation = targetBlock.getLocation();
                        chestData.put(chestLocation, chestName);
                        setChestCustomName(chestLocation, chestName);
                        // The configured message is used as a format string, with the name filling
                        // its placeholder.
                        player.sendMessage(String.format(chestLockedMessage, chestName));
                        // The whole map is written out each time, not just the new entry.
                        saveChestData();
                    } else {
                        player.sendMessage(specifyNameMessage);
                    }
                }
            } else {
                player.sendMessage(notLookingAtChestMessage);
            }
        }
        // Returning true means Bukkit never prints a usage line, even for senders that are not
        // players.
        return true;
    }

    /**
     * Only these three material values count as lockable.
     */
    private boolean isLockableContainer(Block block) {
        Material blockType = block.getType();
        return blockType == Material.CHEST || blockType == Material.TRAPPED_CHEST || blockType == Material.SHULKER_BOX;
    }

    @EventHandler
    public void onInventoryOpen(InventoryOpenEvent event) {
        InventoryHolder holder = event.getInventory().getHolder();
        if (holder instanceof Chest || holder instanceof ShulkerBox) {
        }
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        InventoryHolder holder = event.getInventory().getHolder();
        if (holder instanceof DoubleChest) {
            // A double chest's holder has no single location, so the left half is used if it is
            // registered and the right half otherwise; a name on either half protects the whole
            // chest.
            holder = chestData.containsKey(((Chest) ((DoubleChest) holder).getLeftSide()).getLocation()) ? ((DoubleChest) holder).getLeftSide() : ((DoubleChest) holder).getRightSide();
        }
        if (holder instanceof Chest || holder instanceof ShulkerBox) {
            Location chestLocation;
            if (holder instanceof Chest) {
                chestLocation = ((Chest) holder).getLocation();
            } else {
                chestLocation = ((ShulkerBox) holder).getLocation();
            }
            String chestName = chestData.get(chestLocation);
            // Players with OmegaCVW.use may click freely; others can open a named container but
            // every click in it is cancelled, so items cannot be moved.
            if (chestName != null && !event.getWhoClicked().hasPermission("OmegaCVW.use")) {
                event.setCancelled(true);
            }
        }
    }

    private void saveChestData() {
        List<String> chestList = new ArrayList<>();
        for (Map.Entry<Location, String> entry : chestData.entrySet()) {
            Location chestLocation = entry.getKey();
            String chestName = entry.getValue();
            // A block at 10, 64, -3 in world "world" named "Bank" becomes
            // "world,10.0,64.0,-3.0,Bank".
            String locationString = String.format("%s,%s,%s,%s,%s",
                    chestLocation.getWorld().getName(), chestLocation.getX(), chestLocation.getY(), chestLocation.getZ(), chestName);
            chestList.add(locationString);
        }
        // The whole "chests" list is replaced, so entries no longer in the map disappear from the
        // file.
        chestConfig.set("chests", chestList);
        try {
            chestConfig.save(chestFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadChestData() {
        if (chestFile.exists()) {
            chestConfig = YamlConfiguration.loadConfiguration(chestFile);
            List<String> chestList = chestConfig.getStringList("chests");
            for (String locationString : chestList) {
                // El nombre puede contener comas: se limita a 5 partes
                String[] parts = locationString.split(",", 5);
                // Lines with fewer than five fields are skipped silently.
                if (parts.length == 5) {
                    String worldName = parts[0];
                    // For "world,1.0,2.0,3.0,Bank, main" the coordinates parse as 1.0, 2.0 and 3.0
                    // and the name keeps its comma.
                    double x = Double.parseDouble(parts[1]);
                    double y = Double.parseDouble(parts[2]);
                    double z = Double.parseDouble(parts[3]);
                    String chestName = parts[4];
                    Location chestLocation = new Location(Bukkit.getWorld(worldName), x, y, z);
                    chestData.put(chestLocation, chestName);
                    // Only registered chests get a visible name; shulker boxes are stored and
                    // protected but their name is left unchanged.
                    setChestCustomName(chestLocation, chestName);
                }
            }
        }
    }

    private void setChestCustomName(Location chestLocation, String customName) {
        Block chestBlock = chestLocation.getBlock();
        if (chestBlock != null) {
            Material blockType = chestBlock.getType();
            // The state is fetched again on the next line because each getState call yields a
            // separate snapshot, and update writes that snapshot back to the block.
            if ((blockType == Material.CHEST || blockType == Material.TRAPPED_CHEST) && chestBlock.getState() instanceof Chest) {
                Chest chest = (Chest) chestBlock.getState();
                chest.setCustomName(ChatColor.translateAlternateColorCodes('&', customName));
                chest.update();
            }
        }
    }
}
