// Stand-in for the old android-youtube-player API's YouTubePlayerInitListener, written for this
// project: YouTubePlayerView.initialize hands it the player.
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;

public interface YouTubePlayerInitListener {
    void onInitSuccess(YouTubePlayer youTubePlayer);
}
