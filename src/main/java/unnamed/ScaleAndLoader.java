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

/**
 * One class serving many callback roles. Only computeScale and toString depend on mode; the other
 * callbacks do nothing or return fixed values.
 */
public class ScaleAndLoader implements ImageLoadListener, ImageCallback, LoadListener, ScaleCallback, ResultCallback2, ErrorCallback, ImageLoadCallback, TaskListener {
    public static ScaleAndLoader instance;
    public final int mode;

    public ScaleAndLoader(int i) {
        this.mode = i;
    }

    /**
     * Accepts only "data:image…;base64,<payload>" and returns the decoded bytes. On a mismatch,
     * the message goes to ApiCompat2.throwIllegalArgument; the null return is reached only if that
     * call returns.
     */
    public static ByteArrayInputStream openDataUrl(String str) {
        String str2;
        byte[] decode;
        if (str.startsWith("data:image")) {
            // 44 is the character code of ','. Only the first comma splits header from payload.
            int indexOf = str.indexOf(44);
            if (indexOf != -1) {
                // Only the header before the comma is checked, so "data:image/png;base64,…" passes
                // while a plain-text data URL is refused.
                if (str.substring(0, indexOf).endsWith(";base64")) {
                    // Base64.decode throws IllegalArgumentException on a malformed payload, so bad
                    // input fails here rather than when the stream is read.
                    decode = Base64.decode(str.substring(indexOf + 1), 0);
                    return new ByteArrayInputStream(decode);
                }
                str2 = "Not a base64 image data URL.";
            } else {
                str2 = "Missing comma in data URL.";
            }
        } else {
            str2 = "Not a valid image data URL.";
        }
        ApiCompat2.throwIllegalArgument(str2);
        return null;
    }

    /**
     * Connects before wrapping, so DNS and connect failures surface here as IOException.
     */
    public static FetchConnection openConnection2(String str) throws IOException {
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new FetchConnection(httpURLConnection);
    }

    /**
     * Deletes i units before and i2 after a collapsed cursor, but only when that range touches an
     * EmojiGlyphSpan. Every such span is then deleted whole. Returns false for a null editable,
     * negative counts, no or non-collapsed selection, a broken surrogate pair when z is set, or no
     * emoji span in range. With z, counts are code points; otherwise chars.
     */
    public static boolean deleteComposingText(SurroundingTextInputConnection surroundingTextInputConnection, Editable editable, int i, int i2, boolean z) {
        if (editable != null && i >= 0 && i2 >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                if (z) {
                    // Walk back by code points without splitting a surrogate pair; -1 marks a broken pair
                    int max3 = Math.max(i, 0);
                    int length = editable.length();
                    int max = -1;
                    if (selectionStart >= 0 && length >= selectionStart && max3 >= 0) {
                        boolean z2 = false;
                        while (true) {
                            if (max3 == 0) {
                                max = selectionStart;
                                break;
                            }
                            selectionStart--;
                            if (selectionStart < 0) {
                                // Running off the start partway through a pair leaves max at -1.
                                if (!z2) {
                                    max = 0;
                                }
                                break;
                            }
                            char charAt = editable.charAt(selectionStart);
                            if (!z2) {
                                if (Character.isSurrogate(charAt)) {
                                    if (Character.isHighSurrogate(charAt)) {
                                        // A high surrogate met before its low half means a broken
                                        // pair. max stays -1 and the call returns false.
                                        break;
                                    }
                                    z2 = true;
                                } else {
                                    max3--;
                                }
                            } else if (Character.isHighSurrogate(charAt)) {
                                max3--;
                                z2 = false;
                            } else {
                                break;
                            }
                        }
                    }
                    selectionStart = max;
                    // Walk forward by code points the same way
                    int max4 = Math.max(i2, 0);
                    int length2 = editable.length();
                    int max2 = -1;
                    if (selectionEnd >= 0 && length2 >= selectionEnd && max4 >= 0) {
                        boolean z3 = false;
                        while (true) {
                            if (max4 == 0) {
                                max2 = selectionEnd;
                                break;
                            }
                            if (selectionEnd >= length2) {
                                if (!z3) {
                                    max2 = length2;
                                }
                                break;
                            }
                            char charAt2 = editable.charAt(selectionEnd);
                            if (!z3) {
                                if (Character.isSurrogate(charAt2)) {
                                    if (Character.isLowSurrogate(charAt2)) {
                                        // A low surrogate without a preceding high one is a broken
                                        // pair, so max2 stays -1.
                                        break;
                                    }
                                    selectionEnd++;
                                    z3 = true;
                                } else {
                                    selectionEnd++;
                                    max4--;
                                }
                            } else if (Character.isLowSurrogate(charAt2)) {
                                selectionEnd++;
                                max4--;
                                z3 = false;
                            } else {
                                break;
                            }
                        }
                    }
                    selectionEnd = max2;
                    if (selectionStart == -1 || selectionEnd == -1) {
                        return false;
                    }
                } else {
                    // Char mode clamps to [0, length], so asking for more than exists stops at the
                    // edge. Example: cursor 2, i = 5 gives start 0.
                    selectionStart = Math.max(selectionStart - i, 0);
                    selectionEnd = Math.min(selectionEnd + i2, editable.length());
                }
                EmojiGlyphSpan[] emojiGlyphSpanArr = editable.getSpans(selectionStart, selectionEnd, EmojiGlyphSpan.class);
                // Without an emoji span in range, nothing is deleted and false tells the caller to
                // handle the deletion itself.
                if (emojiGlyphSpanArr != null && emojiGlyphSpanArr.length > 0) {
                    for (EmojiGlyphSpan emojiGlyphSpan : emojiGlyphSpanArr) {
                        int spanStart = editable.getSpanStart(emojiGlyphSpan);
                        int spanEnd = editable.getSpanEnd(emojiGlyphSpan);
                        // Widening to each span's full extent keeps a partial emoji glyph from
                        // being left behind.
                        selectionStart = Math.min(spanStart, selectionStart);
                        selectionEnd = Math.max(spanEnd, selectionEnd);
                    }
                    int max5 = Math.max(selectionStart, 0);
                    int min = Math.min(selectionEnd, editable.length());
                    // The batch edit groups the deletion into a single update for the input
                    // connection.
                    surroundingTextInputConnection.beginBatchEdit();
                    editable.delete(max5, min);
                    surroundingTextInputConnection.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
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

    /**
     * Mode 4 always scales to fit, up or down, using the smaller axis ratio so the aspect ratio is
     * kept. Other modes only shrink: a source already within the target on both axes gets scale 1.
     */
    @Override
    public long computeScale(long j, long j2) {
        if (this.mode != 4) {
            if (ColorValue.getWidth(j) > ColorValue.getWidth(j2) || ColorValue.getHeight(j) > ColorValue.getHeight(j2)) {
                float min = Math.min(ColorValue.getWidth(j2) / ColorValue.getWidth(j), ColorValue.getHeight(j2) / ColorValue.getHeight(j));
                return ScaleValues.of(min, min);
            }
            return ScaleValues.of(1.0f, 1.0f);
        }
        float min = Math.min(ColorValue.getWidth(j2) / ColorValue.getWidth(j), ColorValue.getHeight(j2) / ColorValue.getHeight(j));
        return ScaleValues.of(min, min);
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        if (TextUtils.isEmpty(null)) {
            return editTextPreference.mContext.getString(R.string.not_set);
        }
        return null;
    }

    @Override
    public File getFile(DigestableKey digestableKey) {
        return null;
    }

    @Override
    public void onDigestResult(DigestableKey digestableKey, Dispatcher2 dispatcher2) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public float getProgress() {
        return 0.5f;
    }

    @Override
    public void onResult(ImageTarget2 imageTarget2, Bitmap bitmap) {
    }

    public Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        // Flag 64 asks the package manager to fill the signatures field; without it the field is
        // not filled.
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    @Override
    public float computeFactor(Point point, RectF rectF) {
        return 1.0f;
    }

    @Override
    public String toString() {
        // Only mode 0 has a custom name.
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
