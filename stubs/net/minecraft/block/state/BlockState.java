// Stand-in for Minecraft's block state object: made and kept by its block's StateContainer.
package net.minecraft.block.state;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.state.IProperty;
import net.minecraft.state.StateContainer;

public class BlockState implements IBlockState {
    private final Block block;
    private final StateContainer<?, ?> container;
    private final Map<IProperty<?>, Comparable<?>> values;

    public BlockState(Block block, StateContainer<?, ?> container, Map<IProperty<?>, Comparable<?>> values) {
        this.block = block;
        this.container = container;
        this.values = values;
    }

    public Block func_177230_c() {
        return block;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        }
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> IBlockState func_206870_a(IProperty<T> property, V value) {
        if (!values.containsKey(property) || !property.getAllowedValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        }
        Map<IProperty<?>, Comparable<?>> changed = new LinkedHashMap<IProperty<?>, Comparable<?>>(values);
        changed.put(property, value);
        return container.getState(changed);
    }

    public <T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property) {
        List<T> allowed = property.getAllowedValues();
        return func_206870_a(property, allowed.get((allowed.indexOf(func_177229_b(property)) + 1) % allowed.size()));
    }

    /**
     * Gives the block followed by the value map's own text in braces; Minecraft instead writes the
     * block and then its property names and values as name=value pairs in square brackets, with no
     * brackets when the block has no properties.
     */
    public String toString() {
        return block + "" + values;
    }
}
