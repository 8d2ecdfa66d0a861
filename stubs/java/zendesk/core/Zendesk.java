// Stand-in for Zendesk SDK (chat, support, answer bot, messaging, core, common UI): not served by the registry; only the members this app calls.
package zendesk.core;

/** Holds the identity the app sets; no account is reached. */
public final class Zendesk {
    public static final Zendesk INSTANCE = new Zendesk();

    private Identity identity;

    private Zendesk() {
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }
}
