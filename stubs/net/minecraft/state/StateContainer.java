// Stand-in for Minecraft's StateContainer: a block's properties and its one state object per combination of values.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;

public class StateContainer<O, S> {
    private final Block owner;
    private final Map<Map<IProperty<?>, Comparable<?>>, IBlockState> states = new HashMap<Map<IProperty<?>, Comparable<?>>, IBlockState>();
    private final IBlockState baseState;

    private StateContainer(Block owner, List<IProperty<?>> properties) {
        this.owner = owner;
        Map<IProperty<?>, Comparable<?>> values = new LinkedHashMap<IProperty<?>, Comparable<?>>();
        for (IProperty<?> property : properties) {
            values.put(property, property.getAllowedValues().get(0));
        }
        // Minecraft's container builds every combination of values up front; here only the base
        // state is made at once.
        baseState = getState(values);
    }

    @SuppressWarnings("unchecked")
    public S func_177621_b() {
        return (S) baseState;
    }

    /** The one state holding these values, made on first use. */
    public IBlockState getState(Map<IProperty<?>, Comparable<?>> values) {
        IBlockState state = states.get(values);
        if (state == null) {
            state = new BlockState(owner, this, values);
            states.put(values, state);
        }
        return state;
    }

    public static class Builder<O, S> {
        private final Block owner;
        private final List<IProperty<?>> properties = new ArrayList<IProperty<?>>();

        public Builder(Block owner) {
            this.owner = owner;
        }

        /**
         * No checks here; Minecraft's builder rejects a property added twice or with fewer than
         * two values.
         */
        public Builder<O, S> func_206894_a(IProperty<?>... added) {
            properties.addAll(Arrays.asList(added));
            return this;
        }

        public StateContainer<O, S> build() {
            return new StateContainer<O, S>(owner, properties);
        }
    }
}
