/*
 * Runnable whose run calls load on the stored owner's loader.
 */
package unnamed;

public final class RefreshTask implements Runnable {
    public final ViewHolderOwner owner;

    public RefreshTask(ViewHolderOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.loader.load();
    }
}
