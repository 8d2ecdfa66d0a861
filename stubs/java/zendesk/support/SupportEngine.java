// Stand-in for Zendesk SDK (chat, support, answer bot, messaging, core, common UI): not served by the registry; only the members this app calls.
package zendesk.support;

import zendesk.messaging.Engine;

public final class SupportEngine implements Engine {
    private SupportEngine() {
    }

    public static Engine engine() {
        return new SupportEngine();
    }

    @Override
    public String getId() {
        return "support";
    }
}
