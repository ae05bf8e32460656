// Stand-in for the Bukkit API, which no reachable registry serves: only what BanItem calls.
package org.bukkit;

public enum ChatColor {
    /**
     * No colour constants here, unlike Bukkit.
     */
    ;

    private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

    /** Turns altChar followed by a colour or format code into the section-sign code. */
    public static String translateAlternateColorCodes(char altChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altChar && CODES.indexOf(chars[i + 1]) >= 0) {
                chars[i] = '\u00A7';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }
}
