/*
 * Bundles several unrelated helpers in one class whose behaviour depends on the int kind given at
 * construction. As a Tink supplier it returns one of two key-manager values. As a Tink parsing,
 * serialization and primitive-construction function it casts its argument to the ChaCha20-Poly1305
 * or proto-serialization type and hands it to the matching static method. The same kind also
 * selects which week number weekOf computes from an epoch-millis value and an AbstractCalendar,
 * while the static methods return platform named color spaces or throw an IllegalArgumentException
 * with a built message.
 */
package unnamed;

import android.graphics.ColorSpace;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.ChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.internal.ChaCha20Poly1305ProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;

import java.security.GeneralSecurityException;

public final class ChaCha20Poly1305Handler implements TinkBugException.ThrowingSupplier, PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction {
    /**
     * Selects the branch in get() and weekOf(); get() only tests for 5, while weekOf() tests 0, 1
     * and 2 and sends every other value to its last branch.
     */
    public final int kind;

    public ChaCha20Poly1305Handler(int i) {
        kind = i;
    }

    /**
     * Returns a platform named color space constant; the other ColorSpace.Named accessors below do
     * the same for their own color spaces.
     */
    public static ColorSpace.Named srgb() {
        return ColorSpace.Named.SRGB;
    }

    /**
     * Never returns normally: the message joins prefix, before, value and after with no
     * separators, so prefix "n=", before 1, value "x" and after 2 give "n=1x2".
     */
    public static void throwIllegalArgument(Object value, String prefix, int before, int after) {
        String message = new StringBuilder(prefix).append(before).append(value).append(after).toString();
        throw new IllegalArgumentException(message);
    }

    public static ColorSpace.Named ntsc1953() {
        return ColorSpace.Named.NTSC_1953;
    }

    public static ColorSpace.Named proPhotoRgb() {
        return ColorSpace.Named.PRO_PHOTO_RGB;
    }

    public static ColorSpace.Named aces() {
        return ColorSpace.Named.ACES;
    }

    public static ColorSpace.Named smpteC() {
        return ColorSpace.Named.SMPTE_C;
    }

    public static ColorSpace.Named acescg() {
        return ColorSpace.Named.ACESCG;
    }

    public static ColorSpace.Named adobeRgb() {
        return ColorSpace.Named.ADOBE_RGB;
    }

    public static ColorSpace.Named bt2020() {
        return ColorSpace.Named.BT2020;
    }

    public static ColorSpace.Named bt709() {
        return ColorSpace.Named.BT709;
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor$PrimitiveConstructionFunction
    public final Object constructPrimitive(Key key) {
        // The cast throws ClassCastException for any key that is not a ChaCha20Poly1305Key.
        return ChaCha20Poly1305KeyManager.a((ChaCha20Poly1305Key) key);
    }

    @Override // com.google.crypto.tink.internal.TinkBugException$ThrowingSupplier
    public final Object get() {
        // Only kind 5 takes the c() path; kinds 0 to 3 and every other value fall through to b().
        switch (kind) {
            case 5:
                return ChaCha20Poly1305KeyManager.c();
            default:
                return ChaCha20Poly1305KeyManager.b();
        }
    }

    // Week of the month or year, counted from the start (0, 2) or from the end (1, 3).
    public Integer weekOf(Long millis, Object calendarObject) {
        // The cast throws ClassCastException unless the caller passes an AbstractCalendar.
        AbstractCalendar calendar = (AbstractCalendar) calendarObject;
        switch (kind) {
            case 0:
                // 1-based week of the month: days 1 to 7 give 1, and day 15 gives 14 / 7 + 1 = 3.
                return (DateMath.dayOfMonth(millis) - 1) / 7 + 1;
            case 1:
                // Counts back from the month's end using Java's truncating division: in a 31-day
                // month days 25 to 31 give -1, and day 24 gives -7 / 7 - 1 = -2.
                return (DateMath.dayOfMonth(millis) - calendar.daysInMonth(DateMath.year(millis), DateMath.month(millis))) / 7 - 1;
            case 2:
                // Same formula as case 0, applied to the calendar's day of the year, so its days 1
                // to 7 give 1 and day 8 gives 2.
                return (calendar.dayOfYear(DateMath.year(millis), DateMath.month(millis), DateMath.dayOfMonth(millis)) - 1) / 7 + 1;
            default:
                // Counts back from the year's end: the last seven days give -1, and the seven
                // before them give -2.
                return (calendar.dayOfYear(DateMath.year(millis), DateMath.month(millis), DateMath.dayOfMonth(millis)) - calendar.daysInYear(DateMath.year(millis))) / 7 - 1;
        }
    }

    @Override // com.google.crypto.tink.internal.ParametersParser$ParametersParsingFunction
    public final Parameters parseParameters(Serialization serialization) {
        // Each of these methods casts its argument to the concrete type the
        // ChaCha20Poly1305ProtoSerialization method expects, so any other subtype throws
        // ClassCastException.
        return ChaCha20Poly1305ProtoSerialization.d((ProtoParametersSerialization) serialization);
    }

    @Override // com.google.crypto.tink.internal.KeyParser$KeyParsingFunction
    public final Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        // The SecretKeyAccess is passed on unchanged, and any GeneralSecurityException from the
        // call propagates to the caller.
        return ChaCha20Poly1305ProtoSerialization.b((ProtoKeySerialization) serialization, secretKeyAccess);
    }

    @Override // com.google.crypto.tink.internal.ParametersSerializer$ParametersSerializationFunction
    public final Serialization serializeParameters(Parameters parameters) {
        return ChaCha20Poly1305ProtoSerialization.c((ChaCha20Poly1305Parameters) parameters);
    }

    @Override // com.google.crypto.tink.internal.KeySerializer$KeySerializationFunction
    public final Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) {
        // Key serialization likewise forwards the SecretKeyAccess without checking it here.
        return ChaCha20Poly1305ProtoSerialization.a((ChaCha20Poly1305Key) key, secretKeyAccess);
    }
}
