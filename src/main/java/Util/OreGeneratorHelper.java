/*
 * Adds an ore feature to every biome in the Forge biome registry, in the underground-ores
 * decoration stage. Each vein is a minable feature of veinSize blocks of the given state. It
 * replaces only blocks that match Is_Stone, and a count-range placement built from count, miny and
 * maxy positions it.
 */
package Util;

import java.util.function.Predicate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.CompositeFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.MinableConfig;
import net.minecraft.world.gen.placement.BasePlacement;
import net.minecraft.world.gen.placement.CountRange;
import net.minecraft.world.gen.placement.CountRangeConfig;
import net.minecraftforge.registries.ForgeRegistries;

public class OreGeneratorHelper
{
private static final Predicate<IBlockState> Is_Air = (state) -> state.func_177230_c() == Blocks.field_150350_a;
/**
 * Matches only states whose block is Blocks.field_150348_b, so veins never overwrite any other
 * block.
 */
private static final Predicate<IBlockState> Is_Stone = (state) -> state.func_177230_c() == Blocks.field_150348_b;
public static void generateOre(IBlockState state,int miny,int maxy,int veinSize,int count)
	{
	for(Biome biome : ForgeRegistries.BIOMES)
		{
		CountRangeConfig ore_placement = new CountRangeConfig(count,miny,miny,maxy);
		biome.func_203611_a(GenerationStage.Decoration.UNDERGROUND_ORES, new CompositeFeature(Feature.field_202290_aj, new MinableConfig(Is_Stone, state, veinSize),  (BasePlacement) new CountRange(), ore_placement));
		}
	}
}
