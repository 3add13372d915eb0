/*
 * Writes and reads tagged, length-prefixed sections in a Parcel. startSection reserves a length
 * slot and writes the tag, then back-fills the previous section's length when the next section
 * begins. seekToTag walks those records from position up to endPos. fork creates a child reader
 * over the same Parcel that shares the three caches and has an indent two spaces deeper.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelWriter extends SectionedParcel {
    public final int endPos;
    public int lastOffset;
    public final Parcel parcel;
    public int position;
    public final int startPos;
    public final SparseIntArray offsets = new SparseIntArray();
    public int currentTag = -1;
    public final String indent;

    @Override
    public final ParcelWriter fork() {
        Parcel parcel = this.parcel;
        int position = parcel.dataPosition();
        int i = this.position;
        // If nothing has been read yet, the child ends at this reader's end; otherwise it ends at
        // this reader's current record position.
        if (i == this.startPos) {
            i = this.endPos;
        }
        String childIndent = StringUtils2.concat(new StringBuilder(), this.indent, "  ");
        return new ParcelWriter(parcel, position, i, childIndent, this.primaryCache, this.secondaryCache, this.tertiaryCache);
    }

    @Override
    public final boolean seekToTag(int tag) {
        while (this.position < this.endPos) {
            if (this.currentTag == tag) {
                return true;
            }
            // Stops early once the current tag sorts after the requested tag when both are
            // compared as decimal strings; for example, current 3 and requested 12 give "3" >
            // "12", so the result is false.
            if (String.valueOf(this.currentTag).compareTo(String.valueOf(tag)) > 0) {
                return false;
            }
            // Each record starts with its length and then its tag; adding the length to position
            // lands on the next record's header.
            this.parcel.setDataPosition(this.position);
            int readInt = this.parcel.readInt();
            this.currentTag = this.parcel.readInt();
            this.position += readInt;
        }
        return this.currentTag == tag;
    }

    @Override
    public final void startSection(int tag) {
        // lastOffset is -1 before the first section, so there is no slot to patch. Otherwise the
        // previous tag's slot gets the distance from that slot to the current write position, and
        // the write position is then restored.
        if (this.lastOffset >= 0) {
            int i = this.offsets.get(this.lastOffset);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(i);
            this.parcel.writeInt(dataPosition - i);
            this.parcel.setDataPosition(dataPosition);
        }
        this.lastOffset = tag;
        this.offsets.put(tag, this.parcel.dataPosition());
        // Placeholder length, overwritten when the next section starts.
        writeInt(0);
        writeInt(tag);
    }

    @Override
    public final void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public final void writeString(String value) {
        this.parcel.writeString(value);
    }

    public ParcelWriter(Parcel parcel, int pos, int end, String indent, HashContainer primaryCache, HashContainer secondaryCache, HashContainer tertiaryCache) {
        super(primaryCache, secondaryCache, tertiaryCache);
        this.lastOffset = -1;
        this.parcel = parcel;
        this.startPos = pos;
        this.endPos = end;
        this.position = pos;
        this.indent = indent;
    }

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new HashContainer(0), new HashContainer(0), new HashContainer(0));
    }
}
