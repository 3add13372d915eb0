/*
 * Acts as the handler behind a dynamic proxy that negotiates a protocol name. Calls are matched by
 * method name, return type and argument count. Outcomes are recorded in the public fields for the
 * caller to read afterwards.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class AlpnProtocolHandler(
  val supportedProtocols: ArrayList<String>
) : InvocationHandler {
  var unsupportedCalled: Boolean = false
  var selectedProtocol: String? = null

  override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
    // Calls without arguments may pass null, so the array is made empty and the size checks below
    // can use it.
    val args2: Array<out Any?> = args ?: arrayOf()
    val methodName: String = method.name
    val returnType: Class<*> = method.returnType
    if ((methodName == "supports") && (Boolean::class.javaPrimitiveType == returnType))
      return true
    if (methodName == "unsupported" && (Void.TYPE == returnType)) {
      unsupportedCalled = true
      return null
    }
    if (methodName == "protocols" && args2.size == 0) return supportedProtocols
    if ((methodName == "selectProtocol" || methodName == "select") &&
        (String::class.java == returnType) &&
        args2.size == 1 &&
        args2[0] is List<*>
    ) {
      val list = args2[0] as List<*>
      for (item in list) {
        val protocol = item as String
        if (supportedProtocols.contains(protocol)) {
          selectedProtocol = protocol
          return protocol
        }
      }

      // If no offered name is supported, the first supported one is chosen; an empty supported
      // list throws here.
      selectedProtocol = supportedProtocols[0]
      return selectedProtocol
    }
    if ((methodName == "protocolSelected" || methodName == "selected") && args2.size == 1) {
      selectedProtocol = args2[0] as String
      return null
    }
    // Any other call is invoked reflectively on this handler object.
    return method.invoke(this, *args2)
  }
}
