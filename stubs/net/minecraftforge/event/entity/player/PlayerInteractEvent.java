// Stand-in for Forge's PlayerInteractEvent: a player interacting with a block, with one hand, on one face.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
    private final EntityPlayer player;
    private final BlockPos pos;
    private final EnumFacing face;

    /**
     * The hand is ignored here; Forge's event keeps it and returns it from getHand.
     */
    public PlayerInteractEvent(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face) {
        this.player = player;
        this.pos = pos;
        this.face = face;
    }

    public EntityPlayer getEntityPlayer() {
        return player;
    }

    public BlockPos getPos() {
        return pos;
    }

    public EnumFacing getFace() {
        return face;
    }

    /** Posted when a player right-clicks a block; canceling stops the click, DENY on useItem skips the held item's use. */
    public static class RightClickBlock extends PlayerInteractEvent {
        private Result useItem = Result.DEFAULT;

        public RightClickBlock(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face) {
            super(player, hand, pos, face);
        }

        @Override
        public boolean isCancelable() {
            return true;
        }

        public Result getUseItem() {
            return useItem;
        }

        public void setUseItem(Result useItem) {
            this.useItem = useItem;
        }
    }
}
