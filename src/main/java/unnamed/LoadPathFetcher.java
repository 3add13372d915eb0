/*
 * Looks up a decode request's data in the disk cache and starts loading it from a cached file.
 * startNext walks through pairs of a source key and a resource class, building a ResourceKey for
 * each pair and looking it up in the disk cache. When a file is found, it tries that file's model
 * loaders in order until one gives a fetcher whose data class has a load path. It then starts that
 * fetcher with this object as the callback. The indices persist across calls, so each call resumes
 * where the last one stopped. onDataReady and onFailure forward the result to the callback along
 * with the current fetcher.
 */
package unnamed;

import java.util.Collections;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadPathFetcher implements FetcherGenerator, LoadCallback2 {
    public final FetcherCallback callback;
    /**
     * Declared volatile so that cancel sees the latest loader set by startNext.
     */
    public volatile KeyedRequestData currentLoader;
    public DigestableKey dataKey;
    public ResourceKey loadData;
    public int modelLoaderIndex;
    public List modelLoaders;
    public File cacheFile;
    public final DecodeRequest request;
    public int sourceData;
    public int sourceIdIndex;

    public LoadPathFetcher(DecodeRequest decodeRequest, FetcherCallback fetcherCallback) {
        // Starts at -1 so that the first pre-increment in startNext selects class index 0.
        this.sourceData = -1;
        this.request = decodeRequest;
        this.callback = fetcherCallback;
    }

    @Override
    public final void cancel() {
        KeyedRequestData keyedRequestData = this.currentLoader;
        if (keyedRequestData != null) {
            keyedRequestData.fetcher.cancel();
        }
    }

    @Override
    public final void onDataReady(Object obj) {
        FetcherCallback fetcherCallback = this.callback;
        fetcherCallback.onDataFetcherReady(this.dataKey, obj, this.currentLoader.fetcher, 4, this.loadData);
    }

    @Override
    public final void onFailure(Exception exc) {
        FetcherCallback fetcherCallback = this.callback;
        fetcherCallback.onDataFetcherFailed(this.loadData, exc, this.currentLoader.fetcher, 4);
    }

    @Override
    public final boolean startNext() {
        boolean z = false;
        ArrayList sourceIds = this.request.getCacheKeys();
        // With no cache keys there is nothing to look up, so the call fails at once.
        if (sourceIds.isEmpty()) {
            return false;
        }
        DecodeRequest decodeRequest = this.request;
        MemoryCache memoryCache = decodeRequest.context.registry;
        Class<?> cls = decodeRequest.model.getClass();
        Class<?> cls2 = decodeRequest.resourceClass;
        Class<?> cls3 = decodeRequest.transcodeClass;
        MultiRoleHandler multiRoleHandler = memoryCache.classCache;
        AtomicReference atomicReference = (AtomicReference) multiRoleHandler.holder;
        // Borrows the reusable ClassKey with getAndSet(null), so only one caller can reuse it at a
        // time, and creates a fresh key if it is already taken. The key is put back after the
        // lookup.
        ClassKey classKey = (ClassKey) atomicReference.getAndSet(null);
        if (classKey == null) {
            classKey = new ClassKey(cls, cls2, cls3);
        } else {
            classKey.first = cls;
            classKey.second = cls2;
            classKey.third = cls3;
        }
        List list;
        synchronized ((HashContainer) multiRoleHandler.target) {
            list = (List) ((HashContainer) multiRoleHandler.target).get(classKey);
        }
        ((AtomicReference) multiRoleHandler.holder).set(classKey);
        // On a cache miss, the list is built by taking each data class the model can load and then
        // each resource class decodable from it. A class is kept only if it has at least one
        // transcode path to transcodeClass, and duplicates are skipped. The result is stored as an
        // unmodifiable list.
        if (list == null) {
            ArrayList list2 = new ArrayList();
            list = list2;
            for (Class cls4 : (ArrayList<Class>) memoryCache.modelLoaderRegistry.getDataClasses(cls)) {
                for (Class cls5 : (ArrayList<Class>) memoryCache.decoderRegistry.getResourceClasses(cls4, cls2)) {
                    if (!memoryCache.transcoderRegistry.getTranscodeClasses(cls5, cls3).isEmpty() && !list2.contains(cls5)) {
                        list2.add(cls5);
                    }
                }
            }
            memoryCache.classCache.cacheDecoders(cls, cls2, cls3, Collections.unmodifiableList(list));
        }
        if (!list.isEmpty()) {
            while (true) {
                List list5 = this.modelLoaders;
                // While loaders remain for the current file, they are tried before moving to the
                // next key and class pair.
                if (list5 != null && this.modelLoaderIndex < list5.size()) {
                    this.currentLoader = null;
                    while (!z && this.modelLoaderIndex < this.modelLoaders.size()) {
                        // The index advances before decode, so a loader that fails is not retried
                        // on the next call.
                        ImageDecoder2 imageDecoder2 = (ImageDecoder2) this.modelLoaders.get(this.modelLoaderIndex++);
                        File file = this.cacheFile;
                        DecodeRequest decodeRequest3 = this.request;
                        this.currentLoader = imageDecoder2.decode(file, decodeRequest3.width, decodeRequest3.height, decodeRequest3.options);
                        // A loader is started only if it returned data and the request has a load
                        // path for that data's class.
                        if (this.currentLoader != null && this.request.getLoadPath(this.currentLoader.fetcher.getDataClass()) != null) {
                            this.currentLoader.fetcher.startLoad(this.request.priority, this);
                            z = true;
                        }
                    }
                    return z;
                }
                // Advances the class first and then the source key. For example, with 2 keys and 3
                // classes the order is (k0,c0), (k0,c1), (k0,c2), (k1,c0) and so on, and the call
                // returns false after (k1,c2).
                if (++this.sourceData >= list.size()) {
                    if (++this.sourceIdIndex >= sourceIds.size()) {
                        return false;
                    }
                    this.sourceData = 0;
                }
                DigestableKey digestableKey = (DigestableKey) sourceIds.get(this.sourceIdIndex);
                Class cls6 = (Class) list.get(this.sourceData);
                this.loadData = new ResourceKey(this.request.context.arrayPool, digestableKey, this.request.signature, this.request.width, this.request.height,
                        this.request.getTransformation(cls6), cls6, this.request.options);
                DecodeRequest decodeRequest2 = this.request;
                File c = decodeRequest2.diskCacheProvider.getDiskCache().get(this.loadData);
                this.cacheFile = c;
                // On a hit, the source key is remembered and the loader list is reset. On a miss,
                // the loop moves on to the next pair.
                if (c != null) {
                    this.dataKey = digestableKey;
                    this.modelLoaders = this.request.context.registry.getModelLoaders(c);
                    this.modelLoaderIndex = 0;
                }
            }
        }
        // With no resource classes, a message naming the model and transcode classes is passed to
        // StringHelper.throwIllegalState, unless the transcode class is File.
        if (!File.class.equals(this.request.transcodeClass)) {
            StringHelper.throwIllegalState(new StringBuilder("Failed to find any load path from ").append(this.request.model.getClass()), " to ",
                    this.request.transcodeClass);
            return false;
        }
        return false;
    }
}
