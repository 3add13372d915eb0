package unnamed;

public final class FadeAnimation {
    public long startTime;
    public long fadeStartTime;
    public long endTime;
    public int startDelay;
    public float startAlpha;
    public int fadeLength;
    public float startValue;
    public float endValue;
    public int fadeDuration;

    /**
     * Ramps from 0 to 0.5 over fadeDuration after startTime; once fadeStartTime is set and
     * reached, ramps from 1 - startAlpha to 1 over fadeLength.
     */
    public final float getAlpha(long time) {
        long startTime = this.startTime;
        if (time < startTime) {
            return 0.0f;
        }

        long fadeStartTime = this.fadeStartTime;
        // A negative fadeStartTime means no second phase. The first ramp stops at 0.5.
        if (fadeStartTime < 0 || time < fadeStartTime) {
            return Utilities.clamp((float) (time - startTime) / ((float) this.fadeDuration), 0.0f, 1.0f) * 0.5f;
        }
        float f = this.startAlpha;

        // For example, startAlpha 0.4 jumps to 0.6 at fadeStartTime and then rises to 1 over
        // fadeLength.
        return ((1.0f - f) + (Utilities.clamp((float) (time - fadeStartTime) / ((float) this.fadeLength), 0.0f, 1.0f) * f));
    }
}
