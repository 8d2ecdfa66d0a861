// Stand-in for Zendesk SDK (chat, support, answer bot, messaging, core, common UI): not served by the registry; only the members this app calls.
package zendesk.messaging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The messaging screen: it shows a MessagingView. show() starts it with the engines' ids and the
 * bot avatar as extras (the screen must be declared in the manifest).
 */
public class MessagingActivity extends Activity {
    static final String EXTRA_ENGINES = "zendesk.messaging.ENGINES";
    static final String EXTRA_BOT_AVATAR = "zendesk.messaging.BOT_AVATAR";

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new zendesk.messaging.ui.MessagingView(this));
    }

    public static class Builder {
        private int botAvatarDrawable;
        private final ArrayList<String> engines = new ArrayList<>();

        public Builder withBotAvatarDrawable(int drawableRes) {
            this.botAvatarDrawable = drawableRes;
            return this;
        }

        public Builder withEngines(Engine... engines) {
            this.engines.clear();
            for (Engine engine : engines) {
                this.engines.add(engine.getId());
            }
            return this;
        }

        public void show(Context context) {
            Intent intent = new Intent(context, MessagingActivity.class)
                    .putStringArrayListExtra(EXTRA_ENGINES, engines)
                    .putExtra(EXTRA_BOT_AVATAR, botAvatarDrawable);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
