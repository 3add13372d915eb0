/*
 * A one-argument function whose mode is set by type: mode 0 tests membership in flag, and any
 * other mode wraps a Map in MappedFlow.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class PredicateMapper(val flag: CacheStore?, val type: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(type: Any?): Any? {
        when(this.type){
            0 -> {
                // A null flag yields true.
                return this.flag?.contains(type)?:true
            }
            else ->{
                val properties = type as Map<*, *>
                val mf = MappedFlow(this.flag, properties)
                return mf
            }
        }
    }

}
