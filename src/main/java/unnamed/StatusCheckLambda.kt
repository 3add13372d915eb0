/*
 * Holds one suspend query chosen by caseId. Case 0 tests for ey3.ShutDown, and case 1 tests for
 * any FlowMode other than START. Any other case returns external storage as "available/total" in
 * whole gigabytes, or an empty string on failure.
 */
package unnamed

import android.os.Environment
import android.os.StatFs
import java.text.DecimalFormat

class StatusCheckLambda(
    val caseId: Int
) {

    suspend operator fun invoke(receiver: Any?): Any? {
        return when (caseId) {
            0 -> {
                // The cast throws if the receiver is not of the type its case expects.
                val state = receiver as ey3
                state == ey3.ShutDown
            }

            1 -> {
                val mode = receiver as FlowMode
                mode != FlowMode.START
            }

            else -> {
                val scope = receiver as CoroutineScope
                val str = try {
                    val stat = StatFs(
                        Environment.getExternalStorageDirectory().path
                    )
                    val available = stat.availableBlocks.toLong()
                    val blockCount = stat.blockCountLong
                    val blockSize = stat.blockSizeLong
                    val total = blockSize * blockCount
                    val df = DecimalFormat("###G")
                    val totalVar =
                        df.format(total / 1024 / 1024 / 1024)
                    // Total minus used blocks equals available blocks times block size. For
                    // example, with block size 4096, 1,000,000 blocks and 250,000 available, the
                    // total of 4,096,000,000 bytes divides down to 3 and the available bytes to 0,
                    // giving "0G/3G".
                    val availableAll =
                        total - ((blockCount - available) * blockSize)
                    val availableStr =
                        df.format(availableAll / 1024 / 1024 / 1024)
                    "$availableStr/$totalVar"
                } catch (th: Throwable) {
                    // Any throwable, including one from StatFs, yields null, which becomes an
                    // empty string below.
                    null
                }
                str ?: ""
            }
        }
    }
}
