/*
 * Declares one suspending request that takes a string and a callback.
 */
package unnamed

interface RemoteLoader {

    suspend fun request(str: String, mux : (Any?)-> Unit): Any
}
