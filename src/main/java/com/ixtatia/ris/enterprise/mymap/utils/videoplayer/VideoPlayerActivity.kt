/*
 * Full-screen video playback for a URL passed as an intent extra. launchVideo starts the activity,
 * and onPostCreate builds an ExoPlayer for the URL. If the extra is missing, it shows an error
 * dialog that finishes the activity. The player lives in a field so lifecycle callbacks can pause
 * it, resume it with the system bars hidden again, and release it on destroy. The view model
 * listens to the player for buffering state.
 */
package com.ixtatia.ris.enterprise.mymap.utils.videoplayer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView
import com.ixtatia.mbuikit.components.activities.MBBaseViewModelActivity
import com.ixtatia.mbuikit.components.dialogfragments.MBErrorDialogFragment
import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ActivityVideoPlayerBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel

class VideoPlayerActivity : MBBaseViewModelActivity<ActivityVideoPlayerBinding, VideoPlayerViewModel>() {
    companion object {
        private const val VIDEO_URL = "video_url"
        fun launchVideo(context: Context, url: String) {
            Intent(context, VideoPlayerActivity::class.java)
                .putExtra(VIDEO_URL, url)
                .also { context.startActivity(it) }
        }
    }

    /**
     * Null before initPlayer and after releasePlayer; lifecycle callbacks skip work while it is
     * null.
     */
    private var player: ExoPlayer? = null
    /**
     * Position and window start at zero and are only read by seekTo when the player is built.
     */
    private var playbackPosition = 0L
    private var currentWindow = 0

    /**
     * The view model comes from this activity's ViewModelStore via Koin, so it persists across
     * configuration changes.
     */
    @OptIn(KoinInternalApi::class)
    override fun createViewModel(): VideoPlayerViewModel = resolveViewModel(
        VideoPlayerViewModel::class,
        viewModelStore,
        extras = defaultViewModelCreationExtras,
        qualifier = null,
        scope = getKoinScope(),
        parameters = null
    )

    override fun getLayoutRes(): Int = R.layout.activity_video_player

    override fun getModelId(): Int = BR.viewModel

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        intent.getStringExtra(VIDEO_URL)?.let {
            initPlayer(it)
            hideSystemUi()
        } ?: showErrorPopUp()
    }

    private fun initPlayer(url: String) {
        val player = ExoPlayer.Builder(this)
            .build()
            .also {
                it.setMediaItem(MediaItem.fromUri(url))
                // Seeking before prepare sets where loading starts.
                it.seekTo(currentWindow, playbackPosition)
                it.prepare()
                it.playWhenReady = true
                // Lets the view model observe playback state changes to clear its buffering flag.
                it.addListener(viewModel)
            }
        binding.playerView.player = player
        this.player = player

        // The close button appears and hides together with the playback controls.
        binding.playerView.setControllerVisibilityListener(
            PlayerView.ControllerVisibilityListener { visibility ->
                binding.closeButton.visibility = if (visibility == View.VISIBLE) View.VISIBLE else View.GONE
            })
        binding.closeButton.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // Bars may have been shown again while away, so they are hidden before play resumes.
        player?.run {
            hideSystemUi()
            play()
        }
    }

    override fun onPause() {
        super.onPause()
        player?.run {
           pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    private fun hideSystemUi() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, binding.playerView).also {
            it.hide(WindowInsetsCompat.Type.systemBars())
            it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    private fun releasePlayer() {
        player?.run {
            release()
            // Clears the activity field, so later callbacks see no player.
            player = null
        }
    }

    private fun showErrorPopUp() {
        MBErrorDialogFragment.Builder()
            .withMessage(getString(R.string.general_error_msg))
            .withPositiveButton(getString(R.string.okay)) { finish() }
            .build()
            .show(supportFragmentManager, null)
    }
}
