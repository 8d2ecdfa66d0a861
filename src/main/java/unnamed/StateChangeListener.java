/*
 * Forwards state changes to a StateHandler, setting its active flag first. On true it then calls
 * onActive. On false it runs the handler's task, but only when StateHandler.isPending reports work
 * waiting.
 */
package unnamed;

public final class StateChangeListener implements StateMonitor.Listener {

    public final StateHandler handler;

    public StateChangeListener(StateHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onStateChanged(boolean z) {
        if (z) {
            StateHandler.setActive(this.handler, true);
            this.handler.onActive();
        } else {
            StateHandler.setActive(this.handler, false);
            StateHandler stateHandler = this.handler;
            if (StateHandler.isPending(stateHandler)) {
                StateHandler.getTask(stateHandler).execute();
            }
        }
    }
}
