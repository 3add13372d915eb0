/*
 * Runnable that makes one deferred call on a TaskTarget. Mode 0 calls apply(false), and any other
 * mode calls reset().
 */
package unnamed;

public final class DeferredTask implements Runnable {
    public final TaskTarget target;
    public final int mode;
    public DeferredTask(TaskTarget ref, int i) {
       this.mode=i;
       this.target = ref;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode){
            case 0:
                this.target.apply(false);
                return;
            default:
                this.target.reset();
                return;
        }
    }
}
