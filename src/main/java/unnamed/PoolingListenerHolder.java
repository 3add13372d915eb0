package unnamed;

import androidx.customview.poolingcontainer.PoolingContainerListener;

import java.util.ArrayList;

/**
 * The pooling-container listeners of one view, kept in its tag by CommonUtils2.
 */
public final class PoolingListenerHolder {
    public final ArrayList<PoolingContainerListener> listeners = new ArrayList<>();
}
