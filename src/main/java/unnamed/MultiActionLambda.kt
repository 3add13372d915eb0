/*
 * Groups three one-argument callbacks whose kind field chooses the action on owner and target.
 * Kind 13 unregisters a handle from a registry. Kind 14 resolves a typeface request into a result.
 * Every other kind stores a given result in a shared cache under its lock.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class MultiActionLambda(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val target: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            // The callback argument is ignored here; only the captured owner and target are used.
            13 -> {
                (owner as HandleRegistry).unregister(target as RegistryHandle)
                return Unit
            }
            14 -> {
                val resolver = owner as FontResolver
                val request = target as TypefaceRequest
                val fontFamily = request.fontFamily
                val typefaces = resolver.loaderHolder.loader as PlatformTypefaces
                val fontStyle = request.fontStyle
                val fontWeight = request.fontWeight
                val result: TypefaceResult?
                if (fontFamily == null || fontFamily is DefaultFontFamily) {
                    result = TypefaceResult(typefaces.createDefault(fontWeight, fontStyle))
                } else if (fontFamily is GenericFontFamily) {
                    result = TypefaceResult(typefaces.createNamed(fontFamily, fontWeight, fontStyle))
                } else {
                    result = null
                }
                if (result != null) {
                    return result
                }
                // Reached only for unsupported families; null is returned only if stateError
                // returns instead of throwing.
                Errors.stateError("Could not load font")
                return null
            }
            else -> {
                val result = o as TypefaceResult
                val cacheOwner = owner as TypefaceCache
                val lock = cacheOwner.lock as CacheLock
                val request = target as TypefaceRequest
                // Holding the cache lock makes this check-and-update a single step relative to any
                // other code that locks the same object.
                synchronized(lock) {
                    val cacheable = result.cacheable
                    val cache = cacheOwner.cache as ResultCache
                    // Non-cacheable results remove any existing entry for the request, so an
                    // earlier cached result does not outlive a later non-cacheable one.
                    if (cacheable) {
                        cache.put(request, result)
                    } else {
                        cache.remove(request)
                    }
                }
                return Unit
            }
        }
    }
}
