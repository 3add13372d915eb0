/*
 * Download state for the extraction step, holding a progress count and a total and compared by
 * value.
 */
package unnamed;

public final class ExtractingProgress extends DownloadState {
	public final int progress;
	public final int total;

	public ExtractingProgress(int progress2, int total2) {
		this.progress = progress2;
		this.total = total2;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ExtractingProgress)) {
			return false;
		}
		ExtractingProgress extracting = (ExtractingProgress) other;
		if (this.progress != extracting.progress) {
			return false;
		}
		return this.total == extracting.total;
	}

	/**
	 * Computes progress * 31 + total, so (2, 5) gives 67, and equal objects share a hash because
	 * equals compares the same two fields.
	 */
	@Override
	public final int hashCode() {
		return (this.progress * 31) + this.total;
	}

	@Override
	public final String toString() {
		return ViewUtils4.buildString("Extracting(progress=", this.progress, this.total, ", total=", ")");
	}
}
