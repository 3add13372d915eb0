/*
 * Single-method callback interface that is handed one NameCount result.
 */
package unnamed;

public interface ResultCallback3 {
	void onResult(final NameCount p0);
}
