/*
 * Loads an animation composition from a URL as a Callable and returns a ValueOrError that holds
 * either the composition or the failure. With kind 0 it first tries a file cached for the URL,
 * which it decodes as zip, gzip or plain JSON, and falls back to an HTTP fetch only when that file
 * yields no composition. A composition it gets is stored in CompositionRegistry under the cache
 * key. A null key skips both the cache read and that store. Any other kind hands the whole job to
 * LottieCompositionFactory.fromUrlSync.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

public final class CompositionFetchTask implements Callable {
    public final int kind;
    public final Context context;
    public final String url;
    public final String cacheKey;

    public CompositionFetchTask(final Context context, final String url, final String cacheKey, final int kind) {
        this.kind = kind;
        this.context = context;
        this.url = url;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                final Context context = this.context;
                final String url = this.url;
                final String cacheKey = this.cacheKey;
                // The shared fetcher is built lazily with double-checked locking. The unlocked
                // read skips the lock once the fetcher exists, and the second read under the class
                // lock keeps two racing threads from each creating one.
                ActionHandler2 networkFetcher = LottieGlobals.networkFetcher;
                if (networkFetcher == null) {
                    synchronized (ActionHandler2.class) {
                        networkFetcher = LottieGlobals.networkFetcher;
                        if (networkFetcher == null) {
                            networkFetcher = new ActionHandler2(LottieGlobals.networkCache(context), new Objects(19));
                            LottieGlobals.networkFetcher = networkFetcher;
                        }
                    }
                }
                LottieComposition lottieComposition = null;
                // The cached file is looked up by URL, not by key, but a null key skips the lookup
                // entirely, so such requests go straight to the network.
                if (cacheKey != null) {
                    final DispatchHolder dispatchHolder = (DispatchHolder) networkFetcher.target;
                    Pair pair = null;
                    try {
                        final File retrieveExistingFileLocked = dispatchHolder.findCachedFile(url);
                        if (retrieveExistingFileLocked != null) {
                            final FileInputStream fileInputStream = new FileInputStream(retrieveExistingFileLocked);
                            final FileType fileType;
                            // The extension picks the format: a path ending in .zip is read as a
                            // zip, one ending in .gz as gzip, and anything else, such as
                            // anim.json, as raw JSON.
                            if (retrieveExistingFileLocked.getAbsolutePath().endsWith(".zip")) {
                                fileType = FileType.ZIP;
                            } else if (retrieveExistingFileLocked.getAbsolutePath().endsWith(".gz")) {
                                fileType = FileType.GZIP;
                            } else {
                                fileType = FileType.JSON;
                            }
                            retrieveExistingFileLocked.getAbsolutePath();
                            LottieLog.debug();
                            pair = new Pair(fileType, fileInputStream);
                        }
                    } catch (FileNotFoundException ex) {
                        pair = null;
                    }
                    if (pair != null) {
                        final FileType fileType = (FileType) pair.first;
                        final InputStream inputStream = (InputStream) pair.second;
                        final int ordinal = fileType.ordinal();
                        ValueOrError cachedResult;
                        // Ordinal 1 goes to the zip reader, ordinal 2 goes through a
                        // GZIPInputStream, and every other ordinal goes straight to the JSON
                        // parser.
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                cachedResult = LottieCompositionFactory.fromJsonInputStreamSync(inputStream, cacheKey);
                            } else {
                                try {
                                    // The GZIPInputStream constructor reads the gzip header, so
                                    // data that is not gzip fails here with an IOException. The
                                    // stream is then closed and the error is wrapped instead of
                                    // thrown.
                                    cachedResult = LottieCompositionFactory.fromJsonInputStreamSync(new GZIPInputStream(inputStream), cacheKey);
                                } catch (IOException ex) {
                                    IoHelper.closeQuietly(inputStream);
                                    cachedResult = new ValueOrError(ex);
                                }
                            }
                        } else {
                            cachedResult = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(inputStream), cacheKey);
                        }
                        // A failed parse leaves value null, so a corrupt cached file also falls
                        // through to the network fetch below.
                        lottieComposition = cachedResult.value;
                    }
                }
                ValueOrError valueOrError;
                if (lottieComposition != null) {
                    valueOrError = new ValueOrError(lottieComposition);
                } else {
                    LottieLog.debug();
                    LottieLog.debug();
                    InputStreamAndSuccess fetchResult = null;
                    try {
                        fetchResult = Objects.fetchStreamSync(url);
                        final HttpURLConnection connection = fetchResult.connection;
                        boolean successful = true;
                        try {
                            // Integer division keeps only the status class. A status of 200 or 204
                            // gives 2 and passes, while 304 gives 3 and 404 gives 4, and both
                            // count as failure. An IOException while reading the code also counts
                            // as failure.
                            if (connection.getResponseCode() / 100 != 2) {
                                successful = false;
                            }
                        } catch (IOException ex) {
                            successful = false;
                        }
                        if (successful) {
                            valueOrError = networkFetcher.loadAnimation(context, url, connection.getInputStream(), connection.getContentType(), cacheKey);
                            final LottieComposition value = valueOrError.value;
                            LottieLog.debug();
                        } else {
                            // A response outside 2xx becomes an IllegalArgumentException that
                            // carries the fetch result's own error text.
                            valueOrError = new ValueOrError(new IllegalArgumentException(fetchResult.describeError()));
                        }
                    } catch (Exception ex) {
                        valueOrError = new ValueOrError(ex);
                    } finally {
                        // Once fetchStreamSync has returned, this closes the fetch result on every
                        // path. If that call itself threw, fetchResult is still null and there is
                        // nothing to close.
                        if (fetchResult != null) {
                            try {
                                // close() declares no IOException; this guard keeps the handler legal
                                if (false) {
                                    throw (IOException) null;
                                }
                                fetchResult.close();
                            } catch (IOException ex) {
                                LottieLog.warn("LottieFetchResult close failed ");
                            }
                        }
                    }
                }
                if (cacheKey != null) {
                    final LottieComposition composition = valueOrError.value;
                    if (composition != null) {
                        CompositionRegistry.instance.cache.put(cacheKey, composition);
                    }
                }
                return valueOrError;
            }
            default:
                // Every kind other than 0 delegates to fromUrlSync with the same context, URL and
                // key.
                return LottieCompositionFactory.fromUrlSync(this.context, this.url, this.cacheKey);
        }
    }
}
