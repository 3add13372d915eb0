/*
 * Pairs a ContentResolver with an int kind and hands out ResolverDecoder instances built from this
 * factory.
 */
package unnamed;

import android.content.ContentResolver;

public final class ContentObserverFactory implements ViewHolderFactory {
    
    public final int kind;
    public final ContentResolver resolver;

    @Override
    public final ImageDecoder2 createObserver(LauncherWidgetManager manager) {
        // Every branch returns a new ResolverDecoder wrapping this factory, through which the
        // decoder can reach resolver and kind.
        switch (kind) {
            case 0:
                return new ResolverDecoder(this); 

            case 1:
                return new ResolverDecoder(this);
            
            default:
                return new ResolverDecoder(this);
        }
    }

    public ContentObserverFactory(ContentResolver resolver, int kind) {
        this.kind = kind;
        this.resolver = resolver;
    }
}
