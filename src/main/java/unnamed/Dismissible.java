package unnamed;

/**
 * Exposes an action and a separate readiness query.
 */
public interface Dismissible {
    void run();
    boolean isReady();
}
