// Stand-in for the old android-youtube-player API's PlayerUIController, written for this project:
// remembers which buttons to show and applies that to the served core player's native controls
// (DefaultPlayerUiController) once YouTubePlayerView has them.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.PlayerUiController;

public final class PlayerUIController {
    private boolean fullscreenButton = true;
    private boolean youTubeButton = true;
    private PlayerUiController controls;

    PlayerUIController() {
    }

    public void showFullscreenButton(boolean show) {
        fullscreenButton = show;
        if (controls != null) controls.showFullscreenButton(show);
    }

    public void showYouTubeButton(boolean show) {
        youTubeButton = show;
        if (controls != null) controls.showYouTubeButton(show);
    }

    void attach(PlayerUiController controls) {
        this.controls = controls;
        controls.showFullscreenButton(fullscreenButton);
        controls.showYouTubeButton(youTubeButton);
    }
}
