/*
 * Wraps one YAML file. The constructor creates the folder and an empty file when they are absent
 * and parses the file, set stores a value and saves at once, and reload, load and save move data
 * between disk and the held YamlConfiguration. IO errors are printed and swallowed, leaving the
 * earlier state in place.
 */
package com.Garrato.BanItem.PluginFiles;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {
	
	private YamlConfiguration yml;
    private File config;
    private String name;
    
    public FileManager(String name, String folder) {
        File f = new File(folder);

        if(!f.exists()) {
            // mkdir creates only the last directory, so the parent folder must already exist.
            f.mkdir();
        }

        config = new File(folder+"/"+name+".yml");
        
        if(!config.exists()) {
            try {
                config.createNewFile();
            }catch (IOException e) {
                e.printStackTrace();
            }
        }

        yml = YamlConfiguration.loadConfiguration(config);
        this.name = name;
    }

    public void reload() {
        // reload swaps in a fresh object, so defaults attached to the old one are dropped and
        // earlier getYml references keep the old data. load instead refills the same object and
        // keeps its defaults.
        yml = YamlConfiguration.loadConfiguration(config);
    }
    
    public boolean exists() {
    	return config.exists();
    }
    
    public void set(String path, Object obj) {
        yml.set(path, obj);
        save();
    }

    public void save() {
        try {
            yml.save(config);
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void load() {
        try {
            yml.load(config);
        }catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }

    public YamlConfiguration getYml() {
        return yml;
    }
	
}
