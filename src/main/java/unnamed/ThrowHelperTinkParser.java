package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.internal.XChaCha20Poly1305ProtoSerialization;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.Serialization;

import java.security.GeneralSecurityException;

/**
 * The part of ThrowHelper that was a Tink key parser for XChaCha20-Poly1305 proto serializations:
 * a copy of tink-android's internal registration (the library in pom.xml does this itself). Nothing
 * makes one; it stays out of the build.
 */
public final class ThrowHelperTinkParser implements KeyParser.KeyParsingFunction, FunctionTarget {
    @Override
    public Key parseKey(Serialization serialization, SecretKeyAccess access) throws GeneralSecurityException {
        return XChaCha20Poly1305ProtoSerialization.c((ProtoKeySerialization) serialization, access);
    }
}
