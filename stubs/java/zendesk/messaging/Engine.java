// Stand-in for Zendesk SDK (chat, support, answer bot, messaging, core, common UI): not served by the registry; only the members this app calls.
package zendesk.messaging;

/** One conversation back end the messaging screen offers (answer bot, chat, support). */
public interface Engine {
    String getId();
}
