// Stand-in for the old android-youtube-player API's YouTubePlayerView (package ...player, before 10.x;
// only the 11.x core is served), written for this project. It wraps the served core
// YouTubePlayerView (11.1.0) and hands on to it: the core view starts its web player by itself (with
// network events handled), gets the core's native controls once ready (buttons shown or hidden as set
// through getPlayerUIController), and follows the lifecycle this view is observing. initialize hands
// the init listener a YouTubePlayer over the core view at once.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;

public class YouTubePlayerView extends FrameLayout implements LifecycleEventObserver {
    private final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView player;
    private final PlayerUIController playerUIController = new PlayerUIController();
    private boolean lifecycleJoined;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView(context);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        player.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer) {
                DefaultPlayerUiController controls = new DefaultPlayerUiController(player, youTubePlayer);
                playerUIController.attach(controls);
                player.setCustomPlayerUi(controls.getRootView());
            }
        });
    }

    public PlayerUIController getPlayerUIController() {
        return playerUIController;
    }

    public void initialize(YouTubePlayerInitListener listener, boolean handleNetworkEvents) {
        // handleNetworkEvents is ignored, unlike the old library; the core view, built without
        // attributes, keeps its own network handling.
        listener.onInitSuccess(new YouTubePlayer(player));
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (!lifecycleJoined) {
            lifecycleJoined = true;
            source.getLifecycle().addObserver(player);
        }
    }
}
