/*
 * Full-screen video player that gets a URL, a play flag and a start position from its start
 * intent, builds an ExoPlayer from them and returns the final playback state to the caller when it
 * closes. A Player.Listener passes player events to the view model, which tracks position updates,
 * the error flag and the play state. The observed position drives a circular progress bar whose
 * max is the video duration. After recreation, the playback information saved in
 * onSaveInstanceState rebuilds the player instead of the intent values. Back press and the view
 * model's minimize event both go through exitScreen, and onDestroy releases the player.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.branovex.mbuidesignkit.interoperability.components.activities.MBBaseViewModelActivity
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.digitalextras.BR
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.databinding.ActivityImmersiveVideoPlayerBinding
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial.model.PlaybackInformation

class ImmersiveVideoPlayerActivity : MBBaseViewModelActivity<ActivityImmersiveVideoPlayerBinding, ImmersiveVideoPlayerViewModel>() {

    /**
     * Set only by initializeExoPlayer and nullable because the provider's result is handled as
     * nullable; onDestroy releases it and sets it back to null.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * Kept so exitScreen and onSaveInstanceState can put the URL into the PlaybackInformation they
     * build.
     */
    private var videoUrl: String? = null

    private val playerEventListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                exoPlayer?.let {
                    // Position polling runs only while the player reports playing and stops on any
                    // pause, so the progress bar freezes when playback is paused.
                    viewModel.startUpdatingCurrentPosition(it)
                }
            } else {
                viewModel.stopUpdatingCurrentPosition()
            }
            // A play/pause transition without a pending player error means the player is working,
            // so a previously shown error is cleared.
            if (exoPlayer?.playerError == null) {
                viewModel.onPlayerError(false)
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                // Progress bar needs to have the max value set to the duration of the video
                binding.circularProgress.max = exoPlayer?.duration?.toInt() ?: 0
            }
            // Only a non-idle state clears the error, so an error shown while the player sits idle
            // stays visible until the player leaves idle.
            if (playbackState != Player.STATE_IDLE) {
                viewModel.onPlayerError(hasError = false)
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            viewModel.onPlayerError(hasError = true)
        }
    }

    override fun getModelId(): Int =
        BR.model

    override fun getLayoutRes(): Int =
        R.layout.activity_immersive_video_player

    override fun createViewModel(): ImmersiveVideoPlayerViewModel {
        return ViewModelProvider(this)[ImmersiveVideoPlayerViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no URL the screen closes at once, before any player or videoUrl field exists.
        val videoUrl = intent.getStringExtra(ARG_VIDEO_URL) ?: return exitScreen()
        val isPlaying = intent.getBooleanExtra(ARG_IS_PLAYING, false)
        val currentPosition = intent.getLongExtra(ARG_CURRENT_MILLIS, 0)

        setupBackPressedBehavior()
        setupImmersiveMode()

        // On recreation the saved bundle wins over the intent extras, so the position reached
        // before recreation is kept instead of the original start position.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState)
        } else {
            initializeExoPlayer(videoUrl, isPlaying, currentPosition)
        }
    }

    override fun onBindingCreated(binding: ActivityImmersiveVideoPlayerBinding) {
        super.onBindingCreated(binding)
        // Position arrives in milliseconds, and converting it to Int matches the millisecond max
        // set on the same bar.
        viewModel.currentPosition.observe(this) { position ->
            binding.circularProgress.progress = position.toInt()
        }
        viewModel.minimizeEvent.observe(this) {
            exitScreen()
        }
    }

    private fun restoreInstanceState(savedInstanceState: Bundle) {
        val playbackInformation = savedInstanceState.getParcelableSafe(
            INTENT_EXTRA_PLAYBACK_INFORMATION,
            PlaybackInformation::class.java
        )
        val videoUrl = playbackInformation?.url ?: ""
        val isPlaying = playbackInformation?.isPlaying ?: false
        val maxDuration = playbackInformation?.maxDuration ?: 0
        val currentPosition = playbackInformation?.currentMillis ?: 0L

        // Restores the max before the player reaches READY again, so restored progress is not
        // clamped against a zero max.
        binding.circularProgress.max = maxDuration
        viewModel.restoreInstanceState(savedInstanceState)
        initializeExoPlayer(videoUrl, isPlaying, currentPosition)
    }

    private fun setupImmersiveMode() {
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    private fun initializeExoPlayer(
        videoUrl: String,
        isPlaying: Boolean,
        currentPosition: Long
    ) {
        this.videoUrl = videoUrl
        // The provider is given the start position and play flag, so playback resumes where the
        // caller or saved state left off.
        exoPlayer = MBExoPlayerProvider.provideExoPlayer(this, videoUrl, currentPosition, isPlaying).also {
            it?.addListener(playerEventListener)
        }
        binding.playerView.player = exoPlayer
        // Keeps the view model's play state matching the requested flag before the listener
        // reports anything.
        viewModel.updateIsPlaying(isPlaying)

        binding.playerView.setOnClickListener { togglePlaybackStatus() }
        binding.playButton.setOnClickListener { togglePlaybackStatus() }
    }

    private fun togglePlaybackStatus() {
        exoPlayer?.let {
            // Publishes the inverted state before the player changes. For example, a playing
            // player records false and is then paused.
            viewModel.updateIsPlaying(playbackStatus = !it.isPlaying)
            if (it.isPlaying) {
                it.pause()
            } else {
                it.play()
            }
        }
    }

    private fun setupBackPressedBehavior() {
        onBackPressedDispatcher.addCallback {
            exitScreen()
        }
    }

    private fun exitScreen() {
        // Reads the live player values, so a player at 30000 ms of a 95000 ms video returns
        // maxDuration 95000 and currentMillis 30000 to the caller.
        ifNotNull(
            videoUrl,
            exoPlayer?.isPlaying,
            exoPlayer?.duration?.toInt(),
            exoPlayer?.currentPosition
        ) { videoUrl: String, isPlaying: Boolean, duration: Int, currentPosition: Long ->
            setResult(
                RESULT_CODE_FULLSCREEN_CLOSED,
                Intent().putExtra(
                    INTENT_EXTRA_PLAYBACK_INFORMATION,
                    PlaybackInformation(
                        url = videoUrl,
                        isPlaying = isPlaying,
                        maxDuration = duration,
                        currentMillis = currentPosition
                    )
                )
            )
        }
        // The view is detached and playback stopped here, but the player is only released in
        // onDestroy.
        binding.playerView.player = null
        exoPlayer?.stop()
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Because the player is paused here, any state saved after this point records isPlaying as
        // false.
        exoPlayer?.pause()
        viewModel.updateIsPlaying(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ifNotNull(
            videoUrl,
            exoPlayer?.isPlaying,
            exoPlayer?.duration?.toInt(),
            exoPlayer?.currentPosition,
        ) { videoUrl: String, isPlaying: Boolean, maxDuration: Int, currentMillis: Long ->
            outState.putParcelable(
                INTENT_EXTRA_PLAYBACK_INFORMATION,
                PlaybackInformation(videoUrl, isPlaying, maxDuration, currentMillis)
            )
        }
        // The view model writes its own state into the same bundle, which restoreInstanceState
        // hands back to it.
        viewModel.saveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is detached before release and the field is cleared, so later callbacks find no
        // player.
        binding.playerView.player = null
        exoPlayer?.release()
        exoPlayer = null
    }

    companion object {
        /**
         * Used both as the result-intent extra and as the saved-state bundle key.
         */
        const val INTENT_EXTRA_PLAYBACK_INFORMATION = "INTENT_EXTRA_PLAYBACK_INFORMATION"
        /**
         * exitScreen sets this result code together with the PlaybackInformation extra.
         */
        const val RESULT_CODE_FULLSCREEN_CLOSED = 18

        private const val ARG_VIDEO_URL = "ARG_VIDEO_URL"
        private const val ARG_IS_PLAYING = "ARG_IS_PLAYING"
        private const val ARG_CURRENT_MILLIS = "ARG_CURRENT_MILLIS"

        /**
         * Only URL, play flag and position are passed; the progress max is taken from the player's
         * duration once it is ready.
         */
        fun getStartIntent(
            context: Context,
            playbackInformation: PlaybackInformation
        ): Intent {
            return Intent(context, ImmersiveVideoPlayerActivity::class.java).apply {
                putExtra(ARG_VIDEO_URL, playbackInformation.url)
                putExtra(ARG_IS_PLAYING, playbackInformation.isPlaying)
                putExtra(ARG_CURRENT_MILLIS, playbackInformation.currentMillis)
            }
        }
    }
}
