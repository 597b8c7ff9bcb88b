package Main;

import java.nio.file.Paths;

import net.minecraftforge.fml.StandInHost;

/** Loads the mod (from target/classes) once per JVM, as the stand-in host does at start. */
public final class Loaded {
    private static boolean tried;
    private static IllegalStateException failure;

    private Loaded() {
    }

    public static synchronized void ensure() {
        if (!tried) {
            // Set before loading, so a failed load is never retried and every later call rethrows
            // the same failure.
            tried = true;
            try {
                StandInHost.load(Paths.get("target/classes"));
            } catch (Throwable t) {
                // Catches Throwable so that linkage errors from the mod classes are kept as well.
                failure = new IllegalStateException("Loading the mod failed", t);
            }
        }
        if (failure != null) {
            throw failure;
        }
    }
}
