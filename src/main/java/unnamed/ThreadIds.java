package unnamed;

public abstract class ThreadIds {

    // Returns the id of the calling thread.
    public static final long nextId(){
        // Not a counter: repeated calls on one thread return the same id.
        return Thread.currentThread().getId();
    }
}
