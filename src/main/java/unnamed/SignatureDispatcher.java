/*
 * One class implements several Tink registration callbacks, and the integer chosen at construction
 * decides which RSA-SSA-PKCS1, RSA-SSA-PSS, SLH-DSA or ML-DSA routine each callback forwards to.
 * Key and parameter parsing and serialization go to the proto-serialization classes. Primitive
 * construction goes to the Conscrypt-backed SLH-DSA and ML-DSA classes, and get() goes to the two
 * RSA key managers. Each method reads keyType on its own and sends every unlisted value to its
 * last branch. Because of this, an instance built for one role still returns a result from any
 * other callback instead of failing.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.signature.MlDsaPrivateKey;
import com.google.crypto.tink.signature.MlDsaPublicKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1PrivateKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1SignKeyManager;
import com.google.crypto.tink.signature.RsaSsaPssParameters;
import com.google.crypto.tink.signature.RsaSsaPssPrivateKey;
import com.google.crypto.tink.signature.RsaSsaPssPublicKey;
import com.google.crypto.tink.signature.RsaSsaPssSignKeyManager;
import com.google.crypto.tink.signature.SlhDsaParameters;
import com.google.crypto.tink.signature.SlhDsaPrivateKey;
import com.google.crypto.tink.signature.SlhDsaPublicKey;
import com.google.crypto.tink.signature.internal.MlDsaSignConscrypt;
import com.google.crypto.tink.signature.internal.MlDsaVerifyConscrypt;
import com.google.crypto.tink.signature.internal.RsaSsaPkcs1ProtoSerialization;
import com.google.crypto.tink.signature.internal.RsaSsaPssProtoSerialization;
import com.google.crypto.tink.signature.internal.SlhDsaProtoSerialization;
import com.google.crypto.tink.signature.internal.SlhDsaSignConscrypt;
import com.google.crypto.tink.signature.internal.SlhDsaVerifyConscrypt;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;

public final class SignatureDispatcher implements KeyParser.KeyParsingFunction, KeySerializer.KeySerializationFunction, TinkBugException.ThrowingSupplier, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, PrimitiveConstructor.PrimitiveConstructionFunction {
    /**
     * Values this class checks are 0–7, 9, 10, 13–15 and 25–27. Any other value takes each
     * method's final branch.
     */
    public final int keyType;

    public SignatureDispatcher(int i) {
        this.keyType = i;
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * The text comes before the value: "bad size " with 7 gives "bad size 7".
     */
    public static void throwIoException(Object obj, String str) throws IOException {
        throw new IOException(str + obj);
    }

    public static void throwInvalidFormat(String str) throws InvalidFormatException {
        throw new InvalidFormatException(str);
    }

    /**
     * Appends the number, then the second int as a character, to the caller's builder. For
     * example, 5 and 41 add "5)".
     */
    public static void throwIllegalArgumentWithChar(StringBuilder sb, int i, int i2) {
        sb.append(i);
        sb.append((char) i2);
        throw new IllegalArgumentException(sb.toString());
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public Object constructPrimitive(Key key) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException, InvalidKeySpecException {
        // 25 builds an SLH-DSA signer, 26 an SLH-DSA verifier, 27 an ML-DSA signer, and any other
        // value an ML-DSA verifier. A key of the wrong public or private type throws
        // ClassCastException.
        int i = this.keyType;
        if (i != 25) {
            if (i != 26) {
                if (i != 27) {
                    return MlDsaVerifyConscrypt.create((MlDsaPublicKey) key);
                }
                return MlDsaSignConscrypt.create((MlDsaPrivateKey) key);
            }
            return SlhDsaVerifyConscrypt.create((SlhDsaPublicKey) key);
        }
        return SlhDsaSignConscrypt.create((SlhDsaPrivateKey) key);
    }

    @Override // com.google.crypto.tink.internal.TinkBugException.ThrowingSupplier
    public Object get() {
        // 3, 4, 5 and 6 call the PKCS1 manager's c, b, d and e. 13, 14 and 15 call the PSS
        // manager's e, b and d, and any other value calls its c.
        int i = this.keyType;
        if (i != 3) {
            if (i != 4) {
                if (i != 5) {
                    if (i != 6) {
                        if (i != 13) {
                            if (i != 14) {
                                if (i != 15) {
                                    return RsaSsaPssSignKeyManager.c();
                                }
                                return RsaSsaPssSignKeyManager.d();
                            }
                            return RsaSsaPssSignKeyManager.b();
                        }
                        return RsaSsaPssSignKeyManager.e();
                    }
                    return RsaSsaPkcs1SignKeyManager.e();
                }
                return RsaSsaPkcs1SignKeyManager.d();
            }
            return RsaSsaPkcs1SignKeyManager.b();
        }
        return RsaSsaPkcs1SignKeyManager.c();
    }

    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public Key parseKey(Serialization serialization, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        // 0 uses the PKCS1 parser's d and 2 uses its f. 10 uses the PSS parser's a, and any other
        // value uses its e. The serialization must be a ProtoKeySerialization, or the cast throws.
        int i = this.keyType;
        if (i != 0) {
            if (i != 2) {
                return i != 10 ? RsaSsaPssProtoSerialization.e((ProtoKeySerialization) serialization, secretKeyAccess) : RsaSsaPssProtoSerialization.a((ProtoKeySerialization) serialization, secretKeyAccess);
            }
            return RsaSsaPkcs1ProtoSerialization.f((ProtoKeySerialization) serialization, secretKeyAccess);
        }
        return RsaSsaPkcs1ProtoSerialization.d((ProtoKeySerialization) serialization, secretKeyAccess);
    }

    @Override // com.google.crypto.tink.internal.ParametersParser.ParametersParsingFunction
    public Parameters parseParameters(Serialization serialization) {
        // Ignores keyType, so every instance parses parameters as RSA-SSA-PSS.
        return RsaSsaPssProtoSerialization.b((ProtoParametersSerialization) serialization);
    }

    @Override // com.google.crypto.tink.internal.KeySerializer.KeySerializationFunction
    public Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        // 1 serializes an RSA-SSA-PKCS1 private key, 9 an RSA-SSA-PSS public key, and any other
        // value an RSA-SSA-PSS private key.
        int i = this.keyType;
        if (i != 1) {
            return i != 9 ? RsaSsaPssProtoSerialization.f((RsaSsaPssPrivateKey) key, secretKeyAccess) : RsaSsaPssProtoSerialization.d((RsaSsaPssPublicKey) key, secretKeyAccess);
        }
        return RsaSsaPkcs1ProtoSerialization.c((RsaSsaPkcs1PrivateKey) key, secretKeyAccess);
    }

    @Override // com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
    public Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        // Only 7 serializes RSA-SSA-PSS parameters. Every other value casts the input to SLH-DSA
        // parameters.
        return this.keyType != 7 ? SlhDsaProtoSerialization.f((SlhDsaParameters) parameters) : RsaSsaPssProtoSerialization.c((RsaSsaPssParameters) parameters);
    }
}
