/*
 * Success result carrying an optional data string; equality and hash use only data, with null
 * equal to null and hashing to 0.
 */
package unnamed

class SuccessState(val data: String?) : ResultState() {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is SuccessState -> false
            data != other.data -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Success(data=$data)"
    }
}
