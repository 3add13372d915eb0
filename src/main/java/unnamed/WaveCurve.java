/*
 * Produces an oscillating value: keyframes added with addPoint are sorted by position in
 * buildSpline and turned into a spline that gives three channels per position, and updateValue
 * reads them as amplitude, frequency and offset. updateValue moves a phase forward by elapsed time
 * times frequency and returns offset plus amplitude times a waveform chosen by waveType. The phase
 * is stored per view and label in an HttpFlagsConfig's map, so a later call for the same view and
 * label resumes from it. buildSpline must run before updateValue, and subclasses implement apply.
 */
package unnamed;

import android.view.View;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;

public abstract class WaveCurve {
    public ActivityUtils curve;
    /**
     * Keyframe positions, kept in step with the rows of values; both arrays hold 10 entries and
     * are never grown, so an eleventh addPoint throws.
     */
    public int[] times;
    /**
     * Scratch output of curve.evaluate: [0] amplitude, [1] frequency, [2] offset, as updateValue
     * uses them.
     */
    public float[] tempValues = new float[3];
    public int pointCount;
    /**
     * Picks the waveValue shape; addPoint only ever raises it, so the highest type added wins.
     */
    public int waveType = 0;
    /**
     * NaN means the phase has not yet been loaded from the cache.
     */
    public float lastPhase;
    public boolean lastNonZero;
    public String label;
    /**
     * Read as nanoseconds: updateValue scales the time difference by 1e-9 to get seconds.
     */
    public long lastTime;
    public float[][] values;

    public WaveCurve() {
        this.times = new int[10];
        this.values = new float[10][3];
        this.lastNonZero = false;
        this.lastPhase = Float.NaN;
    }


    /**
     * Maps a phase to a waveform value; a phase in 0..1 is one period.
     */
    public final float waveValue(float f) {
        switch (waveType) {

            case 1:
                return Math.signum(6.2831855f * f);
            case 2:
                // Falls through to 1 - |f|, so phase 0.25 gives 0.75.
                f = Math.abs(f);
                break;
            case 3:
                // Sawtooth rising from -1 to 1 over one period: phase 0.25 gives (1.5 % 2) - 1 =
                // 0.5.
                return (((f * 2.0f) + 1.0f) % 2.0f) - 1.0f;
            case 4:
                // Falls through to 1 - f, the sawtooth reversed: phase 0.25 gives 1 - 1.5 = -0.5.
                f = ((f * 2.0f) + 1.0f) % 2.0f;
                break;
            case 5:
                return (float) Math.cos(f * 6.2831855f);
            case 6:
                // Phase 0.25 gives f = 0 and a result of 1; phases 0 and 0.5 give f² = 1 and a
                // result of 0.
                f = 1.0f - Math.abs(((4.0f * f) % 4.0f) - 2.0f);
                f = f * f;
                break;
            default:
                // Sine for type 0 and any unknown type; phase 0.25 gives 1.
                return (float) Math.sin(6.2831855f * f);
        }
        return 1.0f - f;
    }


    public final float updateValue(float position, long time, HttpFlagsConfig sCacheValue, View view) {
        this.curve.evaluate(position, this.tempValues);
        float frequency = this.tempValues[1];
        // A zero frequency returns the offset alone and leaves the stored phase and lastTime
        // untouched.
        if (frequency == 0.0f) {
            this.lastNonZero = false;
            return this.tempValues[2];
        }
        // First use loads the phase saved for this view and label, or starts at 0 when none is
        // saved.
        if (Float.isNaN(this.lastPhase)) {
            float cached = sCacheValue.getFloatValue(view, this.label);
            this.lastPhase = cached;
            if (Float.isNaN(cached)) {
                this.lastPhase = 0.0f;
            }
        }


        // Frequency is in cycles per second: 0.25 s (250,000,000 ns) at frequency 2 moves phase
        // 0.3 to 0.8, and another 0.25 s wraps it to 0.3.
        this.lastPhase = (float) (((((time - this.lastTime) * 1.0E-9d) * frequency) + this.lastPhase) % 1.0d);

        // Remember the new phase per view and label
        float phase = this.lastPhase;
        HashMap cache = sCacheValue.values;
        if (!cache.containsKey(view)) {
            HashMap map = new HashMap<>();
            map.put(this.label, new float[]{phase});
            cache.put(view, map);
        } else {
            HashMap map = (HashMap) cache.get(view);
            // A null entry for the view is replaced by a fresh map, which gets stored back when
            // the label is added.
            if (map == null) {
                map = new HashMap<>();
            }
            if (!map.containsKey(this.label)) {
                map.put(this.label, new float[]{phase});
                cache.put(view, map);
            } else {
                float[] stored = (float[]) map.get(this.label);
                if (stored == null) {
                    stored = new float[0];
                }
                // A null or empty stored array becomes a one-element array so slot 0 can take the
                // phase.
                if (stored.length <= 0) {
                    stored = Arrays.copyOf(stored, 1);
                }
                stored[0] = phase;
                map.put(this.label, stored);
            }
        }
        // Updated only after the phase, so the next call measures time from this one.
        this.lastTime = time;

        // Amplitude 10 and offset 5 with a sine at phase 0.25 gives 10 * 1 + 5 = 15.
        float result = (waveValue(this.lastPhase) * this.tempValues[0]) + this.tempValues[2];
        // Reached only with a non-zero frequency, so the flag ends up true here.
        this.lastNonZero = this.tempValues[0] != 0.0f || frequency != 0.0f;
        return result;
    }

    /**
     * The int stored in times (the shape argument) is the keyframe position that buildSpline sorts
     * and scales by 0.01; value, position and period fill spline channels 0, 1 and 2, which
     * updateValue reads as amplitude, frequency and offset.
     */
    public void addPoint(float value, float position, float period, int shape, int periodType) {
        int[] iArr = this.times;
        int index = this.pointCount;
        iArr[index] = shape;
        float[] point = this.values[index];
        point[0] = value;
        point[1] = position;
        point[2] = period;
        this.waveType = Math.max(this.waveType, periodType);


        this.pointCount++;
    }

    public void buildSpline(int splineType) {
        float[][] points = this.values;
        int[] positions = this.times;
        int count = this.pointCount;
        // With no points the error is printed and curve keeps its previous value.
        if (count == 0) {
            System.err.println("Error no points added to " + this.label);
            return;
        }
        // Iterative quicksort by position; the stack holds (high, low) pairs
        int[] stack = new int[positions.length + 10];
        // Stays 1 when no neighbouring positions differ.
        int distinctCount = 1;
        // Seeds the first range: high is count - 1, and the low slot stack[1] is already 0 from
        // allocation.
        stack[0] = count - 1;
        int index = 0;
        int top = 2;
        while (top > 0) {
            int lowSlot = top - 1;
            int low = stack[lowSlot];
            int highSlot = top - 2;
            int high = stack[highSlot];
            // A range of zero or one element is dropped by lowering top past its pair.
            if (low < high) {
                int pivot = positions[high];
                int store = low;
                for (int scan = store; scan < high; scan++) {
                    // Partitions around positions[high]; equal positions go to the left part, and
                    // each values row moves with its position.
                    if (positions[scan] <= pivot) {
                        int swapPosition = positions[store];
                        positions[store] = positions[scan];
                        positions[scan] = swapPosition;
                        float[] swapPoint = points[store];
                        points[store] = points[scan];
                        points[scan] = swapPoint;
                        store++;
                    }
                }
                int pivotPosition = positions[store];
                positions[store] = positions[high];
                positions[high] = pivotPosition;
                float[] pivotPoint = points[store];
                points[store] = points[high];
                points[high] = pivotPoint;
                // Overwrites the popped pair with the left part (low..store-1) and pushes the
                // right part (store+1..high), which is sorted next.
                stack[highSlot] = store - 1;
                stack[lowSlot] = low;
                stack[top] = high;
                top += 2;
                stack[top - 1] = store + 1;
            } else {
                top = highSlot;
            }
        }
        int changes = 0;
        int scan = 1;
        // Counts adjacent changes across the whole times array, not only the first pointCount
        // entries; distinctCount becomes changes + 1.
        while (true) {
            int[] sorted = this.times;
            if (scan < sorted.length) {
                if (sorted[scan] != sorted[scan - 1]) {
                    changes++;
                }
                scan++;
            } else {
                if (changes != 0) {
                    distinctCount = changes + 1;
                }
                double[] splinePositions = new double[distinctCount];
                double[][] splineValues = new double[distinctCount][3];
                int target = 0;
                while (index < this.pointCount) {
                    // Keeps only the first point at each position in sorted order, so later points
                    // with the same position are dropped.
                    if (index <= 0 || this.times[index] != this.times[index - 1]) {
                        // Positions are scaled by 0.01, so a keyframe at 50 becomes 0.5.
                        splinePositions[target] = this.times[index] * 0.01d;
                        double[] splinePoint = splineValues[target];
                        float[] point = this.values[index];
                        splinePoint[0] = point[0];
                        splinePoint[1] = point[1];
                        splinePoint[2] = point[2];
                        target++;
                    }
                    index++;
                }
                // The spline maps each scaled position to the three channels that updateValue
                // reads.
                this.curve = ActivityUtils.createSpline(splineType, splinePositions, splineValues);
                return;
            }
        }
    }

    public String toString() {
        String text = this.label;
        // Rounds to at most two decimals: values 1.0, 2.5 and 3.0 print as "1, 2.5, 3".
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        for (int i = 0; i < this.pointCount; i++) {
            StringBuilder point = new StringBuilder();
            for (float value : this.values[i]) {
                if (point.length() > 0) {
                    point.append(", ");
                }
                point.append(decimalFormat.format(value));
            }
            // Each point adds "[position , v0, v1, v2] " after the label.
            text = ViewUtils2.concatToBuilder(text, "[").append(this.times[i]).append(" , ").append(point).append("] ").toString();
        }
        return text;
    }

    /**
     * Implemented by subclasses, which receive the same arguments as updateValue.
     */
    public abstract boolean apply(float position, long time, HttpFlagsConfig cache, View view);
}
