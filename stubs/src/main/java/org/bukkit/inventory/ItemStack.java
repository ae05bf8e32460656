// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private String displayName;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getTypeId() {
        return type.getId();
    }

    public int getAmount() {
        return amount;
    }

    /** A view of this stack's display name. */
    public ItemMeta getItemMeta() {
        return new ItemMeta() {
            @Override
            public boolean hasDisplayName() {
                return displayName != null;
            }

            @Override
            public String getDisplayName() {
                return displayName;
            }

            @Override
            public void setDisplayName(String name) {
                displayName = name;
            }
        };
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ItemStack)) {
            return false;
        }
        ItemStack stack = (ItemStack) other;
        return type == stack.type && amount == stack.amount && Objects.equals(displayName, stack.displayName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, displayName);
    }
}
