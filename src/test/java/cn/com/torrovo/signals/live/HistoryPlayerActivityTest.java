/*
 * Opens the replay player with intent extras naming room 9001, the test server's chat socket and a
 * playback address. It then checks three round trips with the server. A viewer count is polled
 * into the view. A like is counted both on the video and on the server's channel record. A chat
 * line sent from the input dialog shows in the chat list, is stored as a chat record, and comes
 * back as history when the room is opened again. The presenter's message list, reached through
 * mPresenter, is the state the chat checks read.
 */
package cn.com.torrovo.signals.live;

import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.await;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.findText;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static cn.com.valbenia.page.msg.CustomerServiceActivityTest.shownDialog;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import cn.com.torrovo.R;
import cn.com.torrovo.signals.live.history.view.NormalVideoView;
import cn.com.torrovo.signals.presenter.LivePresenter;
import host.AppTestRunner;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import unnamed.ApiService2;

/** Live streams: a replay joined (viewers counted), liked (counted on the server) and chatted in over the chat socket. */
@RunWith(AppTestRunner.class)
public class HistoryPlayerActivityTest {

    @Test
    public void replayCountsTheViewerTakesALikeAndCarriesChat() throws InterruptedException {
        signIn("447700900651");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryPlayerActivity.class)
                .putExtra("channelId", 9001L).putExtra("roomId", 9001L).putExtra("roomArn", "9001")
                .putExtra("messageNode", AppTestRunner.server().chatUrl() + "/9001")
                .putExtra("playbackUrl", "http://127.0.0.1/replay/9001.m3u8").putExtra("liveStatus", 2);
        HistoryPlayerActivity a = Robolectric.buildActivity(HistoryPlayerActivity.class, intent).setup().get();
        View root = a.getWindow().getDecorView();
        NormalVideoView video = a.findViewById(R.id.videoView);
        // The playbackUrl extra must reach the video view unchanged.
        assertEquals("http://127.0.0.1/replay/9001.m3u8", video.getVideoPath());

        // joined on resume; the viewer count is polled from the server
        await(() -> {
            // The count comes from a timed poll, so each check moves the main looper 600 ms
            // forward before looking for the text.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            return findText(root, "1 Live views") != null;
        });
        assertNotNull(findText(root, "1 Live views"));

        video.getIvLike().performClick();
        await(() -> "1".equals(video.getTvLike().getText().toString()));
        assertEquals("1", video.getTvLike().getText().toString());
        // The like is also read back from the server's channel record, so a count shown only on
        // screen would not pass.
        assertEquals(Long.valueOf(1), ApiService2.getApi().getChannelById(9001L).blockingFirst().getData().getObj().getVirtualLikeCount());

        // a chat line goes through the server's filter and the chat socket, and comes back into the chat
        Thread.sleep(1100);
        // The chat entry is found by its label within the video view, not by an id.
        findText(video, "Chat").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first showing dialog that is an input dialog is taken, which ignores any other
        // dialog on screen.
        InputTextMsgDialog dialog = (InputTextMsgDialog) shownDialog(d -> d instanceof InputTextMsgDialog);
        dialog.getEditText().setText("Gold looks strong");
        dialog.getSendButton().performClick();
        RecyclerView chat = a.findViewById(R.id.rvChat);
        // One list item means the line has come back over the socket into this room's chat.
        await(() -> chat.getAdapter().getItemCount() == 1);
        // The presenter's message data must hold the same line as the list shows.
        assertEquals("Gold looks strong", ((LivePresenter) a.mPresenter).getMessageData().get(0).getContent());
        assertEquals("Gold looks strong",
                ApiService2.getApi().getChatRecord(9001L).blockingFirst().getData().getObj().get(0).getContent());

        // the room opened again: its chat history comes in with the line
        HistoryPlayerActivity again = Robolectric.buildActivity(HistoryPlayerActivity.class, intent).setup().get();
        // The second player has its own presenter, so its message data can only be filled from the
        // room's stored history.
        LivePresenter p = (LivePresenter) again.mPresenter;
        // The history loads after setup, so the test waits until the list is non-empty.
        await(() -> !p.getMessageData().isEmpty());
        assertEquals("Gold looks strong", p.getMessageData().get(0).getContent());
    }
}
