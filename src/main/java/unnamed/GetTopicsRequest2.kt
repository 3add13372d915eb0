/*
 * Value object for a topics request whose equality and hash combine a fixed SDK name with the
 * record-observation flag. Every instance holds the same name, so two requests are equal exactly
 * when their flags match.
 */
package unnamed

/** Topics request holding whether the observation should be recorded. */
class GetTopicsRequest(val shouldRecordObservation: Boolean) {
    private val adsSdkName = "com.google.android.libraries.ads.mobile.sdk"

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is GetTopicsRequest)
            return false

        return this.adsSdkName == other.adsSdkName &&
                this.shouldRecordObservation == other.shouldRecordObservation
    }

    override fun hashCode(): Int {
        // The hash is 31 times the name's hash plus the flag's hash, so the two flag values give
        // two different hashes.
        var result = adsSdkName.hashCode()
        result = 31 * result + shouldRecordObservation.hashCode()
        return result
    }

    override fun toString(): String =
        "GetTopicsRequest: adsSdkName=$adsSdkName, shouldRecordObservation=$shouldRecordObservation"
}
