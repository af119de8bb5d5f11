package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

/**
 * Builds the tutorial's player for one video, prepared at the given position and playing when
 * asked to.
 */
internal object MBExoPlayerProvider {

    fun provideExoPlayer(context: Context, url: String, currentPosition: Long, isPlaying: Boolean): ExoPlayer =
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(url))
            seekTo(currentPosition)
            playWhenReady = isPlaying
            prepare()
        }
}
