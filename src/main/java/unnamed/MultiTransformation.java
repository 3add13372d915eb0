/*
 * Chains several resource transformations into one. Each transform's output feeds the next in list
 * order, and the last result is returned. Intermediate results the chain no longer needs are
 * recycled, but the caller's original resource is never recycled here. The digest, equality and
 * hash all come from the ordered list, so two instances match only when they hold equal
 * transformations in the same order.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiTransformation implements ResourceTransformation {
    public final List<? extends ResourceTransformation> transformations;

    public MultiTransformation(@NonNull ResourceTransformation... transformationArr) {
        // The throw null only ends the branch for the compiler; if throwIllegalArgument returned
        // instead of throwing, a NullPointerException would follow.
        if (transformationArr.length == 0) {
            ApiCompat2.throwIllegalArgument("MultiTransformation must contain at least one Transformation");
            throw null;
        }
        // Arrays.asList wraps the caller's array without copying it, so later writes to that array
        // show through here.
        this.transformations = Arrays.asList(transformationArr);
    }

    @Override
    @NonNull
    public final SizedValue transform(@NonNull Context context, @NonNull SizedValue resource, int outWidth, int outHeight) {
        SizedValue initial = resource;
        SizedValue previous = initial;

        for (ResourceTransformation transformation : this.transformations) {
            SizedValue transformed = transformation.transform(context, previous, outWidth, outHeight);
            // Recycles this step's input only when it is neither the original resource nor the
            // step's own output. For example, with A→B→B→C, B is kept after step two because step
            // two returned it, then recycled after step three.
            boolean shouldRecycle = previous != null && !previous.equals(initial) && !previous.equals(transformed);

            if (shouldRecycle) {
                previous.recycle();
            }

            previous = transformed;
        }
        return previous;
    }

    @Override
    public final void updateDigest(@NonNull MessageDigest messageDigest) {
        Iterator iterator = this.transformations.iterator();

        // Each transformation feeds its own key in list order, so reordering the list changes the
        // digest.
        while(iterator.hasNext()) {
            ResourceTransformation transformation = (ResourceTransformation)iterator.next();
            transformation.updateDigest(messageDigest);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof MultiTransformation) {
            MultiTransformation otherMt = (MultiTransformation)other;
            return this.transformations.equals(otherMt.transformations);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.transformations.hashCode();
    }
}
