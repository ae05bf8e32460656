// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit.inventory;

public interface PlayerInventory {
    /** The 36 storage slots. */
    ItemStack[] getContents();

    /** Boots, leggings, chestplate, helmet. */
    ItemStack[] getArmorContents();

    /** Empties every storage slot holding a stack equal to this one. */
    void remove(ItemStack item);

    void setHelmet(ItemStack helmet);

    void setChestplate(ItemStack chestplate);

    void setLeggings(ItemStack leggings);

    void setBoots(ItemStack boots);
}
