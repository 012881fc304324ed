// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;

public class Player {
    private final BlockPos pos;

    public Player(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos blockPosition() {
        return pos;
    }
}
