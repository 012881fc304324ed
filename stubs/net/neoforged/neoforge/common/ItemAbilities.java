// Stand-in for NeoForge's ItemAbilities: the abilities that the mod probes.
package net.neoforged.neoforge.common;

/**
 * Holds only nine abilities; NeoForge defines more, such as SWORD_SWEEP.
 */
public final class ItemAbilities {
    public static final ItemAbility AXE_STRIP = ItemAbility.get("axe_strip");
    public static final ItemAbility AXE_SCRAPE = ItemAbility.get("axe_scrape");
    public static final ItemAbility AXE_WAX_OFF = ItemAbility.get("axe_wax_off");
    public static final ItemAbility SHOVEL_FLATTEN = ItemAbility.get("shovel_flatten");
    public static final ItemAbility SHOVEL_DOUSE = ItemAbility.get("shovel_douse");
    public static final ItemAbility HOE_TILL = ItemAbility.get("hoe_till");
    public static final ItemAbility SHEARS_TRIM = ItemAbility.get("shears_trim");
    public static final ItemAbility SHEARS_CARVE = ItemAbility.get("shears_carve");
    public static final ItemAbility FIRESTARTER_LIGHT = ItemAbility.get("firestarter_light");

    private ItemAbilities() {
    }
}
