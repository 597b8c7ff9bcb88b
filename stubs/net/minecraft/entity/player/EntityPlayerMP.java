// Stand-in for Minecraft's EntityPlayerMP: the server's view of a player.
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public EntityPlayerMP(World world) {
        super(world);
    }
}
