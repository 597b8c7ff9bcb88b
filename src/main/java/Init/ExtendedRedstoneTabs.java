/*
 * Holds one shared ExtendedRedstoneTab, built when this class initializes.
 */
package Init;

public class ExtendedRedstoneTabs {
	public static final ExtendedRedstoneTab extendedRedstoneTab = new ExtendedRedstoneTab();
}
