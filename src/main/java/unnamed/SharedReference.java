/*
 * Provides one static AtomicReference, initially null, shared by every caller.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 全局共享的原子引用
 */
public abstract class SharedReference {
    public static final AtomicReference sharedReference = new AtomicReference(null);
}
