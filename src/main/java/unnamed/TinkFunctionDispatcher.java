/*
 * One class serves as several serialization, parsing and construction callbacks, and kind picks
 * which AES key type each call forwards to: AES-CMAC PRF, AES-CMAC, AES-CTR-HMAC AEAD,
 * AES-CTR-HMAC streaming or AES-EAX. Every method except constructPrimitive switches on kind. A
 * kind that a method does not list falls to that method's default branch, so a kind chosen for one
 * interface lands in a default when reached through another.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.AesCtrHmacAeadKey;
import com.google.crypto.tink.aead.AesCtrHmacAeadKeyManager;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesEaxKeyManager;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.internal.AesCtrHmacAeadProtoSerialization;
import com.google.crypto.tink.aead.internal.AesEaxProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.internal.AesCmacProtoSerialization;
import com.google.crypto.tink.prf.AesCmacPrfKey;
import com.google.crypto.tink.prf.AesCmacPrfKeyManager;
import com.google.crypto.tink.prf.AesCmacPrfParameters;
import com.google.crypto.tink.prf.internal.AesCmacPrfProtoSerialization;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKey;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingParameters;
import com.google.crypto.tink.streamingaead.internal.AesCtrHmacStreamingProtoSerialization;

import java.security.GeneralSecurityException;

public final class TinkFunctionDispatcher implements PrimitiveConstructor.PrimitiveConstructionFunction,
        ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction,
        KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, TinkBugException.ThrowingSupplier {
    /**
     * Each value names one branch. 1, 5, 11 and 19 serialize parameters; 2, 6, 12 and 20 parse
     * them; 3, 7, 13 and 21 serialize keys; 4, 8 and 14 parse keys; 9, 10, 15 to 18 and 23 to 25
     * select suppliers.
     */
    public final int kind;

    public TinkFunctionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Key parseKey(Serialization key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        // Each cast throws ClassCastException, before the library is reached, if the serialization
        // is not a ProtoKeySerialization. Kinds other than 4, 8 and 14 parse the key as a
        // streaming key.
        switch (kind) {
            case 4:
                return AesCmacPrfProtoSerialization.parseKey((ProtoKeySerialization) key, secretKeyAccess);
            case 8:
                return AesCmacProtoSerialization.parseKey((ProtoKeySerialization) key, secretKeyAccess);
            case 14:
                return AesCtrHmacAeadProtoSerialization.parseKey((ProtoKeySerialization) key, secretKeyAccess);
            default:
                return AesCtrHmacStreamingProtoSerialization.parseKey((ProtoKeySerialization) key, secretKeyAccess);
        }
    }

    @Override
    public Parameters parseParameters(Serialization serialization) throws GeneralSecurityException {
        // Unlisted kinds parse AES-EAX parameters. So kind 2 reaches the AES-CMAC PRF parser,
        // while kind 1 would reach the AES-EAX one here.
        switch (kind) {
            case 2:
                return AesCmacPrfProtoSerialization.parseParameters((ProtoParametersSerialization) serialization);
            case 6:
                return AesCmacProtoSerialization.parseParameters((ProtoParametersSerialization) serialization);
            case 12:
                return AesCtrHmacAeadProtoSerialization.parseParameters((ProtoParametersSerialization) serialization);
            case 20:
                return AesCtrHmacStreamingProtoSerialization.parseParameters((ProtoParametersSerialization) serialization);
            default:
                return AesEaxProtoSerialization.parseParameters((ProtoParametersSerialization) serialization);
        }
    }

    @Override
    public Object constructPrimitive(Key key) {
        return AesCmacPrfKeyManager.c((AesCmacPrfKey) key);
    }

    @Override
    public Object get() {
        // Kinds 9 and 10 call into the AES-CTR-HMAC AEAD manager, and kinds 15 to 18 call into the
        // streaming manager. Kinds 23 to 25, plus any unlisted kind, call into the AES-EAX
        // manager.
        switch (kind) {
            case 9:
                return AesCtrHmacAeadKeyManager.a();
            case 10:
                return AesCtrHmacAeadKeyManager.b();
            case 15:
                return AesCtrHmacStreamingKeyManager.d();
            case 16:
                return AesCtrHmacStreamingKeyManager.a();
            case 17:
                return AesCtrHmacStreamingKeyManager.c();
            case 18:
                return AesCtrHmacStreamingKeyManager.b();
            case 23:
                return AesEaxKeyManager.e();
            case 24:
                return AesEaxKeyManager.d();
            case 25:
                return AesEaxKeyManager.a();
            default:
                return AesEaxKeyManager.b();
        }
    }

    @Override
    public Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        // With kind 7, the key goes to the AES-CMAC serializer and must be an AesCmacKey. Unlisted
        // kinds expect an AesEaxKey, so passing any other key there throws ClassCastException.
        switch (kind) {
            case 3:
                return AesCmacPrfProtoSerialization.serializeKey((AesCmacPrfKey) key, secretKeyAccess);
            case 7:
                return AesCmacProtoSerialization.serializeKey((AesCmacKey) key, secretKeyAccess);
            case 13:
                return AesCtrHmacAeadProtoSerialization.serializeKey((AesCtrHmacAeadKey) key, secretKeyAccess);
            case 21:
                return AesCtrHmacStreamingProtoSerialization.serializeKey((AesCtrHmacStreamingKey) key, secretKeyAccess);
            default:
                return AesEaxProtoSerialization.serializeKey((AesEaxKey) key, secretKeyAccess);
        }
    }

    @Override
    public Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        // The parameter cast decides which type is accepted: kind 11 needs
        // AesCtrHmacAeadParameters, and unlisted kinds need AesEaxParameters.
        switch (kind) {
            case 1:
                return AesCmacPrfProtoSerialization.serializeParameters((AesCmacPrfParameters) parameters);
            case 5:
                return AesCmacProtoSerialization.serializeParameters((AesCmacParameters) parameters);
            case 11:
                return AesCtrHmacAeadProtoSerialization.serializeParameters((AesCtrHmacAeadParameters) parameters);
            case 19:
                return AesCtrHmacStreamingProtoSerialization.serializeParameters((AesCtrHmacStreamingParameters) parameters);
            default:
                return AesEaxProtoSerialization.serializeParameters((AesEaxParameters) parameters);
        }
    }
}
