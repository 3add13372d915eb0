/*
 * Acts as either a Tink primitive constructor or a Gson object constructor, with one kind number
 * picking the branch in whichever method is called. Tink calls constructPrimitive with a key and
 * gets the primitive built for that kind; Gson calls construct with no arguments. Each switch ends
 * in a default branch, so an unlisted kind is never rejected and instead reaches the last key type
 * or constructor. The three static helpers stand apart from both interfaces.
 */
package unnamed;

import android.net.http.HttpException;
import android.view.contentcapture.ContentCaptureSession;

import com.google.crypto.tink.ConfigurationV0;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.AesGcmSivKey;
import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.aead.subtle.AesGcmSiv;
import com.google.crypto.tink.daead.AesSivKey;
import com.google.crypto.tink.hybrid.EciesPrivateKey;
import com.google.crypto.tink.hybrid.EciesPublicKey;
import com.google.crypto.tink.hybrid.HpkePrivateKey;
import com.google.crypto.tink.hybrid.HpkePublicKey;
import com.google.crypto.tink.hybrid.internal.HpkeDecrypt;
import com.google.crypto.tink.hybrid.internal.HpkeEncrypt;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.prf.AesCmacPrfKey;
import com.google.crypto.tink.prf.HkdfPrfKey;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKey;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKey;
import com.google.crypto.tink.subtle.AesCtrHmacStreaming;
import com.google.crypto.tink.subtle.AesGcmHkdfStreaming;
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridDecrypt;
import com.google.crypto.tink.subtle.EciesAeadHkdfHybridEncrypt;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.security.GeneralSecurityException;

// Builds either a Gson object or a Tink primitive, selected by kind
public final class PrimitiveFactory implements PrimitiveConstructor.PrimitiveConstructionFunction, ObjectConstructor {
    /**
     * Selects the case. In constructPrimitive every value other than 0 to 10 reaches the
     * HkdfPrfKey branch; in construct every value other than 13 to 20 reaches the last
     * constructor.
     */
    public final int kind;

    public PrimitiveFactory(int kind) {
        this.kind = kind;
    }

    public static ContentCaptureSession asContentCaptureSession(Object obj) {
        return (ContentCaptureSession) obj;
    }

    public static void throwJsonError(Object value, String message) {
        // Always throws. The message is followed directly by value.toString(), so the message
        // "bad: " and the value 5 give "bad: 5"; a null value throws NullPointerException instead.
        throw new JsonIOException(new StringBuilder(message).append(value.toString()).toString());
    }

    public static boolean isHttpException(Object obj) {
        // Returns false for null, as instanceof does.
        return obj instanceof HttpException;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        switch (this.kind) {
            case 13:
                return ConstructorConstructor.p();
            case 14:
                return ConstructorConstructor.c();
            case 15:
                return ConstructorConstructor.j();
            case 16:
                return ConstructorConstructor.a();
            case 17:
                return ConstructorConstructor.h();
            case 18:
                return ConstructorConstructor.b();
            case 19:
                return ConstructorConstructor.l();
            case 20:
                return ConstructorConstructor.r();
            default:
                return ConstructorConstructor.t();
        }
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Each case casts the key to the type its kind expects, so a key of another type throws
        // ClassCastException before any primitive is made.
        switch (this.kind) {
            case 0:
                return AesGcmSiv.create((AesGcmSivKey) key);
            case 1:
                return ConfigurationV0.e((ChaCha20Poly1305Key) key);
            case 2:
                return ConfigurationV0.c((AesSivKey) key);
            case 3:
                return ConfigurationV0.d((XChaCha20Poly1305Key) key);
            case 4:
                return AesCtrHmacStreaming.create((AesCtrHmacStreamingKey) key);
            case 5:
                return AesGcmHkdfStreaming.create((AesGcmHkdfStreamingKey) key);
            case 6:
                return EciesAeadHkdfHybridEncrypt.create((EciesPublicKey) key);
            case 7:
                return EciesAeadHkdfHybridDecrypt.create((EciesPrivateKey) key);
            case 8:
                return HpkeEncrypt.create((HpkePublicKey) key);
            case 9:
                return HpkeDecrypt.create((HpkePrivateKey) key);
            case 10:
                return ConfigurationV0.f((AesCmacPrfKey) key);
            default:
                return ConfigurationV0.b((HkdfPrfKey) key);
        }
    }
}
