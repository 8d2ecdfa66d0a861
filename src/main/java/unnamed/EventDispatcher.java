/*
 * Forwards every dispatched event to the shared EventHub instance.
 */
package unnamed;

public abstract class EventDispatcher {

    public static final void dispatch(DispatchEvent event) {
        EventHub.INSTANCE.post(event);
    }
}
