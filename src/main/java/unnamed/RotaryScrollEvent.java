/*
 * Immutable record of one rotary scroll event: vertical and horizontal scroll pixels, device id
 * and uptime. Equality, hashing and the string form all cover the four fields.
 */
package unnamed;

public final class RotaryScrollEvent {
    public final float verticalScrollPixels;
    public final float horizontalScrollPixels;
    public final long uptimeMillis;
    public final int deviceId;

    /**
     * The constructor takes the device id before the uptime, the reverse of the field order.
     */
    public RotaryScrollEvent(float verticalScrollPixels, float horizontalScrollPixels, int deviceId, long uptimeMillis) {
        this.verticalScrollPixels = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;
        this.uptimeMillis = uptimeMillis;
        this.deviceId = deviceId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof RotaryScrollEvent) {
            RotaryScrollEvent event = (RotaryScrollEvent) other;
            if (event.verticalScrollPixels == this.verticalScrollPixels &&
                    event.horizontalScrollPixels == this.horizontalScrollPixels &&
                    event.uptimeMillis == this.uptimeMillis &&
                    event.deviceId == this.deviceId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = Float.floatToIntBits(this.verticalScrollPixels);
        result = result * 31 + Float.floatToIntBits(this.horizontalScrollPixels);
        // The long is folded to an int by XORing its high and low halves, the same result as
        // Long.hashCode.
        result = result * 31 + (int) (this.uptimeMillis ^ (this.uptimeMillis >>> 32));
        result = result * 31 + this.deviceId;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RotaryScrollEvent(verticalScrollPixels=");
        builder.append(this.verticalScrollPixels);
        builder.append(",horizontalScrollPixels=");
        builder.append(this.horizontalScrollPixels);
        builder.append(",uptimeMillis=");
        builder.append(this.uptimeMillis);
        builder.append(",deviceId=");
        // The helper appends the device id and the closing ')' and returns the finished string.
        return ViewUtils.appendAndClose(builder, this.deviceId, ')');
    }
}
