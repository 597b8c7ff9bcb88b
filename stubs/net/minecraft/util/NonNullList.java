// Stand-in for Minecraft's NonNullList: a list that refuses null.
package net.minecraft.util;

import java.util.ArrayList;

public class NonNullList<E> extends ArrayList<E> {
    public static <E> NonNullList<E> create() {
        return new NonNullList<E>();
    }

    public boolean add(E e) {
        if (e == null) {
            throw new NullPointerException();
        }
        return super.add(e);
    }
}
