/*
 * Serves two Tink callbacks from one class: constructPrimitive builds a primitive from a key, and
 * get supplies a key manager object. The shared instance has kind 0, so it takes the default
 * branch of each.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.XAesGcmKey;
import com.google.crypto.tink.aead.internal.LegacyFullAead;
import com.google.crypto.tink.aead.internal.XAesGcm;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacKeyManager;
import com.google.crypto.tink.prf.AesCmacPrfKeyManager;

import java.security.GeneralSecurityException;

/** Создаёт примитивы Tink и поставляет объекты менеджеров ключей в зависимости от kind. */
public final class PrimitiveFactory2 implements
    PrimitiveConstructor.PrimitiveConstructionFunction,
    TinkBugException.ThrowingSupplier {
    
    public static final PrimitiveFactory2 instance = new PrimitiveFactory2(0); 
    
    public final int kind; 

    public PrimitiveFactory2(int kind) {
        this.kind = kind;
    }

    /** Бросает IllegalArgumentException с сообщением s, дополненным символом v. */
    public static void throwWithChar(int v, String s) {
        throw new IllegalArgumentException(s + (char)v);
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // The key must be of the class its branch casts to, or a ClassCastException follows. Kind
        // 23 takes an XAesGcmKey, 24 a LegacyProtoKey, and 25 and every other kind an AesCmacKey.
        switch (this.kind) {
            case 23:
                return XAesGcm.create((XAesGcmKey) key);
            case 24:
                return LegacyFullAead.create((LegacyProtoKey) key);
            case 25:
                return AesCmacKeyManager.d((AesCmacKey) key);
            default: 
                return AesCmacKeyManager.b((AesCmacKey) key);
        }
    }

    @Override
    public Object get() {
        // Kind 27 calls AesCmacKeyManager.e, 28 calls AesCmacKeyManager.c, and any other kind
        // returns AesCmacPrfKeyManager.a().
        switch (kind) {
            case 27:
                return AesCmacKeyManager.e();
            case 28:
                return AesCmacKeyManager.c();
            default:
                return AesCmacPrfKeyManager.a();
        }
    }
}
