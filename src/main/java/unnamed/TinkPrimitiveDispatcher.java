/*
 * One class serving many Tink callback interfaces, with kind choosing the behaviour inside the
 * methods that branch on it. Key and parameter serialization and parsing go through the ECDSA and
 * ECIES proto serialization helpers, get returns a key-manager or parameter value picked by kind,
 * and constructPrimitive builds a legacy deterministic AEAD from a legacy proto key for every
 * kind. Three static helpers, unrelated to Tink, return NOFOLLOW_LINKS, cast an object to Path and
 * set a bitmap decode colour space.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.daead.internal.LegacyFullDeterministicAead;
import com.google.crypto.tink.hybrid.EciesAeadHkdfPrivateKeyManager;
import com.google.crypto.tink.hybrid.EciesParameters;
import com.google.crypto.tink.hybrid.internal.EciesProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.signature.EcdsaParameters;
import com.google.crypto.tink.signature.EcdsaPrivateKey;
import com.google.crypto.tink.signature.EcdsaPublicKey;
import com.google.crypto.tink.signature.EcdsaSignKeyManager;
import com.google.crypto.tink.signature.internal.EcdsaProtoSerialization;

import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class TinkPrimitiveDispatcher implements PrimitiveConstructor.PrimitiveConstructionFunction, FloatTransform, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, TinkBugException.ThrowingSupplier {

    /**
     * Selects the branch in parseKey, get, serializeKey and serializeParameters; other methods
     * ignore it.
     */
    public final int kind;

    public TinkPrimitiveDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Passed to file calls that should act on a symbolic link itself rather than its target.
     */
    public static LinkOption noFollowLinks() {
        return LinkOption.NOFOLLOW_LINKS;
    }

    public static Path asPath(Object o) {
        // Unchecked cast; a non-Path argument throws ClassCastException.
        return (Path) o;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace inPreferredColorSpace) {
        // Sets the colour space BitmapFactory decodes into when these options are used.
        options.inPreferredColorSpace = inPreferredColorSpace;
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Any key that is not a LegacyProtoKey throws ClassCastException.
        return LegacyFullDeterministicAead.create((LegacyProtoKey) key);
    }

    @Override
    public float transform(float v) {
        // Identity transform: returns its input unchanged.
        return v;
    }

    @Override
    public Key parseKey(Serialization keySerialization, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        ProtoKeySerialization proto = (ProtoKeySerialization) keySerialization;
        // Kind 19 uses parser e and every other kind parser f; both take the same proto
        // serialization and access token.
        switch (kind) {
            case 19:
                return EcdsaProtoSerialization.e(proto, secretKeyAccess);
            default:
                return EcdsaProtoSerialization.f(proto, secretKeyAccess);
        }
    }

    @Override
    public Parameters parseParameters(Serialization serialization) {
        // Same parser for every kind; a serialization that is not a ProtoParametersSerialization
        // throws ClassCastException.
        return EcdsaProtoSerialization.a((ProtoParametersSerialization) serialization);
    }

    @Override
    public Object get() throws InvalidAlgorithmParameterException {
        // Kinds 22 to 27 each pick one supplier, and any other kind falls back to
        // EciesParameters.a.
        switch (kind) {
            case 22:
                return EcdsaSignKeyManager.c();
            case 23:
                return EcdsaSignKeyManager.b();
            case 24:
                return EciesAeadHkdfPrivateKeyManager.b();
            case 25:
                return EciesAeadHkdfPrivateKeyManager.a();
            case 26:
                return EciesAeadHkdfPrivateKeyManager.c();
            case 27:
                return EciesAeadHkdfPrivateKeyManager.e();
            default:
                return EciesParameters.a();
        }
    }

    @Override
    public Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) {
        // Kind 18 expects an EcdsaPublicKey and every other kind an EcdsaPrivateKey; a mismatched
        // key type throws ClassCastException.
        switch (kind) {
            case 18:
                return EcdsaProtoSerialization.c((EcdsaPublicKey) key, secretKeyAccess);
            default:
                return EcdsaProtoSerialization.b((EcdsaPrivateKey) key, secretKeyAccess);
        }
    }

    @Override
    public Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        // Kind 16 serializes ECDSA parameters; every other kind treats the input as ECIES
        // parameters.
        switch (kind) {
            case 16:
                return EcdsaProtoSerialization.d((EcdsaParameters) parameters);
            default:
                return EciesProtoSerialization.f((EciesParameters) parameters);
        }
    }
}
