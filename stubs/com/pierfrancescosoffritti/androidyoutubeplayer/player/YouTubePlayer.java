// Stand-in for the old android-youtube-player API's YouTubePlayer, written for this project: hands on
// to the served core player of the wrapped core YouTubePlayerView. addListener registers the old-style
// listener on the core view (onReady and onError forwarded); loadVideo loads the video on the core
// player as soon as it is ready.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;

public final class YouTubePlayer {
    private final YouTubePlayerView view;

    YouTubePlayer(YouTubePlayerView view) {
        this.view = view;
    }

    public boolean addListener(AbstractYouTubePlayerListener listener) {
        return view.addYouTubePlayerListener(
                new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady(@NonNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer player) {
                        listener.onReady();
                    }

                    @Override
                    public void onError(@NonNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer player,
                                        @NonNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError error) {
                        listener.onError(PlayerConstants.PlayerError.valueOf(error.name()));
                    }
                });
    }

    public void loadVideo(String videoId, float startSeconds) {
        view.getYouTubePlayerWhenReady(player -> player.loadVideo(videoId, startSeconds));
    }
}
