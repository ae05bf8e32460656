// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit;

/** A handful of the game's items with their numeric ids. */
public enum Material {
    /**
     * Unlisted ids give null here, unlike Bukkit.
     */
    STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), LOG(17), PUMPKIN(86),
    DIAMOND_SWORD(276), DIAMOND_PICKAXE(278),
    DIAMOND_HELMET(310), DIAMOND_CHESTPLATE(311), DIAMOND_LEGGINGS(312), DIAMOND_BOOTS(313),
    SKULL_ITEM(397);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** The material of that id, or null. */
    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
