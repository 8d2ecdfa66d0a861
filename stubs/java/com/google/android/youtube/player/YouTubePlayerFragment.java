// Stand-in for the YouTube Android Player API (com.google.android.youtube.player): not served by the registry; only the members this app calls.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The player's place in the layout. initialize() hands the listener a player at once; the player
 * shows the id of the video it has cued. No video is fetched.
 */
public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {
    private TextView playerView;
    private LocalPlayer player;

    public YouTubePlayerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        playerView = new TextView(inflater.getContext());
        playerView.setGravity(Gravity.CENTER);
        if (player != null) {
            playerView.setText(player.videoId);
        }
        return playerView;
    }

    @Override
    public void onDestroyView() {
        playerView = null;
        super.onDestroyView();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        player = new LocalPlayer();
        listener.onInitializationSuccess(this, player, false);
    }

    private final class LocalPlayer implements YouTubePlayer {
        private String videoId;
        private boolean released;

        @Override
        public void cueVideo(String videoId) {
            if (released) {
                throw new IllegalStateException("This YouTubePlayer has been released");
            }
            this.videoId = videoId;
            if (playerView != null) {
                playerView.setText(videoId);
            }
        }

        @Override
        public void release() {
            released = true;
            if (player == this) {
                player = null;
            }
        }
    }
}
