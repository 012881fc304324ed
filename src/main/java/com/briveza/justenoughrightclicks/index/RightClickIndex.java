/*
 * Builds the list of block-to-block right-click transformations by asking each registered block's
 * default state what every tool ability would turn it into, plus whether honeycomb would wax it.
 * scan first collects, per ability, every item whose default stack can perform it. It then walks
 * the block registry and feeds each result through accept into rows keyed by source and result
 * block id. Finally it converts the rows to sorted Entry records. Both the JEI plugin and the
 * server verify probe call scan, and writeDump turns a ScanResult into the text file. No state is
 * kept between scans.
 */
package com.briveza.justenoughrightclicks.index;

import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.HoneycombItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

import org.slf4j.Logger;

/**
 * Side-agnostic scan logic: for every block in the registry, probes the tool abilities plus
 * honeycomb waxing and collects the block-to-block mappings they produce.
 */
public final class RightClickIndex {
    private static final Logger LOGGER = LogUtils.getLogger();

    /** System property that enables the verification scan at server start. */
    public static final String VERIFY_PROPERTY = "justenoughrightclicks.verify";
    /** Dump filename written into config/. */
    public static final String DUMP_FILE = "justenoughrightclicks-dump.txt";

    /** Action name for the honeycomb waxing special case. */
    private static final String ACTION_WAX = "honeycomb_wax";

    /**
     * Pairs a label with the ability it probes; the label is what ends up in Entry.action and the
     * dump.
     */
    private record Probe(String action, ItemAbility ability) {
    }

    /**
     * Nine tool probes. ScanResult.probes reports 10 because honeycomb waxing counts as one extra.
     */
    private static final List<Probe> PROBES = List.of(
            new Probe("axe_strip", ItemAbilities.AXE_STRIP),
            new Probe("axe_scrape", ItemAbilities.AXE_SCRAPE),
            new Probe("axe_wax_off", ItemAbilities.AXE_WAX_OFF),
            new Probe("shovel_flatten", ItemAbilities.SHOVEL_FLATTEN),
            new Probe("shovel_douse", ItemAbilities.SHOVEL_DOUSE),
            new Probe("hoe_till", ItemAbilities.HOE_TILL),
            new Probe("shears_trim", ItemAbilities.SHEARS_TRIM),
            new Probe("shears_carve", ItemAbilities.SHEARS_CARVE),
            new Probe("firestarter_light", ItemAbilities.FIRESTARTER_LIGHT));

    /**
     * One recipe page: using any of {@code held} on {@code from} yields {@code to}.
     * {@code action} lists every action that produced the mapping, joined with '+'.
     */
    public record Entry(ItemStack from, List<ItemStack> held, ItemStack to, String action) {
    }

    /**
     * blocks is the full registry count, including blocks skipped for having no item. probes is
     * PROBES plus one for waxing. errors counts every caught failure, possibly several for one
     * block.
     */
    public record ScanResult(List<Entry> entries, int blocks, int probes, int errors) {
    }

    /**
     * Mutable accumulator for one from/to pair during a scan. held is keyed by item id, so each
     * tool appears once in first-seen order; actions keeps first-seen order without duplicates.
     */
    private static final class Row {
        private final Block from;
        private final Block to;
        private final Map<ResourceLocation, ItemStack> held = new LinkedHashMap<>();
        private final List<String> actions = new ArrayList<>();

        private Row(Block from, Block to) {
            this.from = from;
            this.to = to;
        }
    }

    private RightClickIndex() {
    }

    /**
     * Runs the full scan against {@code level}, using {@code probePos} as the clicked position
     * for the tool contexts.
     */
    public static ScanResult scan(Level level, BlockPos probePos) {
        // One hit result shared by all probes: the top face of probePos, hit at its centre.
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(probePos), Direction.UP, probePos, false);
        Map<ItemAbility, List<ItemStack>> toolsByAbility = new LinkedHashMap<>();
        // Tool lists are computed once per ability up front rather than per block, since they
        // don't depend on the block.
        for (Probe probe : PROBES) {
            toolsByAbility.put(probe.ability(), collectItems(probe.ability()));
        }

        Map<String, Row> rows = new LinkedHashMap<>();
        List<Block> blocks = new ArrayList<>();
        // The registry is snapshotted first so that blocks.size() reports every registered block.
        for (Block block : BuiltInRegistries.BLOCK) {
            blocks.add(block);
        }
        int errors = 0;
        for (Block block : blocks) {
            String blockId = id(block);
            // A failure on one block is counted and skipped so the rest of the scan goes on.
            BlockState state;
            try {
                // Blocks without an item form are skipped.
                if (block.asItem() == Items.AIR) {
                    continue;
                }
                state = block.defaultBlockState();
            } catch (Exception | LinkageError t) {
                // LinkageError is caught too, so a block whose code fails to link is skipped
                // instead of aborting the whole scan.
                errors++;
                LOGGER.warn("[justenoughrightclicks] skipped {}: {}", blockId, t.toString());
                continue;
            }
            for (Probe probe : PROBES) {
                List<ItemStack> tools = toolsByAbility.get(probe.ability());
                // An ability that no registered item can perform is skipped, because there is no
                // tool to build the context with.
                if (tools.isEmpty()) {
                    continue;
                }
                try {
                    // Only a copy of the first tool by id is used for the query, with no player.
                    // The resulting mapping is still credited to every item in tools.
                    UseOnContext context = new UseOnContext(level, null, InteractionHand.MAIN_HAND,
                            tools.get(0).copy(), hit);
                    // simulate=true: only query the resulting state.
                    BlockState to = state.getToolModifiedState(context, probe.ability(), true);
                    // accept discards null and same-block results.
                    accept(rows, block, to, tools, probe.action());
                } catch (Exception | LinkageError t) {
                    errors++;
                    LOGGER.warn("[justenoughrightclicks] skipped {} / {}: {}", blockId, probe.action(), t.toString());
                }
            }
            try {
                // Waxing goes through HoneycombItem.getWaxed instead of an ability probe, with
                // honeycomb as the only held item.
                Optional<BlockState> waxed = HoneycombItem.getWaxed(state);
                if (waxed.isPresent()) {
                    accept(rows, block, waxed.get(), List.of(new ItemStack(Items.HONEYCOMB)), ACTION_WAX);
                }
            } catch (Exception | LinkageError t) {
                errors++;
                LOGGER.warn("[justenoughrightclicks] skipped {} / {}: {}", blockId, ACTION_WAX, t.toString());
            }
        }

        // Rows come out in first-seen order. Held items are then sorted by id, and entries by
        // source id and then result id.
        List<Entry> entries = new ArrayList<>(rows.size());
        for (Row row : rows.values()) {
            List<ItemStack> held = new ArrayList<>(row.held.values());
            held.sort(Comparator.comparing(RightClickIndex::id));
            // A row whose actions are [axe_strip, axe_wax_off] becomes the action string
            // "axe_strip+axe_wax_off".
            entries.add(new Entry(
                    new ItemStack(row.from.asItem()),
                    List.copyOf(held),
                    new ItemStack(row.to.asItem()),
                    String.join("+", row.actions)));
        }
        entries.sort(Comparator.comparing((Entry e) -> id(e.from())).thenComparing(e -> id(e.to())));
        // Both list levels go through List.copyOf, so the entries list and each held list cannot
        // be modified.
        return new ScanResult(List.copyOf(entries), blocks.size(), PROBES.size() + 1, errors);
    }

    private static void accept(Map<String, Row> rows, Block from, BlockState to,
                               List<ItemStack> tools, String action) {
        // A null result means the ability does nothing to this state.
        if (to == null) {
            return;
        }
        Block toBlock = to.getBlock();
        // Same-block results only change block state properties - not a block mapping.
        // Rows are keyed on block ids so property variants merge.
        if (toBlock == from || toBlock.asItem() == Items.AIR) {
            return;
        }
        // The key is "fromId|toId", e.g. minecraft:oak_log|minecraft:stripped_oak_log. Any later
        // action that reaches the same pair merges into the existing row.
        Row row = rows.computeIfAbsent(id(from) + "|" + id(toBlock), key -> new Row(from, toBlock));
        if (!row.actions.contains(action)) {
            row.actions.add(action);
        }
        for (ItemStack tool : tools) {
            // putIfAbsent keeps the first stack per item id, so an axe reached through both
            // axe_strip and axe_wax_off is listed once.
            row.held.putIfAbsent(BuiltInRegistries.ITEM.getKey(tool.getItem()), tool.copy());
        }
    }

    /** Every item whose default stack can perform the ability, sorted by id. */
    private static List<ItemStack> collectItems(ItemAbility ability) {
        List<ItemStack> tools = new ArrayList<>();
        // Called once per probe per scan, so the whole item registry is walked nine times.
        for (Item item : BuiltInRegistries.ITEM) {
            if (item == Items.AIR) {
                continue;
            }
            ItemStack stack = new ItemStack(item);
            if (stack.canPerformAction(ability)) {
                tools.add(stack);
            }
        }
        // Sorting by id makes tools.get(0) in scan the first tool by id, not necessarily a vanilla
        // one.
        tools.sort(Comparator.comparing(RightClickIndex::id));
        return List.copyOf(tools);
    }

    /** Plain-text dump of the index, one mapping row per line. */
    public static void writeDump(ScanResult result, Path path) {
        List<String> lines = new ArrayList<>();
        // Two header lines, then one line per entry, e.g. "minecraft:oak_log | <comma-joined held
        // ids> | minecraft:stripped_oak_log | axe_strip".
        lines.add("# justenoughrightclicks blocks=" + result.blocks() + " probes=" + result.probes()
                + " entries=" + result.entries().size() + " errors=" + result.errors());
        lines.add("# source_block | held_items | result_block | actions");
        for (Entry entry : result.entries()) {
            StringBuilder held = new StringBuilder();
            for (ItemStack stack : entry.held()) {
                if (held.length() > 0) {
                    held.append(',');
                }
                held.append(id(stack));
            }
            lines.add(id(entry.from()) + " | " + held + " | " + id(entry.to()) + " | " + entry.action());
        }
        // An I/O failure is logged and swallowed, so a failed dump does not break the verify probe
        // or JEI recipe registration.
        try {
            // A bare file name has no parent, and then no directories are created.
            if (path.getParent() != null) {
                Files.createDirectories(path.getParent());
            }
            Files.write(path, lines, StandardCharsets.UTF_8);
            LOGGER.info("[justenoughrightclicks] wrote {}", path);
        } catch (IOException e) {
            LOGGER.warn("[justenoughrightclicks] could not write {}: {}", path, e.toString());
        }
    }

    public static String id(ItemStack stack) {
        // String.valueOf turns a null key into "null" instead of throwing.
        return String.valueOf(BuiltInRegistries.ITEM.getKey(stack.getItem()));
    }

    private static String id(Block block) {
        return String.valueOf(BuiltInRegistries.BLOCK.getKey(block));
    }
}
