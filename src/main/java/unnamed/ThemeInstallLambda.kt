/*
 * Empties and recreates targetDir, then calls MainActivity.installTheme with the theme name held
 * in the ref. Any exception is shown by posting ToastErrorRunnable to the UI thread.
 */
package unnamed

import com.galnerel.edit.studio.MainActivity
import java.io.File
import kotlin.jvm.internal.Ref

class ThemeInstallLambda(
	val targetDir: File,
	val uiActivity: MainActivity,
	val activity: MainActivity,
	val themeNameRef: Ref.ObjectRef<String>,
	val targetFile: File
) : suspend (Any?) -> Unit {

	override suspend fun invoke(scope: Any?) {
		try {
			// Deleting first means no files from an earlier install remain.
			if (targetDir.exists()) {
				targetDir.deleteRecursively()
			}
			targetDir.mkdirs()

			MainActivity.installTheme(
				uiActivity,
				activity,
				targetDir,
				themeNameRef.element,
				targetFile
			)
		} catch (e: Exception) {
			uiActivity.runOnUiThread(ToastErrorRunnable(activity, e, 0))
		}
	}

}
