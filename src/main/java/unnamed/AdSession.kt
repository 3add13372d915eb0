/*
 * An ad session that is also an AsyncFetcher, with optional ad data and a suspending load.
 */
package unnamed

import ads_mobile_sdk.lw0

interface AdSession : AsyncFetcher {
    val adData: lw0?
    suspend fun loadAd(block: (Any?, Any?) -> Any?): Any?
}
