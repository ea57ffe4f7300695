// Stand-in for the old android-youtube-player API's AbstractYouTubePlayerListener, written for this
// project: the two events the app listens to, with empty defaults. YouTubePlayer.addListener calls
// them from the served core player's events.
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;

public abstract class AbstractYouTubePlayerListener {
    public void onReady() {
    }

    public void onError(PlayerConstants.PlayerError error) {
    }
}
