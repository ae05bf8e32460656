// Stand-in for a player on a Bukkit server, which no reachable registry serves: a name, the
// permissions given on joining, and an inventory of 36 storage slots and 4 armour slots.
package standin;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer implements Player, PlayerInventory {
    final ItemStack[] storage = new ItemStack[36];
    /** Boots, leggings, chestplate, helmet. */
    final ItemStack[] armour = new ItemStack[4];
    private final String name;
    private final Set<String> permissions;
    private final PrintStream out;

    public StandInPlayer(String name, List<String> permissions, PrintStream out) {
        this.name = name;
        this.permissions = new HashSet<>(permissions);
        this.out = out;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    /** Printed on its own line with the player's name before it. */
    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    @Override
    public PlayerInventory getInventory() {
        return this;
    }

    @Override
    public ItemStack[] getContents() {
        return storage.clone();
    }

    @Override
    public ItemStack[] getArmorContents() {
        return armour.clone();
    }

    @Override
    public void remove(ItemStack item) {
        for (int i = 0; i < storage.length; i++) {
            if (item.equals(storage[i])) {
                storage[i] = null;
            }
        }
    }

    @Override
    public void setHelmet(ItemStack helmet) {
        armour[3] = helmet;
    }

    @Override
    public void setChestplate(ItemStack chestplate) {
        armour[2] = chestplate;
    }

    @Override
    public void setLeggings(ItemStack leggings) {
        armour[1] = leggings;
    }

    @Override
    public void setBoots(ItemStack boots) {
        armour[0] = boots;
    }
}
