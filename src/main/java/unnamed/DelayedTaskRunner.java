/*
 * Frame callback whose mode is fixed by the constructor used. Mode 1 runs a wrapped Runnable on
 * the next frame. Mode 0 schedules a RecommendTask for the stored Context on the main looper.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class DelayedTaskRunner implements Choreographer.FrameCallback
{
	public final int mode;
	public final Object payload;

	public DelayedTaskRunner(ProfileInstallerInitializer initializer, Context context)
	{
		this.mode = 0;
		this.payload = context;
	}

	public DelayedTaskRunner(Runnable runnable)
	{
		this.mode = 1;
		this.payload = runnable;
	}

	@Override
	public final void doFrame(long n) {
		switch (this.mode) {
			default:
				((Runnable) this.payload).run();
				break;
			case 0:
				final Context context = (Context) payload;
				final Handler handler = Build.VERSION.SDK_INT >= 28
						? MathUtils2.createAsyncHandler_29(Looper.getMainLooper())
						: new Handler(Looper.getMainLooper());
				// Math.max(1000, 1) is 1000, so the jitter is 0 to 999 ms and the task runs 5000
				// to 5999 ms later.
				final long n2 = new Random().nextInt(Math.max(1000, 1));
				handler
						.postDelayed(
								new RecommendTask(context, 7),
								n2 + 5000);
				break;
		}
	}
}
