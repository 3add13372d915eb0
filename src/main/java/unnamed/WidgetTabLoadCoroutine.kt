/*
 * Runs one of several jobs on target, chosen by kind, and can be launched as a coroutine block.
 * Most kinds forward to a method on target or hand target to a LauncherBackgroundTask on a given
 * dispatcher. All other kinds load widgets from the repository, place the built-in widgets after
 * the remote widgets that fit the first rows, and publish the resulting state to the view model.
 */
package unnamed

import android.content.Context
import com.r.launcher.Workspace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * kind picks the branch and the type that target is cast to; a mismatched target throws
 * ClassCastException. itemIndex is read by no kind.
 */
class WidgetTabLoadCoroutine(private val kind:Int, private val target:Any? = null, private val itemIndex:Int = 0) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
	/** The target-first form WidgetTabFragment2 uses: (target, unused, kind). */
	constructor(target: Any?, unused: Any?, kind: Int) : this(kind, target)

	/** As a launched block (WidgetTabFragment2): runs the job, its result dropped. */
	override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
		// Calls the no-argument form, so both entry points go through the same dispatch on kind.
		invoke()
	}

	/**
	 * Kinds 6, 12 and 13 return their job's value, and the listed kinds return Unit. Any kind not
	 * listed, not just one value, falls into the widget-loading branch.
	 */
	suspend operator fun invoke(): Any? {
		return when(kind) {
			0 -> {
				(this.target as BatteryWidgetBinder).updateIconVisibility()
				Unit
			}
			1 -> {
				// Any Exception from the action is swallowed, so the block still completes
				// normally.
				try {
					(target as SuspendAction).invoke()
				} catch (e:Exception) {
				}
				Unit
			}

			6 -> return (this.target as AsyncLoader).load()
			8 -> {
				val holder = this.target as BlockHolder
				holder.block.invoke(holder)
				Unit
			}
			10 -> {
				(this.target as Refresher).refresh()
				Unit
			}
			// Kind 12 runs task kind 9 with a Context on the IO dispatcher, and kind 13 runs task
			// kind 11 with a Workspace on the main dispatcher.
			12 -> return withContext(Dispatchers.IO, LauncherBackgroundTask(this.target as Context, null, 9))
			13 -> return withContext(Dispatchers.Main, LauncherBackgroundTask(this.target as Workspace, null, 11))
            else -> {
	            val viewModel = this.target as WidgetViewModel
	            val result = viewModel.repository.fetchWidgets()
	            val state: EmptyState
	            // Success means there is no exception; on failure the built-ins alone are shown,
	            // or the empty state if there are none.
	            if (result.exceptionOrNull() == null) {
		            val payload = result.getOrThrow()

		            val items = payload.getWidgets()
		            val spansList = ArrayList<Int>(items.size)
		            for (item in items) {
		                spansList.add(item.getDisplaySpanX())
		            }

		            val maxSpans = 6
		            val numColumns = 6
		            val maxPages = 1
		            var currentPage = 0
		            var remainingSpans = maxSpans

		            // Count the widgets that fit into the first rows before the local widgets are inserted
		            var visibleCount = 0
					// Widgets are placed greedily in order over two rows of six columns, and the
					// first one that fits in neither stops the count. For example, spans 4, 4, 4
					// give a count of 2: the second widget opens row two, and the third overflows
					// it.
					for (spanRaw in spansList) {
						// Clamping means a zero or negative span still takes one column, and an
						// oversized span fills a whole row.
						val span = spanRaw.coerceIn(1, maxSpans)
						if (span > remainingSpans) {
							if (currentPage >= maxPages) {
								break
							}
							currentPage++
							remainingSpans = numColumns
						}
						remainingSpans -= span
						visibleCount++
					}

		            // Remote widgets that fit come first, then the built-ins, then the rest of the
		            // remote widgets.
		            val finalResult = buildList<WidgetTabItem> {
			            val destination = payload.getWidgets().take(visibleCount)
			            for (item in destination) {
			                AppLogger.tag("WidgetTab.VM")
			                AppLogger.log()
			                add(WidgetTabItem(item))
			            }

			            addAll(WidgetViewModel.getBuiltinWidgets() as List<WidgetTabItem>)
			            val destination2 = payload.getWidgets().drop(visibleCount)
			            for (item2 in destination2) {
			                AppLogger.tag("WidgetTab.VM")

			                AppLogger.log()
			                add(WidgetTabItem(item2))
			            }
		            }

		            state = ContentBundle(finalResult, payload.getVersion())
	            } else {
		            AppLogger.tag("WidgetTab.VM")
		            AppLogger.log()
		            val localWidgets = WidgetViewModel.getBuiltinWidgets()
		            if (localWidgets.isNotEmpty()) {
			            AppLogger.tag("WidgetTab.VM")
			            AppLogger.log()
			            state = ContentBundle(localWidgets, "")
		            } else {
			            state = EmptyResult()
		            }
	            }

	            AppLogger.tag("WidgetTab.VM")
	            val description = when (state) {
		            is WidgetTabLoadingState -> "Loading"
		            is ContentBundle -> "Content(items=" + state.items.size + ", v=" + state.version + ")"
		            // EmptyState is open (EmptyResult is Java), so the empty state is the remaining branch.
		            else -> "Empty(" + WidgetErrorType.NetworkError + ")"
	            }
	            AppLogger.log()
	            // Both content and empty outcomes are published through this single call.
	            viewModel.mutableWidgets.setItems(state)
	            Unit
			}
		}
	}
}
