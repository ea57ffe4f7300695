/*
 * Plays one YouTube trailer. onCreate reads the video id from the YOUTUBE_VIDEO_ID extra, ties the
 * player view to the activity lifecycle, hides its fullscreen and YouTube buttons and loads the
 * video once the player is ready. videoIdFromUrl derives such an id from a URL.
 */
package com.solvonia.app.presentation.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener
import com.solvonia.app.R

class MovieTrailerActivity : AppCompatActivity() {
    companion object {
        val YOUTUBE_VIDEO_ID = "MovieTrailerActivity.YOUTUBE_VIDEO_ID"

        /**
         * Returns the text after the last slash, up to a following ? or to the end. So a/b/XYZ?t=5
         * and a/b/XYZ both give XYZ, and a URL with no slash gives null.
         */
        fun videoIdFromUrl(url: String): String? {
            var imgUrlLastSlashIndex: Int = url.lastIndexOf("/")
            if (imgUrlLastSlashIndex == -1) return null

            val imgUrlQueryIndex: Int = url.indexOf("?", startIndex = imgUrlLastSlashIndex)
            // Moved past the slash only after the ? search, which starts at the slash itself.
            imgUrlLastSlashIndex++
            return url.substring(
                imgUrlLastSlashIndex,
                if (imgUrlQueryIndex == -1) url.length else imgUrlQueryIndex
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movie_trailer)

        val youtubePlayerId: String? = intent.getStringExtra(YOUTUBE_VIDEO_ID)
        val videoView = findViewById<YouTubePlayerView>(R.id.videoView)
        lifecycle.addObserver(videoView)

        videoView.playerUIController.showFullscreenButton(false)
        videoView.playerUIController.showYouTubeButton(false)

        videoView.initialize({ initializedYouTubePlayer ->
            initializedYouTubePlayer.addListener(object : AbstractYouTubePlayerListener() {
                override fun onReady() {
                    val videoId = youtubePlayerId
                    // A missing extra makes !! throw here, in the player's ready callback rather
                    // than in onCreate.
                    initializedYouTubePlayer.loadVideo(videoId!!, 0f)
                }

                override fun onError(error: PlayerConstants.PlayerError) {
                }
            })
        }, true)
    }
}
