/*
 * With cafeMode 0 the argument must be a Number, used as an index into listeners, and null is
 * returned. Any other mode calls every element, in list order, with the argument and returns Unit.
 */
package unnamed

class ListCallbackLambda(
    private val listeners: List<*>,
    private val cafeMode: Int
) : Function1<Any?, Any?> {

    override fun invoke(listener: Any?): Any? {

        if (cafeMode == 0) {

            val actionType = listener as Number

            listeners[actionType.toInt()]

            return null
        }

        var index = 0
        val total = listeners.size

        while (index < total) {

            val callback =
                listeners[index] as Function1<Any?, Any?>

            callback.invoke(listener)

            index++
        }

        return Unit
    }
}
