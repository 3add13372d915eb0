/*
 * Builds a processor for a fixed type code, passing the same row, column, point, size and data
 * arguments to every constructor. Because the type is final, one factory instance always produces
 * the same kind of processor.
 */
package unnamed;

public final class ProcessorFactory extends DeviceUtils {

    public final int type;

    public ProcessorFactory(int type) {
        this.type = type;
    }

    @Override
    public Particle createProcessor(int[] rows, int[] cols, int[] points, int size, int[] data) {
        // Codes 0 and 2 give a ModeAnimation with a trailing 0 or 2, codes 3 and 4 a
        // ParticleEffect with 15 or 16, code 1 an AnimationPhaseAnimator, and any other code a
        // WaveLoaderAnimator.
        switch (type) {
            case 0:
                return new ModeAnimation(rows, cols, points, size, data, true,0);
            case 1:
                AnimationPhaseAnimator animationPhaseAnimator = new AnimationPhaseAnimator(rows, cols, points, size, data, false);
                // The phase animator starts at time 0 and runs for 3,600,000 ms, which is one
                // hour.
                animationPhaseAnimator.startTime2 = 0L;
                animationPhaseAnimator.duration = 3_600_000L;
                return animationPhaseAnimator;
            case 2:
                return new ModeAnimation(rows, cols, points, size, data, true,2);
            case 3:
                return new ParticleEffect(rows, cols, points, size, data, true,15);

            case 4:
                return new ParticleEffect(rows, cols, points, size, data, true,16);
            default:
                WaveLoaderAnimator waveLoaderAnimator = new WaveLoaderAnimator(rows, cols, points, size, data, true);
                waveLoaderAnimator.swingAmplitude = 1.0f;
                waveLoaderAnimator.itemCount = 10;
                // itemCount ends up as data.length, for example 24 for a 24-element array; a null
                // data array throws NullPointerException here.
                waveLoaderAnimator.itemCount = data.length;
                return waveLoaderAnimator;
            
        }
    }
}
