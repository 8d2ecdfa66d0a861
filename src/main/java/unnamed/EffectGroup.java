/*
 * Keeps an ordered list of EffectNode children in an ObjectVector and fans operations out to them.
 * Key dispatch, touch dispatch and flushing call every child, even after one returns true, and
 * report whether any did. flushAll then removes children whose state is finished. pruneAndRefresh
 * drops and releases children whose node is detached and refreshes the rest.
 */
package unnamed;

public class EffectGroup {
    public static final int DEFAULT_FLAGS = ObjectVector.DEFAULT_FLAGS;
    public final ObjectVector children = new ObjectVector(new EffectNode[16], 0);

    public final void clear() {
        this.children.clear();
    }

    // Removes the children whose state reports that they are finished.
    public void pruneFinished(DispatchContext context) {
        // Walks backward so that removing an element does not shift the ones still to be visited.
        for (int i = this.children.getSize() - 1; -1 < i; i--) {
            if (((EffectNode) this.children.getContent()[i]).getState().isFinished()) {
                this.children.removeAt(i);
            }
        }
    }

    public boolean dispatchKey(EventSource source, EventData event, DispatchContext context, boolean flag) {
        ObjectVector list = this.children;
        // The count is read once, so the loop covers the children present when dispatch began.
        int count = list.getSize();
        boolean handled = false;
        if (count > 0) {
            Object[] items = list.getContent();
            int i = 0;
            do {
                // The call sits on the left of || so every child receives the event even after an
                // earlier one handled it.
                handled = ((EffectNode) items[i]).dispatchKey(source, event, context, flag) || handled;
                i++;
            } while (i < count);
        }
        return handled;
    }

    public boolean dispatchTouch(EventSource source, EventData event, DispatchContext context, boolean flag) {
        ObjectVector list = this.children;
        int count = list.getSize();
        boolean handled = false;
        if (count > 0) {
            Object[] items = list.getContent();
            int i = 0;
            do {
                handled = ((EffectNode) items[i]).dispatchTouch(source, event, context, flag) || handled;
                i++;
            } while (i < count);
        }
        return handled;
    }

    public boolean flushAll(DispatchContext context) {
        ObjectVector list = this.children;
        int count = list.getSize();
        boolean flushed = false;
        if (count > 0) {
            Object[] items = list.getContent();
            int i = 0;
            do {
                flushed = ((EffectNode) items[i]).flush(context) || flushed;
                i++;
            } while (i < count);
        }
        // Finished children are removed only after every child has been flushed.
        pruneFinished(context);
        return flushed;
    }

    public final ObjectVector getChildren() {
        return this.children;
    }

    // Releases and removes detached children; refreshes the attached ones.
    public final void pruneAndRefresh() {
        int i = 0;
        // The size is re-read on each pass, and i advances only when nothing was removed, because
        // removeAt shifts the next child into slot i.
        while (i < this.children.getSize()) {
            EffectNode child = (EffectNode) this.children.getContent()[i];
            if (!child.getNode().isAttached()) {
                this.children.removeAt(i);
                // The child is taken out of the list before it is released.
                child.release();
            } else {
                i++;
                child.refresh();
            }
        }
    }

    public void releaseAll() {
        ObjectVector list = this.children;
        int count = list.getSize();
        if (count > 0) {
            Object[] items = list.getContent();
            int i = 0;
            do {
                ((EffectNode) items[i]).release();
                i++;
            } while (i < count);
        }
    }
}
