/*
 * Answers several callback interfaces with fixed or empty results, with the mode value affecting
 * only toString. Also provides a static decoder for base64 image data URLs, a preference summary
 * for EditTextPreference and a package signature lookup.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Base64;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.r.launcher.cool.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ScaleAndLoader implements ScaleCallback, ResultCallback2, ImageLoadCallback, TaskListener {
    public static ScaleAndLoader instance;
    /**
     * Set once in the constructor; toString maps 0 to "Empty", and any other value falls back to
     * the default.
     */
    public final int mode;

    public ScaleAndLoader(int i) {
        this.mode = i;
    }

    /**
     * Accepts only a URL that starts with "data:image" and whose header before the first comma
     * ends with ";base64". The text after that comma is base64-decoded into an in-memory stream.
     * Each failing check passes its message to ApiCompat2.throwIllegalArgument; the null return is
     * reached only if that call returns.
     */
    public static ByteArrayInputStream openDataUrl(String url) {
        String message;
        byte[] decode;
        if (url.startsWith("data:image")) {
            // Only the first comma splits header from payload.
            int indexOf = url.indexOf(',');
            if (indexOf != -1) {
                if (url.substring(0, indexOf).endsWith(";base64")) {
                    decode = Base64.decode(url.substring(indexOf + 1), Base64.DEFAULT);
                    return new ByteArrayInputStream(decode);
                }
                message = "Not a base64 image data URL.";
            } else {
                message = "Missing comma in data URL.";
            }
        } else {
            message = "Not a valid image data URL.";
        }
        ApiCompat2.throwIllegalArgument(message);
        return null;
    }

    private final void logThrowable(Throwable th) {
    }

    private final void logThrowableQuietly(Throwable th) {
    }

    private final void reportThrowable(Throwable th) {
    }

    private final void resetState() {
    }

    private final void clearState() {
    }

    private final void releaseState() {
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        // The cast means this provider works only with an EditTextPreference.
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        // TextUtils.isEmpty treats both null and "" as unset, so either case shows the "not set"
        // string.
        if (TextUtils.isEmpty(editTextPreference.getText())) {
            return editTextPreference.getContext().getString(R.string.not_set);
        }
        return editTextPreference.getText();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public float getProgress() {
        // Reports a fixed halfway value whatever the state.
        return 0.5f;
    }

    @Override
    public void onResult(ImageTarget2 imageTarget2, Bitmap bitmap) {
    }

    public Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES, which fills in the signatures field; an
        // unknown package name throws NameNotFoundException.
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    @Override
    public float computeFactor(Point point, RectF rectF) {
        // Returns 1.0 for any point and rectangle, so no scaling is applied.
        return 1.0f;
    }

    @Override
    public String toString() {
        // Only mode 0 has its own label.
        switch (this.mode) {
            case 0:
                return "Empty";
            default:
                return super.toString();
        }
    }

    @Override
    public void onError(Throwable th) {
        switch (this.mode) {
        }
    }

    @Override
    public void onSuccess() {
        switch (this.mode) {
        }
    }
}
