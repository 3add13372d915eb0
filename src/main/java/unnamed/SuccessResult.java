/*
 * Wraps output data as a success result whose equality and hash depend only on that data. equals
 * accepts only this exact class, so a subclass instance never equals one. hashCode combines the
 * class name's hash with the data's hash.
 */
package unnamed;

public final class SuccessResult extends BaseResult {
	public final KeyValueData outputData;

	public SuccessResult(KeyValueData outputData) {
		this.outputData = outputData;
	}

	@Override
	public final boolean equals(Object object) {
		if (this != object) {
			if (object == null) {
				return false;
			}
			if (!SuccessResult.class.equals(object.getClass())) {
				return false;
			}
			SuccessResult successResult = (SuccessResult) object;
			return this.outputData.equals(successResult.outputData);
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return (SuccessResult.class.getName().hashCode() * 31) + this.outputData.hashCode();
	}

	@Override
	public final String toString() {
		return "Success {mOutputData=" + this.outputData + "}";
	}
}
