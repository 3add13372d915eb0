package unnamed;

public final class ParsedEntry {

    public String name;

    public String value;

    public int code;

    public long timestamp;

    /**
     * A null or non-numeric third argument still creates the entry. Only code gets the marker
     * value.
     */
    public ParsedEntry(String str, String str2, String str3, long j) {
        this.name = str;
        this.value = str2;
        try {
            this.code = Integer.parseInt(str3);
        } catch (Exception e) {
            e.printStackTrace();
            // Marker for a code that is not a number
            this.code = -56798;
        }
        this.timestamp = j;
    }

    public ParsedEntry() {
    }

    /** An entry that carries only a name, such as the no-events placeholder. */
    public ParsedEntry(String name) {
        this.name = name;
    }
}
