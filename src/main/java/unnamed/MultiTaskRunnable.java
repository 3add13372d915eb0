package unnamed;

import com.extra.launcher.backuphelper.RestoreBackupFileHandler;
import com.r.launcher.widget.RulerView;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

/**
 * Runs one of several tasks picked by taskId. Any id other than 0 to 2 does nothing.
 */
public final class MultiTaskRunnable implements Runnable
{

	public final int taskId;

	public MultiTaskRunnable(int taskId)
	{
		this.taskId = taskId;
	}

	@Override
	public void run()
	{

		switch (taskId)
		{
			case 0:
				// The transport runtime's alarm receiver hands its upload a completion callback
				// that does nothing (the library's private lambda$onReceive$0).
				break;
			case 1:
				// Iterates a snapshot, so registry changes during initPaints do not disturb the
				// loop.
				Iterator<RulerView> it = CollectionsKt.toList(RulerViewRegistry.INSTANCE.views).iterator();
				while (it.hasNext())
				{
					it.next().initPaints();
				}
				break;
			case 2:
				String restorePath = RestoreBackupFileHandler.restorePath;
				// Ends the current process.
				android.os.Process.killProcess(android.os.Process.myPid());
				break;
			default:
				break;
		}    }
}
