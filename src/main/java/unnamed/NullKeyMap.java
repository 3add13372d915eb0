/*
 * put accepts only a null key and stores the value through a(); any other key calls
 * ThrowHelper.failClassCast.
 */
package unnamed;

public final class NullKeyMap extends ads_mobile_sdk.e63 {
	@Override
	public final Object put(Object key, Object value) {
		if (key == null) {
			return a(value);
		}
		ThrowHelper.failClassCast();
		return null;
	}

}
