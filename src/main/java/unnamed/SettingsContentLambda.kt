/*
 * Composable lambda that passes its captured settings values and the composer to
 * ComposableLambdaFactory.settingsContent.
 */
package unnamed

class SettingsContentLambda(
	val isEnabled: Boolean,
	val onValueChange: (Any?) -> Unit,
	val stateHolder: SettingsState,
	val isChecked: Boolean,
	val options: SettingsOptions,
	flags: Int
) : (UiComposer, Int) -> Unit {

	override fun invoke(composer: UiComposer, changed: Int) {
		// Neither changed nor flags is passed on; the update flags are built from the constant 1.
		ComposableLambdaFactory.settingsContent(
			isEnabled,
			onValueChange,
			stateHolder,
			isChecked,
			options,
			composer,
			RecomposeFlags.update(1)
		)
	}

}
