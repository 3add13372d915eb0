/*
 * Implements many unrelated callback interfaces in one class, with the int variant choosing which
 * branch each override takes. The two static methods maintain a queue of timeout nodes: a singly
 * linked list behind a sentinel head, kept in ascending order of remaining time, with a daemon
 * watchdog thread started when the head is first created. scheduleTimeout inserts nodes, and
 * awaitTimeout either removes the first expired one or waits. The layout methods fill outPositions
 * with child offsets.
 */
package unnamed;
import androidx.compose.ui.geometry.Rect;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.LayoutDirection;

import com.google.android.material.color.utilities.Hct;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;

public class Arrangement implements LayoutArrangement, ScrollHandler, ImageCallback, SettingsCallbacks, FloatRangeState, ImageTarget2, FileHandler, DoubleEvaluator, OutlineShape {

	/**
	 * Selects the branch used in createOutline, evaluate, arrangeVertically, getScrollFactor,
	 * dispatchScroll and toString; the no-arg constructor's 7 matches no case, so it takes each
	 * default branch.
	 */
	public final int variant;

	public Arrangement() {
		this.variant = 7;
		new DefaultInit();
	}

	public Arrangement(int i) {
		this.variant = i;
	}

	/**
	 * Computes the absolute wake time node.waitNanos and links the node in sorted order. With both
	 * a timeout and a deadline, the earlier one wins: nanos=5,000,000 against a deadline 2,000,000
	 * away gives now+2,000,000. With neither, it reports an assertion failure and returns without
	 * enqueueing.
	 */
	public static final void scheduleTimeout(QueueNode node, long nanos, boolean hasDeadline) {
		ReentrantLock reentrantLock = QueueNode.queueLock;
		// The sentinel and the watchdog are created together; setDaemon(true) lets the JVM exit
		// while the watchdog is still waiting.
		if (QueueNode.head == null) {
			QueueNode.head = new QueueNode();
			Thread thread = new WatchdogThread("Okio Watchdog");
			thread.setDaemon(true);
			thread.start();
		}
		long nanoTime = System.nanoTime();
		if (nanos != 0L && hasDeadline) {
			node.waitNanos = Math.min(nanos, node.deadlineNanoTime() - nanoTime) + nanoTime;
		} else if (nanos != 0L) {
			node.waitNanos = nanos + nanoTime;
		} else {
			if (!hasDeadline) {
				ThrowHelper.failAssertionEmpty();
				return;
			}
			node.waitNanos = node.deadlineNanoTime();
		}
		long j = node.waitNanos - nanoTime;
		QueueNode queueNode = QueueNode.head;
		queueNode.getClass();
		// Find the insertion point so the queue stays ordered by remaining time.
		while (true) {
			QueueNode queueNode2 = queueNode.next;
			// Compares remaining times measured from one nanoTime reading rather than absolute
			// values, since nanoTime is only meaningful as a difference. The strict < places a
			// node after existing nodes with an equal remaining time.
			if (queueNode2 == null || j < queueNode2.waitNanos - nanoTime) {
				break;
			} else {
				queueNode = queueNode2;
			}
		}
		node.next = queueNode.next;
		queueNode.next = node;
		// Wakes the waiter only when the new node became first, because its current timed wait was
		// sized for the old first node.
		if (queueNode == QueueNode.head) {
			QueueNode.queueCondition.signal();
		}
	}

	/**
	 * Returns the first node once it has expired, unlinked and with state set to 2. Returns null
	 * after any wait, so the caller must loop and re-check. Returns the sentinel head itself when
	 * the queue stayed empty for at least timeoutNanos2.
	 */
	public static QueueNode awaitTimeout() throws InterruptedException {
		QueueNode queueNode = QueueNode.head;
		queueNode.getClass();
		QueueNode queueNode2 = queueNode.next;
		if (queueNode2 == null) {
			long nanoTime = System.nanoTime();
			QueueNode.queueCondition.await(QueueNode.timeoutMillis, TimeUnit.MILLISECONDS);
			QueueNode queueNode3 = QueueNode.head;
			queueNode3.getClass();
			if (queueNode3.next == null && System.nanoTime() - nanoTime >= QueueNode.timeoutNanos2) {
				return QueueNode.head;
			}
			return null;
		}
		long nanoTime2 = System.nanoTime();
		long nanos = queueNode2.waitNanos - nanoTime2;
		// Not yet due: the wait may be cut short by a signal for an earlier node, hence the null
		// return instead of a node.
		if (nanos > 0) {
			QueueNode.queueCondition.await(nanos, TimeUnit.NANOSECONDS);
			return null;
		}
		QueueNode queueNode4 = QueueNode.head;
		queueNode4.getClass();
		queueNode4.next = queueNode2.next;
		queueNode2.next = null;
		queueNode2.state = 2;
		return queueNode2;
	}

	@Override
	public Bitmap createPlaceholderBitmap(int i, int i2, Bitmap.Config config) {
		return Bitmap.createBitmap(i, i2, config);
	}

	@Override
	public ShapeOutline createOutline(long j, LayoutDirection layoutDirection, FloatConverter floatConverter) {
		// Widens the outline by 30 converted units on both sides: vertically for variant 28,
		// horizontally otherwise. Width 100 and a conversion of 30 to 45 give Rect(-45, 0, 145,
		// height).
		switch (this.variant) {
			case 28:
				Modifier modifier = WallpaperSizes.SMALL;
				float floatToInt = floatConverter.floatToInt(30.0f);
				return new RectangleOutline(new Rect(0.0f, -floatToInt, ColorValue.width(j), floatToInt + ColorValue.height(j)));
			default:
				Modifier modifier2 = WallpaperSizes.SMALL;
				float floatToInt2 = floatConverter.floatToInt(30.0f);
				return new RectangleOutline(new Rect(-floatToInt2, 0.0f, floatToInt2 + ColorValue.width(j), ColorValue.height(j)));
		}
	}

	@Override
	public double evaluate(Hct it) {
		// Variant 25 ignores the color and returns a fixed 130.
		switch (this.variant) {
			case 25:
				return 130.0d;
			default:
				return it.getChroma();
		}
	}

	@Override
	public void arrangeVertically(int i, MeasureScope measureScope, int[] sizes, int[] outPositions) {
		// Variant 0 packs the children against the end: the start is i minus the total size, so
		// i=100 and sizes [20,30] give [50,70]. Variant 1 delegates to computeOffsets unreversed,
		// and the default packs from 0, giving [0,20]. A total larger than i yields negative
		// offsets.
		int i2 = this.variant;
		int i3 = 0;
		switch (i2) {
			case 0:
				int i4 = 0;
				for (int i5 : sizes) {
					i4 += i5;
				}
				int i6 = i - i4;
				int length = sizes.length;
				int i7 = 0;
				while (i3 < length) {
					int i8 = sizes[i3];
					outPositions[i7] = i6;
					i6 += i8;
					i3++;
					i7++;
				}
				return;
			case 1:
				Alignments.computeOffsets(i, sizes, outPositions, false);
				return;
			default:
				int length2 = sizes.length;
				int i9 = 0;
				int i10 = 0;
				while (i3 < length2) {
					int i11 = sizes[i3];
					outPositions[i9] = i10;
					i10 += i11;
					i3++;
					i9++;
				}
				return;
		}
	}

	@Override
	public float getOffset() {
		return 1.0f;
	}

	@Override
	public void setIndex(int i) {
	}

	@Override
	public boolean tryScrollBy(float f) {
		throw new IllegalStateException("not implemented");
	}

	@Override
	public boolean isEmpty() {
		return true;
	}

	@Override
	public float getScrollFactor() {
		switch (this.variant) {
			case 0:
				return 0.0f;
			case 1:
				return 0.0f;
			case 2:
				return 0.0f;
			case 3:
				return 0.0f;
			default:
				return 0.0f;
		}
	}

	@Override
	public boolean handle(Object obj, File file, Options options) {
		try {
			MappedFiles.writeBuffer((ByteBuffer) obj, file);
			return true;
		} catch (IOException e) {
			if (Log.isLoggable("ByteBufferEncoder", 3)) {
			}
			return false;
		}
	}

	@Override
	public Bitmap createBitmap(int i, int i2, Bitmap.Config config) {
		return Bitmap.createBitmap(i, i2, config);
	}

	@Override
	public void recycleBitmap(Bitmap bitmap) {
		bitmap.recycle();
	}

	@Override
	public void dispatchScroll(FloatConverter floatConverter, int i, int[] iArr, LayoutDirection layoutDirection, int[] iArr2) {
		int i2 = this.variant;
		int i3 = 0;
		LayoutDirection layoutDirection2 = LayoutDirection.Ltr;
		switch (i2) {
			case 1:
				if (layoutDirection == layoutDirection2) {
					Alignments.computeOffsets(i, iArr, iArr2, false);
					return;
				} else {
					Alignments.computeOffsets(i, iArr, iArr2, true);
					return;
				}
			case 2:
				if (layoutDirection == layoutDirection2) {
					int i4 = 0;
					for (int i5 : iArr) {
						i4 += i5;
					}
					int i6 = i - i4;
					int length = iArr.length;
					int i7 = 0;
					while (i3 < length) {
						int i8 = iArr[i3];
						iArr2[i7] = i6;
						i6 += i8;
						i3++;
						i7++;
					}
					return;
				}
				// The backward loops stop on reaching index 0, so an empty array must return
				// before the first read.
				int length2 = iArr.length - 1;
				if (length2 < 0) {
					return;
				}
				while (true) {
					int i9 = iArr[length2];
					iArr2[length2] = i3;
					i3 += i9;
					if (length2 == 0) {
						return;
					} else {
						length2--;
					}
				}
			default:
				if (layoutDirection == layoutDirection2) {
					int length3 = iArr.length;
					int i10 = 0;
					int i11 = 0;
					while (i3 < length3) {
						int i12 = iArr[i3];
						iArr2[i10] = i11;
						i11 += i12;
						i3++;
						i10++;
					}
					return;
				}
				int length4 = iArr.length;
				int i13 = 0;
				for (int i14 = 0; i14 < length4; i14++) {
					i13 += iArr[i14];
				}
				int i15 = i - i13;
				int length5 = iArr.length - 1;
				if (length5 < 0) {
					return;
				}
				while (true) {
					int i16 = iArr[length5];
					iArr2[length5] = i15;
					i15 += i16;
					if (length5 == 0) {
						return;
					} else {
						length5--;
					}
				}
		}
	}

	@Override
	public Object compute(SchedulerWrapper wrapper) {
		// Runs the producer on the calling thread and returns its value.
		return wrapper.producer.invoke();
	}

	@Override
	public boolean tryFling(float f) {
		return false;
	}

	@Override
	public Keyframe getAnchor() {
		throw new IllegalStateException("not implemented");
	}

	@Override
	public float getVelocity() {
		return 0.0f;
	}

	@Override
	public void reset() {
	}

	/**
	 * Only variants 0 to 4 have names; others fall back to Object's form.
	 */
	@Override
	public String toString() {
		switch (this.variant) {
			case 0:
				return "Arrangement#Bottom";
			case 1:
				return "Arrangement#Center";
			case 2:
				return "Arrangement#End";
			case 3:
				return "Arrangement#Start";
			case 4:
				return "Arrangement#Top";
			default:
				return super.toString();
		}
	}
}
