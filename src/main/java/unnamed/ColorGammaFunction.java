/*
 * Serves two unrelated roles, chosen by the type fixed at construction. As a TransferFunction it
 * converts between linear and sRGB-encoded values, and as a Tink primitive construction function
 * it turns a key into the matching cipher, MAC, PRF or signature object. The static helpers return
 * Android ColorSpace.Named constants or cast an object to ColorSpace. In apply, only type 8
 * encodes and every other type decodes; in constructPrimitive, any type outside 10 to 28 builds an
 * AES-EAX primitive.
 */
package unnamed;

import android.graphics.ColorSpace;

import com.google.crypto.tink.ConfigurationFips140v2;
import com.google.crypto.tink.ConfigurationV0;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.AesCtrHmacAeadKey;
import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import com.google.crypto.tink.prf.HmacPrfKey;
import com.google.crypto.tink.signature.EcdsaPrivateKey;
import com.google.crypto.tink.signature.EcdsaPublicKey;
import com.google.crypto.tink.signature.Ed25519PrivateKey;
import com.google.crypto.tink.signature.Ed25519PublicKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1PrivateKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey;
import com.google.crypto.tink.signature.RsaSsaPssPrivateKey;
import com.google.crypto.tink.signature.RsaSsaPssPublicKey;
import com.google.crypto.tink.subtle.AesEaxJce;
import com.google.crypto.tink.subtle.AesGcmJce;
import com.google.crypto.tink.subtle.EcdsaSignJce;
import com.google.crypto.tink.subtle.EcdsaVerifyJce;
import com.google.crypto.tink.subtle.Ed25519Sign;
import com.google.crypto.tink.subtle.Ed25519Verify;
import com.google.crypto.tink.subtle.EncryptThenAuthenticate;
import com.google.crypto.tink.subtle.PrfHmacJce;
import com.google.crypto.tink.subtle.PrfMac;
import com.google.crypto.tink.subtle.RsaSsaPkcs1SignJce;
import com.google.crypto.tink.subtle.RsaSsaPkcs1VerifyJce;
import com.google.crypto.tink.subtle.RsaSsaPssSignJce;
import com.google.crypto.tink.subtle.RsaSsaPssVerifyJce;

import java.security.GeneralSecurityException;

public final class ColorGammaFunction implements TransferFunction, PrimitiveConstructor.PrimitiveConstructionFunction {
    public final int type;

    public ColorGammaFunction(int type) {
        this.type = type;
    }

    public static ColorSpace.Named cieLab() {
        return ColorSpace.Named.CIE_LAB;
    }

    public static ColorSpace toColorSpace(Object obj) {
        return (ColorSpace) obj;
    }

    public static ColorSpace.Named cieXyz() {
        return ColorSpace.Named.CIE_XYZ;
    }

    public static ColorSpace.Named dciP3() {
        return ColorSpace.Named.DCI_P3;
    }

    public static ColorSpace.Named displayP3() {
        return ColorSpace.Named.DISPLAY_P3;
    }

    public static ColorSpace.Named extendedSrgb() {
        return ColorSpace.Named.EXTENDED_SRGB;
    }

    public static ColorSpace.Named linearExtendedSrgb() {
        return ColorSpace.Named.LINEAR_EXTENDED_SRGB;
    }

    public static ColorSpace.Named linearSrgb() {
        return ColorSpace.Named.LINEAR_SRGB;
    }

    @Override
    public double apply(double d) {
        // Both branches work on the magnitude and restore the sign with copySign, so negative
        // inputs mirror positive ones.
        switch (type) {
            case 8:
                {
                    // sRGB encoding: linear to gamma-corrected, sign preserved
                    double abs;
                    if (d < 0.0) {
                        abs = -d;
                    } else {
                        abs = d;
                    }
                    double divisor;
                    // Below the threshold the value is only scaled, so 0.001 becomes 0.001 /
                    // 0.0774 ≈ 0.0129. At or above it the value is raised to 1/2.4, offset, then
                    // divided.
                    if (abs >= 0.0031308049535603718) {
                        abs = Math.pow(abs, 0.4166666666666667) - 0.05213270142180095;
                        divisor = 0.9478672985781991;
                    } else {
                        divisor = 0.07739938080495357;
                    }
                    return Math.copySign(abs / divisor, d);
                }
            default:
                {
                    // sRGB decoding: gamma-corrected to linear, sign preserved
                    double abs;
                    if (d < 0.0) {
                        abs = -d;
                    } else {
                        abs = d;
                    }
                    // This is the inverse of the encoding. An input of 0.5 becomes (0.9479 × 0.5 +
                    // 0.0521)^2.4 ≈ 0.5261^2.4 ≈ 0.214, while values under 0.04045 are multiplied
                    // by 0.0774.
                    return Math.copySign(abs >= 0.04045 ? Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4)
                            : abs * 0.07739938080495357, d);
                }
        }
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Each case casts the key to the type its constructor takes, so a key of another type
        // fails with ClassCastException before any primitive is built.
        switch (type) {
            // Types 10 and 16 both use HMAC key material: 10 wraps an HmacKey as a MAC through
            // PrfMac, and 16 builds a PRF from an HmacPrfKey.
            case 10:
                return PrfMac.create((HmacKey) key);
            case 11:
                // Cases 11, 12, 19, 20, 21 and 28 hand the key to helpers on
                // ConfigurationFips140v2 and ConfigurationV0 instead of to the subtle constructors
                // used by cases 24 to 27.
                return ConfigurationFips140v2.d((RsaSsaPssPrivateKey) key);
            case 12:
                return ConfigurationFips140v2.b((RsaSsaPssPublicKey) key);
            case 13:
                // Type 13 builds a chunked HMAC directly from the key rather than through a
                // factory method.
                return new ChunkedHmacImpl((HmacKey) key);
            case 14:
                return EncryptThenAuthenticate.create((AesCtrHmacAeadKey) key);
            case 15:
                return AesGcmJce.create((AesGcmKey) key);
            case 16:
                return PrfHmacJce.create((HmacPrfKey) key);
            case 17:
                return EcdsaSignJce.create((EcdsaPrivateKey) key);
            case 18:
                return EcdsaVerifyJce.create((EcdsaPublicKey) key);
            case 19:
                return ConfigurationFips140v2.c((RsaSsaPkcs1PrivateKey) key);
            case 20:
                return ConfigurationFips140v2.a((RsaSsaPkcs1PublicKey) key);
            case 21:
                return ConfigurationV0.g((AesCmacKey) key);
            case 22:
                return Ed25519Sign.create((Ed25519PrivateKey) key);
            case 23:
                return Ed25519Verify.create((Ed25519PublicKey) key);
            case 24:
                return RsaSsaPkcs1SignJce.create((RsaSsaPkcs1PrivateKey) key);
            case 25:
                return RsaSsaPkcs1VerifyJce.create((RsaSsaPkcs1PublicKey) key);
            case 26:
                return RsaSsaPssSignJce.create((RsaSsaPssPrivateKey) key);
            case 27:
                return RsaSsaPssVerifyJce.create((RsaSsaPssPublicKey) key);
            case 28:
                return ConfigurationV0.a((AesCmacKey) key);
            // Any unlisted type, including type 8 used by apply, falls through to AES-EAX.
            default:
                return AesEaxJce.create((AesEaxKey) key);
        }
    }
}
