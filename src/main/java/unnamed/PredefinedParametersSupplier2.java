/*
 * Supplies one predefined Tink parameters object chosen by presetIndex, through get(), which may
 * throw GeneralSecurityException. Indexes 0 to 3 return MAC parameters, 4 to 7 PRF, 8 to 22
 * signature and 23 to 28 streaming AEAD. The object is fetched only when get() is called, not at
 * construction.
 */
package unnamed;

import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.PredefinedMacParameters;
import com.google.crypto.tink.prf.PredefinedPrfParameters;
import com.google.crypto.tink.signature.PredefinedSignatureParameters;
import com.google.crypto.tink.streamingaead.PredefinedStreamingAeadParameters;

import java.security.GeneralSecurityException;

public final class PredefinedParametersSupplier2 implements TinkBugException.ThrowingSupplier {
	public final int presetIndex;

	public PredefinedParametersSupplier2(int i) {
		this.presetIndex = i;
	}

	@Override
	public final Object get() throws GeneralSecurityException {
		// The mapping is positional: reordering or inserting cases changes which parameters an
		// existing index returns, so every caller's index must stay in step with this table.
		switch (presetIndex) {
			case 0:
				return PredefinedMacParameters.d();
			case 1:
				return PredefinedMacParameters.b();
			case 2:
				return PredefinedMacParameters.e();
			case 3:
				return PredefinedMacParameters.a();
			case 4:
				return PredefinedPrfParameters.c();
			case 5:
				return PredefinedPrfParameters.a();
			case 6:
				return PredefinedPrfParameters.b();
			case 7:
				return PredefinedPrfParameters.d();
			case 8:
				return PredefinedSignatureParameters.l();
			case 9:
				return PredefinedSignatureParameters.d();
			case 10:
				return PredefinedSignatureParameters.k();
			case 11:
				return PredefinedSignatureParameters.g();
			case 12:
				return PredefinedSignatureParameters.c();
			case 13:
				return PredefinedSignatureParameters.i();
			case 14:
				return PredefinedSignatureParameters.n();
			case 15:
				return PredefinedSignatureParameters.j();
			case 16:
				return PredefinedSignatureParameters.h();
			case 17:
				return PredefinedSignatureParameters.m();
			case 18:
				return PredefinedSignatureParameters.e();
			case 19:
				return PredefinedSignatureParameters.f();
			case 20:
				return PredefinedSignatureParameters.b();
			case 21:
				return PredefinedSignatureParameters.a();
			case 22:
				return PredefinedSignatureParameters.o();
			case 23:
				return PredefinedStreamingAeadParameters.d();
			case 24:
				return PredefinedStreamingAeadParameters.e();
			case 25:
				return PredefinedStreamingAeadParameters.h();
			case 26:
				return PredefinedStreamingAeadParameters.g();
			case 27:
				return PredefinedStreamingAeadParameters.c();
			case 28:
				return PredefinedStreamingAeadParameters.a();
			// Catches 29 and every value not listed, including negatives, so an out-of-range index
			// silently returns these streaming AEAD parameters instead of failing.
			default:
				return PredefinedStreamingAeadParameters.b();
		}
	}
}
