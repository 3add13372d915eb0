package unnamed;

public final class IntRecord extends ru4 {
    public int value;

    public IntRecord(int i) {
        this.value = i;
    }

    /**
     * The other record must be an IntRecord, or the cast throws.
     */
    @Override
    public final void a(ru4 record) {
        // Throws on a null record before the cast.
        record.getClass();
        this.value = ((IntRecord) record).value;
    }

    @Override
    public final ru4 b() {
        return new IntRecord(this.value);
    }
}
