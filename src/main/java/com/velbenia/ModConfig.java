/*
 * Holds the mod's settings in one shared static INSTANCE and mirrors it, as pretty-printed JSON
 * through Gson, to velbenia.json in the loader's config folder. Callers change fields on INSTANCE
 * and then call save. load swaps in a whole new object, so code holding the old INSTANCE or its
 * rules list keeps the stale one.
 */
package com.velbenia;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import net.fabricmc.loader.api.FabricLoader;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("velbenia.json");

    public static ModConfig INSTANCE = new ModConfig();

    public boolean globalEnabled = true;
    public boolean showNotifications = true;
    public List<FilterRule> rules = new ArrayList<>();

    public enum MatchMode { CONTAINS, EXACT }

    public static class FilterRule {
        public String phrase;
        public boolean enabled;
        public MatchMode mode;

        public FilterRule(String phrase, boolean enabled, MatchMode mode) {
            this.phrase = phrase;
            this.enabled = enabled;
            this.mode = mode;
        }
    }

    // Keeps the defaults when there is no file yet or it cannot be read.
    public static void load() {
        if (!Files.exists(FILE)) return;
        try (Reader reader = Files.newBufferedReader(FILE)) {
            ModConfig loaded = GSON.fromJson(reader, ModConfig.class);
            // Gson gives null for an empty file, hence the check. Fields absent from the JSON keep
            // this class's initial values. FilterRule has no no-argument constructor and no
            // initial values, so a rule missing its mode loads with mode null.
            if (loaded != null) INSTANCE = loaded;
        } catch (IOException | JsonParseException e) {
            System.err.println("[VelbeNia] Could not read " + FILE + ": " + e);
        }
    }

    public static void save() {
        try {
            // createDirectories also succeeds when the folder already exists; it runs first so
            // that the first save in a fresh game folder can open the file.
            Files.createDirectories(FILE.getParent());
            try (Writer writer = Files.newBufferedWriter(FILE)) {
                GSON.toJson(INSTANCE, writer);
            }
        } catch (IOException e) {
            System.err.println("[VelbeNia] Could not write " + FILE + ": " + e);
        }
    }
}
