/*
 * Produces a value chosen by factoryType each time it is invoked, so one class serves as many
 * zero-argument factories. Constructor cases build a new object per call, while DEFAULT cases hand
 * back the same shared object; the companion keeps one instance for each type from 0 to 12.
 */
package unnamed

class ServiceFactoryLambda(
    private val factoryType: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when(factoryType) {

            // Types 0, 1 and 2 all yield null.
            0 -> null
            1 -> null
            2 -> null

            3 -> StateContainer()

            4 -> SharedDefaults.DEFAULT

            5 -> FloatValue(0.0f)

            6 -> EmptyState.DEFAULT

            7 -> DefaultStyles2.DEFAULT

            8 -> {
                val handler = ConfigurableHandler(HandlerConfig.DEFAULT)
                // initialize runs before the handler is returned.
                handler.initialize()
                handler
            }

            9 -> ValueContainer()

            10 -> Unit

            // Yields null unless the class loader, the provider and its component are all present;
            // any Throwable thrown in the block also leaves null.
            11 -> {
                var result: Any? = null
                try {
                    val loader = WindowLayoutTracker::class.java.classLoader

                    val factory =
                        if (loader != null) LayoutComponentProvider(loader, DispatchHolder(loader)) else null

                    if (factory != null) {
                        val component = factory.loadComponent()

                        if (component != null) {
                            val bridge =
                                DispatchHolder(loader!!)

                            val sdk = ExtensionsVersion.current()

                            // Backend by extensions version: 2 or higher gets LayoutBackendV2,
                            // exactly 1 gets LayoutBackendV1 with a second DispatchHolder, and 0
                            // or below gets EmptyResultLoader.
                            result = when {

                                sdk >= 2 -> LayoutBackendV2(component)

                                sdk == 1 -> LayoutBackendV1(component, bridge)

                                else -> EmptyResultLoader()
                            }
                        }
                    }

                } catch (ignored: Throwable) {
                    WindowLayoutDebug.shared
                }
                result
            }

            12 -> ItemStore()

            // Returned as a boxed Float because the result type is Any?.
            13 -> 0f

            14 -> WidgetSession(0, 0)

            15 -> RangeState(0, 0)

            else -> DraggableScrollState(0)
        }
    }

    /**
     * Shared instances for types 0 through 12; types 13 and above have no preset instance here.
     */
    companion object {

        val nullFactoryOne =
            ServiceFactoryLambda(0)

        val nullFactoryTwo =
            ServiceFactoryLambda(1)

        val nullFactoryThree =
            ServiceFactoryLambda(2)

        val stateContainerFactory =
            ServiceFactoryLambda(3)

        val sharedDefaultsFactory =
            ServiceFactoryLambda(4)

        val floatFactory =
            ServiceFactoryLambda(5)

        val emptyStateFactory =
            ServiceFactoryLambda(6)

        val defaultStyleFactory =
            ServiceFactoryLambda(7)

        val handlerFactory =
            ServiceFactoryLambda(8)

        val valueContainerFactory =
            ServiceFactoryLambda(9)

        val unitFactory =
            ServiceFactoryLambda(10)

        val windowComponentFactory =
            ServiceFactoryLambda(11)

        val itemStoreFactory =
            ServiceFactoryLambda(12)
    }
}
