/*
 * A failure outcome whose output is always KeyValueData.EMPTY. Two results are equal only if they
 * have the exact same class and equal output data. The hash starts from the class name's hash and
 * mixes in the data's hash with the usual factor of 31.
 */
package unnamed;

public final class FailureResult extends BaseResult {

    public final KeyValueData outputData;

    public FailureResult() {
        super();
        this.outputData = KeyValueData.EMPTY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FailureResult that = (FailureResult) o;
        return this.outputData.equals(that.outputData);
    }

    @Override
    public int hashCode() {
        int hashCode = FailureResult.class.getName().hashCode();
        hashCode = 31 * hashCode + this.outputData.hashCode();
        return hashCode;
    }

    @Override
    public String toString() {
        return "Failure {mOutputData=" + this.outputData + "}";
    }
}
