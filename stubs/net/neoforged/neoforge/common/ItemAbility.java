// Stand-in for NeoForge's ItemAbility: one instance a name.
package net.neoforged.neoforge.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ItemAbility {
    private static final Map<String, ItemAbility> BY_NAME = new ConcurrentHashMap<>();

    /**
     * Keeps no name, unlike NeoForge's, which has name().
     */
    private ItemAbility() {
    }

    public static ItemAbility get(String name) {
        return BY_NAME.computeIfAbsent(name, key -> new ItemAbility());
    }
}
