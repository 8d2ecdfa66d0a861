// Stand-in for Zendesk SDK (chat, support, answer bot, messaging, core, common UI): not served by the registry; only the members this app calls.
package zendesk.chat;

/** Holds the chat configuration the app sets; no chat service is reached. */
public final class Chat {
    public static final Chat INSTANCE = new Chat();

    private ChatProvidersConfiguration chatProvidersConfiguration;

    private Chat() {
    }

    public void setChatProvidersConfiguration(ChatProvidersConfiguration configuration) {
        this.chatProvidersConfiguration = configuration;
    }
}
