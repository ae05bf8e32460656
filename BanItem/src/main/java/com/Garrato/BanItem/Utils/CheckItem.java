/*
 * Removes banned items from a player's inventory and armor and keeps the banned list. The list is
 * stored in the config under "BanItem List" as strings and mirrored in Main.codes as integers,
 * which isBanned checks by type id. addItem and removeItem edit and save the config list, then
 * call updateItems so Main.codes matches it.
 */
package com.Garrato.BanItem.Utils;

import com.Garrato.BanItem.Main;
import com.Garrato.BanItem.Util;

import java.util.ArrayList;
import java.util.Collections;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CheckItem {
    
    public static void checkPlayer(Player p) {
        
        PlayerInventory inv = p.getInventory();
        
        for(ItemStack item : inv.getContents()) checkItemStack(p, item);
        
        // Armor is handled apart from the contents because it is cleared by slot setter rather
        // than removed by stack.
        for(ItemStack item : inv.getArmorContents()) {
            if(isBanned(item)) {
                String type = item.getType().toString();
                // The slot comes from the material name, e.g. DIAMOND_HELMET matches ".*_HELMET"
                // and clears the helmet slot.
                if(type.matches(".*_HELMET") || type.matches(".*SKULL.*") || type.equals("PUMPKIN")) inv.setHelmet(null); //ItemID is helmet.
                else if(type.matches(".*_CHESTPLATE")) inv.setChestplate(null); //ItemID is chestplate.
                else if(type.matches(".*_LEGGINGS")) inv.setLeggings(null); //ItemID is leggings.
                else if(type.matches(".*_BOOTS")) inv.setBoots(null); //ItemID is boots.
                Util.sendMessage(p.getName(), getRemoveMessage(p.getName(), item));
            }
        }
        
    }
    
    public static void checkItemStack(Player p, ItemStack item) {
        if(isBanned(item)) {
            PlayerInventory inv = p.getInventory();
            inv.remove(item);
            Util.sendMessage(p.getName(), getRemoveMessage(p.getName(), item));
        }
    }
    
    public static boolean isBanned(int id) {
        return Main.codes.contains(id);
    }
    
    public static boolean isBanned(ItemStack item) {
        // Null slots count as not banned, so empty slots are skipped.
        if(item != null && isBanned(item.getTypeId())) return true;
        return false;
    }
    
    public static void updateItems() {
        // A config entry that is not an integer makes parseInt throw NumberFormatException.
        Main.codes = new ArrayList<>();
        for(String s : getBannedItems()) {
            Main.codes.add(Integer.parseInt(s));
        }
    }
    
    public static ArrayList<String> getBannedItems() {
        return (ArrayList<String>) Main.instance.getConfig().getStringList("BanItem List");
    }
    
    public static void setItem(ArrayList<String> items) {
        // Sorting is by string, so "10" comes before "9".
        Collections.sort(items);
        Main.instance.getConfig().set("BanItem List", items);
        save();
    }
    
    public static void addItem(int id) {
        ArrayList<String> items = getBannedItems();
        items.add(String.valueOf(id));
        setItem(items);
        updateItems();
    }
    
    public static void removeItem(int id) {
        ArrayList<String> items = getBannedItems();
        // Removes only the first matching entry, so a duplicated id stays banned.
        items.remove(String.valueOf(id));
        setItem(items);
        updateItems();
    }
    
    public static void save() {
        Main.instance.saveConfig();
    }

    public static String getRemoveMessage(String player, ItemStack item) {
        String display = "";
        if(item.getItemMeta().hasDisplayName()) display = item.getItemMeta().getDisplayName();
        else display = item.getType().toString();
        // Fills <player>, <id> and <display> in the configured template, then applies colour
        // codes.
        return Util.replaceColor(Main.instance.getConfig().getString("Item Delete Message").replace("<player>", player).replace("<id>", String.valueOf(item.getTypeId())).replace("<display>", display));
    }
    
}
