/*
 * Splits the dates from the ValueQueue in items into batches that share a year, or a year and a
 * month when the rule is not yearly. getCodec fills ranges with the next batch, drawing first on
 * dates held in pending and then on a fresh pass over the inner codec. Dates outside the batch
 * wait in pending for later calls. getDuration steps through the cached batch and builds a new one
 * once it runs out.
 */
package unnamed;

import java.util.Arrays;

public final class YearlyRepeatTimer extends ValueQueue {

  public HolographicHelper cachedResult = null;

  public final HolographicHelper ranges = new HolographicHelper();

  public final HolographicHelper pending = new HolographicHelper();

  public final boolean yearly;

  public YearlyRepeatTimer(final ByMonthYearDay recurRule, final ValueQueue baseTiming) {
    super(baseTiming, 3);
    // Only YEARLY groups by year alone. Every other frequency also needs the month to match.
    yearly = recurRule.getFrequency() == Frequency.YEARLY;
  }

  @Override
  public long getDuration() {
    HolographicHelper iterator;
    if (cachedResult == null || !cachedResult.hasNext()) {
      cachedResult = iterator = getCodec();
    } else {
      iterator = cachedResult;
    }

    return iterator.next();
  }

  @Override
  public HolographicHelper getCodec() {
    long dtrange;
    long ptrange;
    final HolographicHelper currRanges = ranges;
    // ranges is reused, so this clears the batch returned by the previous call.
    currRanges.reset();
    final HolographicHelper currPending = pending;
    boolean first = true;
    // Group keys come from the first pending date, or else from the first inner date.
    int groupKeyA = Integer.MAX_VALUE;
    int groupKeyB = Integer.MAX_VALUE;
    if (currPending.size > 0) {
      final HolographicHelper held = new HolographicHelper();
      while (currPending.hasNext()) {
        ptrange = currPending.next();
        if (first) {
          groupKeyA = DateMath.year(ptrange);
          groupKeyB = DateMath.month(ptrange);
          first = false;
        }
        if (DateMath.year(ptrange) == groupKeyA
            && (yearly || DateMath.month(ptrange) == groupKeyB)) {
          currRanges.add(ptrange);
        } else {
          held.add(ptrange);
        }
      }
      currPending.reset();
      while (held.hasNext()) {
        currPending.add(held.next());
      }
    }

    int keyA;
    int keyB;
    for (final HolographicHelper dates = ((ValueQueue) items).getCodec(); dates.hasNext();) {
      dtrange = dates.next();
      keyA = DateMath.year(dtrange);
      keyB = DateMath.month(dtrange);
      if (first) {
        currRanges.add(dtrange);
        groupKeyA = keyA;
        groupKeyB = keyB;
        first = false;
      } else {
        if (yearly) {
          if (keyA == groupKeyA) {
            currRanges.add(dtrange);
          } else {
            currPending.add(dtrange);
          }
        } else {
          if (keyA == groupKeyA && keyB == groupKeyB) {
            currRanges.add(dtrange);
          } else {
            currPending.add(dtrange);
          }
        }
      }
    }

    // sort the collected group once before handing it out
    if (!currRanges.sorted) {
      // Only the first size slots hold live values, so the sort is bounded to them.
      Arrays.sort((long[]) currRanges.values, 0, currRanges.size);
      currRanges.sorted = true;
    }
    return currRanges;
  }

}
