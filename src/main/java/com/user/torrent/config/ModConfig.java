/*
 * Keeps the four mod switches in a properties file in the loader's config directory. A missing
 * file is created from the field defaults.
 */
package com.user.torrent.config;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfig {
    private final Path path = FabricLoader.getInstance().getConfigDir().resolve("torrent.properties");
    
    public boolean enabled = true;
    public boolean aggressiveMode = false;
    public boolean predictWater = true;
    public boolean predictLava = true;
    
    /**
     * Any read or parse failure is swallowed and leaves the current field values unchanged. The
     * getProperty defaults repeat the field initializers, so a key missing from the file keeps the
     * same default. Boolean.parseBoolean yields false for any text other than "true" in any letter
     * case, so "yes" disables a switch.
     */
    public void load() {
        if (!Files.exists(path)) {
            save();
            return;
        }
        
        try (InputStream in = Files.newInputStream(path)) {
            Properties p = new Properties();
            p.load(in);
            enabled = Boolean.parseBoolean(p.getProperty("enabled", "true"));
            aggressiveMode = Boolean.parseBoolean(p.getProperty("aggressiveMode", "false"));
            predictWater = Boolean.parseBoolean(p.getProperty("predictWater", "true"));
            predictLava = Boolean.parseBoolean(p.getProperty("predictLava", "true"));
        } catch (Exception ignored) {}
    }
    
    /**
     * Rewrites the whole file from the current fields, and a write failure is silently ignored.
     */
    public void save() {
        try (OutputStream out = Files.newOutputStream(path)) {
            Properties p = new Properties();
            p.setProperty("enabled", String.valueOf(enabled));
            p.setProperty("aggressiveMode", String.valueOf(aggressiveMode));
            p.setProperty("predictWater", String.valueOf(predictWater));
            p.setProperty("predictLava", String.valueOf(predictLava));
            p.store(out, null);
        } catch (Exception ignored) {}
    }
}
