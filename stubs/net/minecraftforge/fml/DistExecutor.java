// Stand-in for FML's DistExecutor: runs side-specific code; the stand-in is a single-player client.
package net.minecraftforge.fml;

import java.util.function.Supplier;

public class DistExecutor {
    private DistExecutor() {
    }

    public static <T> T runForDist(Supplier<Supplier<T>> clientTarget, Supplier<Supplier<T>> serverTarget) {
        return clientTarget.get().get();
    }
}
