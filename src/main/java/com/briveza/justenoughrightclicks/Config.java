/*
 * Defines the client config spec with one boolean, debugDump, defaulting to false; the JEI plugin
 * reads it to decide whether to write the dump file.
 */
package com.briveza.justenoughrightclicks;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Client config for the mod.
 */
public final class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue DEBUG_DUMP = BUILDER
            .comment("Write the indexed right-click list to config/justenoughrightclicks-dump.txt.")
            .define("debugDump", false);

    public static final ModConfigSpec SPEC = BUILDER.build();

    private Config() {
    }
}
