/*
 * Holds two shared FunctionWrapper presets, created once when the class loads.
 */
package unnamed;

public abstract class PathPresets {
    public static final FunctionWrapper roundPreset = new FunctionWrapper(MaxFunction.maxFunction);
    public static final FunctionWrapper smoothPreset = new FunctionWrapper(SmoothPathSource.INSTANCE);
}
