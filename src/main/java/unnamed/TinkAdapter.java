package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.os.LocaleList;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.KmsAeadKeyManager;
import com.google.crypto.tink.aead.KmsEnvelopeAeadKeyManager;
import com.google.crypto.tink.aead.LegacyKmsAeadKey;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadKey;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.internal.LegacyFullMac;
import com.google.crypto.tink.signature.MlDsaParameters;
import com.google.crypto.tink.signature.MlDsaPrivateKey;
import com.google.crypto.tink.signature.MlDsaPublicKey;
import com.google.crypto.tink.signature.internal.MlDsaProtoSerialization;
import com.galnerel.edit.studio.MainActivity;

import java.nio.file.FileVisitOption;
import java.security.GeneralSecurityException;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Implements many single-method interfaces. The kind given at construction picks which helper each
 * call routes to, and each interface only tests a few kinds. Helper names are used as they stand.
 */
public final class TinkAdapter implements PrimitiveConstructor.PrimitiveConstructionFunction, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, InsetsListener, ShapeAppearanceModel.CornerSizeUnaryOperator, TinkBugException.ThrowingSupplier {
    public final int kind;

    public TinkAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        int i = this.kind;
        // The cast runs before kind is checked, so a serialization of another type fails with
        // ClassCastException whatever the kind.
        ProtoKeySerialization protoKeySerialization = (ProtoKeySerialization) serialization;
        // Kind 7 parses an envelope AEAD key and kind 22 uses MlDsaProtoSerialization.e. Every
        // other kind falls through to MlDsaProtoSerialization.d and does not fail on the kind.
        switch (i) {
            case 7:
                return LegacyKmsEnvelopeAeadProtoSerialization.d(protoKeySerialization, secretKeyAccess);
            case 22:
                return MlDsaProtoSerialization.e(protoKeySerialization, secretKeyAccess);
            default:
                return MlDsaProtoSerialization.d(protoKeySerialization, secretKeyAccess);
        }
    }

    @Override
    public final Parameters parseParameters(Serialization serialization) {
        int i = this.kind;
        ProtoParametersSerialization protoParametersSerialization = (ProtoParametersSerialization) serialization;
        // Kind 5 parses envelope AEAD parameters. Every other kind is parsed as ML-DSA parameters.
        switch (i) {
            case 5:
                return LegacyKmsEnvelopeAeadProtoSerialization.a(protoParametersSerialization);
            default:
                return MlDsaProtoSerialization.c(protoParametersSerialization);
        }
    }

    @Override
    public final CornerSize apply(CornerSize size) {
        // Ignores kind.
        return MaskableFrameLayout.a(size);
    }

    @Override
    public final Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        int i = this.kind;
        // Kinds 6, 21 and 23 cast to their specific key types. Any other kind needs a
        // LegacyProtoKey and returns that key's own serialization. A key of the wrong type fails
        // on the cast.
        switch (i) {
            case 6:
                return LegacyKmsEnvelopeAeadProtoSerialization.b((LegacyKmsEnvelopeAeadKey) key, secretKeyAccess);
            case 21:
                return MlDsaProtoSerialization.a((MlDsaPublicKey) key, secretKeyAccess);
            case 23:
                return MlDsaProtoSerialization.b((MlDsaPrivateKey) key, secretKeyAccess);
            default:
                return ((LegacyProtoKey) key).getSerialization(secretKeyAccess);
        }
    }

    /**
     * Static helpers from here on do not depend on kind.
     */
    public static FileVisitOption followLinks() {
        return FileVisitOption.FOLLOW_LINKS;
    }

    @Override
    public final Object get() {
        // Supplier result; ignores kind.
        return MutableSerializationRegistry.a();
    }

    public static Class getMeasurementManagerClass() {
        return MeasurementManager.class;
    }

    public static boolean isAdaptiveIconDrawable(Object obj) {
        return obj instanceof AdaptiveIconDrawable;
    }

    @Override
    public final Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        int i = this.kind;
        // Only kind 4 takes envelope AEAD parameters. Every other kind casts to MlDsaParameters.
        return i != 4 ? MlDsaProtoSerialization.f((MlDsaParameters) parameters) : LegacyKmsEnvelopeAeadProtoSerialization.c((LegacyKmsEnvelopeAeadParameters) parameters);
    }

    public static void setHintLocales(EditorInfo editorInfo, LocaleList localeList) {
        editorInfo.hintLocales = localeList;
    }

    public static MeasurementManager toMeasurementManager(Object obj) {
        return (MeasurementManager) obj;
    }

    public static void throwIllegalState(Object obj, String str, Object obj2, Object obj3, Object obj4) {
        // The message is str followed by the four objects in order. For example, str "a" with "x",
        // 1, 2, 3 gives "ax123".
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append(obj4).toString().toString());
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insetsCompat) {
        int i = MainActivity.flags;
        Objects.requireNonNull(view);
        EdgeInsets insets = insetsCompat.impl.getInsets(7);
        Objects.requireNonNull(insets);
        // Replaces the view's existing padding with the insets. The insets object is returned as
        // received.
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return insetsCompat;
    }

    public static void throwIndexOutOfBounds(Object obj, String str, int i, int i2) {
        // The message is str, i, obj, i2, then ')'. For example, ("  (size ", "Index ", 5, 3)
        // gives "Index 5 (size 3)".
        throw new IndexOutOfBoundsException(new StringBuilder(str).append(i).append(obj).append(i2).append(')').toString());
    }

    public static void throwNoSuchElement(String str, Object obj, Object obj2) {
        // The message is str, then obj, then obj2, with no separators added.
        throw new NoSuchElementException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwNullSubfield(int i, Object obj) {
        // For example, 2 and "x" give "Source subfield 2 is present but null: x".
        throw new IllegalStateException("Source subfield " + i + " is present but null: " + obj);
    }

    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Kinds 0 and 1 build the two KMS AEAD primitives. Any other kind needs a LegacyProtoKey
        // and builds a full MAC.
        switch (this.kind) {
            case 0:
                return KmsAeadKeyManager.a((LegacyKmsAeadKey) key);
            case 1:
                return KmsEnvelopeAeadKeyManager.b((LegacyKmsEnvelopeAeadKey) key);
            default:
                return LegacyFullMac.create((LegacyProtoKey) key);
        }
    }
}
