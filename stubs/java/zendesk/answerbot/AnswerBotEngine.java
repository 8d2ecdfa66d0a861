// Stand-in for Zendesk SDK (chat, support, answer bot, messaging, core, common UI): not served by the registry; only the members this app calls.
package zendesk.answerbot;

import zendesk.messaging.Engine;

public final class AnswerBotEngine implements Engine {
    private AnswerBotEngine() {
    }

    public static Engine engine() {
        return new AnswerBotEngine();
    }

    @Override
    public String getId() {
        return "answer_bot";
    }
}
