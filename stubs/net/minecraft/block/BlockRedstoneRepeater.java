// Stand-in for Minecraft's redstone repeater: a plain diode.
package net.minecraft.block;

public class BlockRedstoneRepeater extends BlockRedstoneDiode {
    public BlockRedstoneRepeater(Properties properties) {
        super(properties);
    }
}
