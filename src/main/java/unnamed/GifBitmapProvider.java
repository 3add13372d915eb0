package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * One class serving many single-method interfaces; each method below works on its own arguments
 * only.
 */
public final class GifBitmapProvider implements RequestTreeNode, InsetsListener, ListHost, ListFactory, ManagerFactory, StringSink, ImageCallback, BytesTranscoder, FileEncoder, OpenHelperFactory, EncodeStrategySource, ResourceHandler, ResultTransformer, SizeMeasurer, Builder {
    public final int index;

    public GifBitmapProvider(int index) {
        this.index = index;
    }

    // Piecewise-linear lookup of |x| in inputs, keeping the sign of x.
    public static final float interpolate(float x, float[] inputs, float[] outputs) {
        // inputs must be sorted ascending for binarySearch, and outputs must be at least as long
        // as inputs.
        float direction = Math.signum(x);
        float value = Math.abs(x);
        float lower;
        float upper;
        float start;
        float end;
        int searchResult = Arrays.binarySearch(inputs, value);
        if (searchResult >= 0) {
            return outputs[searchResult] * direction;
        }

        // Decodes binarySearch's miss result, so segmentIdx is the last input below |x|, or -1 if
        // none.
        int insertionPoint = -(searchResult + 1);
        int segmentIdx = insertionPoint - 1;

        // Past the last input, the line through the origin and the last point is extended. For
        // inputs {1,2} and outputs {10,30}, x=4 gives 30/2*4 = 60. A last input of 0 yields 0.
        if (segmentIdx >= inputs.length - 1) {
            lower = inputs[inputs.length - 1];
            upper = outputs[inputs.length - 1];
            return lower == 0.0f ? 0.0f : (upper / lower) * x;
        } else {
            // Below the first input, it interpolates from (0,0); with the same tables, x=0.5 gives
            // 5.
            if (segmentIdx == -1) {
                start = 0.0f;
                end = inputs[0];
                lower = 0.0f;
                upper = outputs[0];
            } else {
                start = inputs[segmentIdx];
                end = inputs[insertionPoint];
                lower = outputs[segmentIdx];
                upper = outputs[insertionPoint];
            }

            // Equal neighbouring inputs give t=0 instead of dividing by zero, and the clamp
            // absorbs rounding. For example, x=-1.5 gives t=0.5, 10+0.5*20 = 20, then -20.
            float t = start == end ? 0.0f : (value - start) / (end - start);
            t = Math.max(0.0f, Math.min(1.0f, t));

            return (lower + t * (upper - lower)) * direction;
        }
    }

    private final void ignore(Object obj) {
    }

    @Override
    public Cleanable create(OpenHelperConfig config) {
        return new DatabaseConfig(config.context, config.name, config.callback, config.useNoBackupDirectory, config.allowDataLossOnRecovery);
    }

    @Override
    public Callbacks build() {
        return new Callbacks();
    }

    @Override
    public RequestHandle createManager(com.bumptech.glide.Glide glide, ItemChangeListener itemChangeListener, RequestTreeNode treeNode, Context context) {
        return new AppRequestManager(glide, itemChangeListener, treeNode, context);
    }

    @Override
    public Object newInstance() {
        return new ArrayList<>();
    }

    @Override
    public void consume(String text) {
    }

    @Override
    public SizedValue transform(SizedValue sizedValue, Options options) {
        // Copies the GIF's raw encoded bytes into a byte-array resource; options are not read.
        Object frameSource = ((WrappedDrawableState) sizedValue.get()).state.frameSource;
        ByteBuffer asReadOnlyBuffer = ((GifFrameSource) frameSource).decoder.rawData.asReadOnlyBuffer();
        int flags = MappedFiles.DEFAULT_FLAGS;
        int defaultByteBufferPool;
        BatteryMonitor charWrapper;
        byte[] bytes;
        // The backing array is shared without copying only if the buffer is writable and
        // array-backed, starts at array offset 0 and ends at the array's end.
        if (!asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()) {
            defaultByteBufferPool = 0;
            charWrapper = new BatteryMonitor(defaultByteBufferPool);
            BatteryMonitor responseDecoder = charWrapper;
            final byte[] array = asReadOnlyBuffer.array();
            final int offset = asReadOnlyBuffer.arrayOffset();
            final int limit = asReadOnlyBuffer.limit();
            responseDecoder.value = array;
            responseDecoder.level = offset;
            responseDecoder.status = limit;
        } else {
            charWrapper = null;
        }
        if (charWrapper != null && charWrapper.level == 0) {
            if (charWrapper.status == ((byte[]) charWrapper.value).length) {
                bytes = asReadOnlyBuffer.array();
            } else {
                asReadOnlyBuffer = asReadOnlyBuffer.asReadOnlyBuffer();
                bytes = new byte[asReadOnlyBuffer.limit()];
                // Copies from position 0 to the limit, so bytes before the current position are
                // included.
                asReadOnlyBuffer.position(0);
                asReadOnlyBuffer.get(bytes);
            }
        } else {
            asReadOnlyBuffer = asReadOnlyBuffer.asReadOnlyBuffer();
            bytes = new byte[asReadOnlyBuffer.limit()];
            asReadOnlyBuffer.position(0);
            asReadOnlyBuffer.get(bytes);
        }
        return new ByteArrayResource(bytes);
    }

    @Override
    public boolean handle(Object obj, File file, Options options) {
        // Writes the GIF's raw bytes to file. An IOException yields false instead of being thrown.
        boolean success;
        WrappedDrawableState wrappedDrawableState = (WrappedDrawableState) ((SizedValue) obj).get();
        ByteBuffer buffer = ((GifFrameSource) wrappedDrawableState.state.frameSource).decoder.rawData.asReadOnlyBuffer();
        try {
            MappedFiles.writeBuffer(buffer, file);
            success = true;
        } catch (IOException unused) {
            Log.isLoggable("GifEncoder", 5);
            success = false;
        }
        return success;
    }

    @Override
    public int computeSize(Options options) {
        // Always 1, regardless of options.
        return 1;
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        // Drops the top padding and sets the bottom padding to the bottom inset; left and right
        // padding are kept.
        view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), insets.getBottom());
        return insets;
    }
}
