// Stand-in for the app's servers: the newer version's account-opening and profile calls. limitNumberOfAnswers tells
// whether the user has passed the suitability questionnaire (auditRightAnswer in AccountRoutes marks a pass); when not,
// it gives the prompt shown with the words that link to the account manager.
package server;

import java.util.Map;

import static server.Store.m;

final class ProfileTRoutes {
    private ProfileTRoutes() {
    }

    static void register(StubServer s) {
        s.on("limitNumberOfAnswers", r -> {
            Map<String, Object> u = r.user();
            if ("pass".equals(u.get("appraisal"))) {
                return m("answer", true);
            }
            return m("answer", false, "incorrectAnswerPrompt",
                    "You have not passed the questionnaire yet. Go to Account Manager to try again.",
                    "jumpLink", "Account Manager");
        });
    }
}
