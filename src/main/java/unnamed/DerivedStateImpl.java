/*
 * Caches the result of a calculation in py0 records and reruns the calculation only when the
 * visible record fails its c check against the current snapshot. getValue reports its own read to
 * the snapshot's read observer, then passes the record chosen by ur4.j to resolveRecord.
 * resolveRecord either replays the stored dependencies as reads or reruns the calculation while
 * collecting a new dependency map. Both paths call b() on each kg0 from lf4.h() first and a() on
 * each afterwards. A thread-local rd2 counter held in cs4.a tracks how deeply derived calculations
 * are nested.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DerivedStateImpl extends qu4 implements gu4 {
	public final Function0 calculation;
	public final bs4 policy;
	/**
	 * Head of the record chain, replaced through a() and returned by b(); lookups go through the
	 * ur4 helpers rather than reading it directly.
	 */
	public py0 record;

	public DerivedStateImpl(Function0 calculation, v3 policy) {
		this.calculation = calculation;
		this.policy = policy;
		this.record = new py0();
	}

	@Override
	public final void a(ru4 newRecord) {
		this.record = (py0) newRecord;
	}

	@Override
	public final ru4 b() {
		return this.record;
	}

	public final py0 resolveRecord(py0 r, pr4 snapshot, boolean observeReads, Function0 calculation) {
		int i;

		// The record is still valid for this snapshot, so the cached value is reused, and its
		// dependencies are re-reported as reads only when observeReads is set.
		if (r.c(this, snapshot)) {
			if (observeReads) {
				l93 observers = lf4.h();
				int observerCount = observers.c;
				if (observerCount > 0) {
					Object[] content = observers.a;
					i = 0;
					do {
						((kg0) content[i]).b();
						i++;
					} while (i < observerCount);
				}

				// The finally block makes sure every observer that got b() also gets a(), even if
				// a read observer throws.
				try {
					ld3 dependencies = r.e;
					kn5 nestingHolder = cs4.a;
					rd2 nesting = (rd2) nestingHolder.t();
					if (nesting == null) {
						nesting = new rd2();
						nestingHolder.G(nesting);
					}

					int level = nesting.a;
					Object[] keys = dependencies.b;
					int[] values = dependencies.c;
					long[] metadata = dependencies.a;
					// Each metadata long covers a group of 8 slots, and lastGroup is length minus
					// 2, so an array shorter than 2 scans nothing.
					int lastGroup = metadata.length - 2;
					if (lastGroup >= 0) {
						// Report a read of every dependency stored in the map
						for (int group = 0; group <= lastGroup; group++) {
							long word = metadata[group];
							if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
								// Groups before the last scan 8 slots and the last scans 7; for
								// example, with lastGroup 1, group 0 scans 8 and group 1 scans 7,
								// after which the loop stops.
								int slots = 8 - ((~(group - lastGroup)) >>> 31);
								for (int slot = 0; slot < slots; slot++) {
									if ((word & 255) < 128) {
										int index = (group << 3) + slot;
										Object key = keys[index];
										int depth = values[index];
										pu4 dependency = (pu4) key;
										// Each dependency is reported at its stored depth offset
										// from the current level; for example, level 2 with stored
										// depth 1 reports at 3.
										nesting.a = level + depth;
										Function1 readObserver = snapshot.f();
										if (readObserver != null) {
											readObserver.invoke(dependency);
										}
									}
									word >>= 8;
								}
								if (slots != 8) {
									break;
								}
							}
							if (group == lastGroup) {
								break;
							}
						}
					}

					// Restores the caller's level once all replayed reads are done.
					nesting.a = level;
				} finally {
					int remaining = observers.c;
					if (remaining > 0) {
						Object[] content = observers.a;
						i = 0;
						do {
							((kg0) content[i]).a();
							i++;
						} while (i < remaining);
					}
				}
			}
		} else {
			// The record is stale or was never computed, so the calculation reruns and collects
			// its reads into a fresh map.
			t83 dependencies = new t83();
			kn5 nestingHolder = cs4.a;
			rd2 nesting = (rd2) nestingHolder.t();
			if (nesting == null) {
				nesting = new rd2();
				nestingHolder.setThreadLocal(nesting);
			}

			int level = nesting.a;
			l93 observers = lf4.h();
			int observerCount = observers.c;
			if (observerCount > 0) {
				Object[] content = observers.a;
				i = 0;
				do {
					((kg0) content[i]).b();
					i++;
				} while (i < observerCount);
			}

			Object value;
			try {
				// Raising the level marks reads made inside the calculation as one step deeper; v6
				// receives this state, the counter, the new map and the base level.
				nesting.a = level + 1;
				value = ge4.t(calculation, new v6(this, nesting, dependencies, level));
				nesting.a = level;
			} finally {
				int remaining = observers.c;
				if (remaining > 0) {
					Object[] content = observers.a;
					int j = 0;
					do {
						((kg0) content[j]).a();
						j++;
					} while (j < remaining);
				}
			}

			Object lock = ur4.c;
			// Under the ur4.c lock the old record and value are kept when previous is not the
			// py0.h marker and policy.h(value, previous) holds; otherwise ur4.n supplies a
			// writable record that takes the new value.
			synchronized (lock) {
				pr4 current = ur4.k();
				Object previous = r.f;
				bs4 mutationPolicy = this.policy;
				if (previous != py0.h && mutationPolicy != null && mutationPolicy.h(value, previous)) {
					r.e = dependencies;
					r.g = r.d(this, current);
				} else {
					r = (py0) ur4.n(this.record, this, current);
					r.e = dependencies;
					r.g = r.d(this, current);
					r.f = value;
				}
			}

			rd2 outerNesting = (rd2) cs4.a.t();
			// Only the outermost calculation, at level 0, continues; nested ones return the record
			// here.
			if (outerNesting == null || outerNesting.a != 0) {
				return r;
			}

			// At top level, m() runs on the current snapshot, and the latest snapshot's d() and
			// h() are then stored in the record under the lock.
			ur4.k().m();
			synchronized (lock) {
				pr4 latest = ur4.k();
				r.c = latest.d();
				r.d = latest.h();
			}
		}

		return r;
	}

	@Override
	public final Object getValue() {
		// The read of this state itself is reported before resolving, so observers see it even
		// when the cached value is reused.
		Function1 readObserver = ur4.k().f();
		if (readObserver != null) {
			readObserver.invoke(this);
		}

		pr4 snapshot = ur4.k();
		return resolveRecord((py0) ur4.j(this.record, snapshot), snapshot, true, this.calculation).f;
	}

	/**
	 * Resolves the same way as getValue but reports no reads and returns the whole record rather
	 * than its value.
	 */
	public final py0 resolveRecordWithoutReads() {
		pr4 snapshot = ur4.k();
		return resolveRecord((py0) ur4.j(this.record, snapshot), snapshot, false, this.calculation);
	}

	@Override
	public final String toString() {
		py0 earlier = (py0) ur4.i(this.record);
		StringBuilder sb = new StringBuilder("DerivedState(value=");
		py0 current = (py0) ur4.i(this.record);
		// The value is shown only when the record already passes c, so toString never runs the
		// calculation.
		return sb.append(current.c(this, ur4.k()) ? String.valueOf(current.f) : "<Not calculated>")
				.append(")@")
				.append(hashCode())
				.toString();
	}
}
