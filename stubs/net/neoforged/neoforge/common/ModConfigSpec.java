// Stand-in for NeoForge's ModConfigSpec: boolean values, each loaded or its default.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class ModConfigSpec {
    private final Map<String, String> config = new HashMap<>();

    /** Reads the file, when it exists: `key = value` lines, `#` comments. */
    public void acceptConfig(Path file) {
        config.clear();
        if (!Files.exists(file)) {
            return;
        }
        try {
            for (String line : Files.readAllLines(file)) {
                // Not a TOML parser: quotes, sections and arrays are not handled.
                String[] pair = line.replaceAll("#.*", "").split("=", 2);
                if (pair.length == 2) {
                    config.put(pair[0].trim(), pair[1].trim());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static final class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        /**
         * Ignores the text; NeoForge attaches it to the next value.
         */
        public Builder comment(String comment) {
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return spec.new BooleanValue(path, defaultValue);
        }

        public ModConfigSpec build() {
            return spec;
        }
    }

    public final class BooleanValue {
        private final String path;
        private final boolean defaultValue;

        private BooleanValue(String path, boolean defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        public boolean get() {
            // Gives the default before loading, where NeoForge throws.
            return config.containsKey(path) ? Boolean.parseBoolean(config.get(path)) : defaultValue;
        }
    }
}
