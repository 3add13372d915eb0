/*
 * Fetches an image URL over an asynchronous HTTP call and hands the response body back as an
 * InputStream. loadData copies the URL and every header of the image source into a request, stores
 * the callback and enqueues the call with itself as the handler; onResponse or onFailure then
 * report through that callback. The response body and its wrapped stream stay in fields so cleanup
 * can close them later, and cancel aborts the call in flight.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

public final class OkHttpFetcher implements ImageDataFetcher, Callback2 {
    public final ImageByteBufferLoader client;
    public final ImageSource glideUrl;
    /**
     * Volatile so that cancel, which may run on another thread, sees the call that loadData
     * created.
     */
    public volatile RealCall call;
    public LoadCallback2 callback;
    public ResponseBody2 response;
    public ExpectedLengthInputStream stream;

    public OkHttpFetcher(ImageByteBufferLoader client, ImageSource glideUrl) {
        this.client = client;
        this.glideUrl = glideUrl;
    }

    @Override
    public final void cleanup() {
        try {
            InputStream inputStream = this.stream;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
        }
        ResponseBody2 responseBody = this.response;
        if (responseBody != null) {
            responseBody.close();
        }
        this.callback = null;
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void cancel() {
        RealCall currentCall = this.call;
        if (currentCall != null) {
            currentCall.cancel();
        }
    }

    @Override
    public final void loadData(LoadPriority priority, LoadCallback2 callback) {
        RequestBuilder2 builder = new RequestBuilder2();
        builder.url(this.glideUrl.toStringUrl());
        for (Map.Entry entry : (Set<Map.Entry>) this.glideUrl.headers.toMap().entrySet()) {
            builder.addHeader((String) entry.getKey(), (String) entry.getValue());
        }
        HttpRequest request = builder.build();
        // Stored before enqueue, because onResponse and onFailure read it when the call completes;
        // cleanup clears it again.
        this.callback = callback;
        ImageByteBufferLoader httpClient = this.client;
        httpClient.getClass();
        this.call = new RealCall(httpClient, request);
        this.call.enqueue(this);
    }

    @Override
    public final int getDataSource() {
        return 2;
    }

    @Override
    public final void onFailure(okhttp3.Call httpCall, IOException iOException) {
        Log.isLoggable("OkHttpFetcher", 3);
        this.callback.onLoadFailed(iOException);
    }

    @Override
    public final void onResponse(okhttp3.Call httpCall, Response2 response2) {
        // Kept even for an error status, so cleanup still closes the body.
        this.response = response2.body;
        if (response2.isSuccessful()) {
            ResponseBody2 responseBody = this.response;
            LiveEffects.checkNotNull(responseBody, "Argument must not be null");
            long contentLength = responseBody.contentLength();
            InputStream byteStream = this.response.source().byteStream();
            // Wraps the body's byte stream with its declared length; cleanup closes this wrapper
            // before closing the body itself.
            this.stream = new ExpectedLengthInputStream(byteStream, contentLength);
            this.callback.onDataReady(this.stream);
            return;
        }
        // Any non-success status, such as 404, reaches the callback as an HttpStatusException
        // carrying that code.
        this.callback.onLoadFailed(new HttpStatusException(response2.code, null));
    }
}
