/*
 * Plays a tutorial video in a service-activation wizard step with a Media3 ExoPlayer, and mirrors
 * its play state and position into the view model and a circular progress bar. The fragment
 * arguments supply the prerequisite, the FIN or VIN and the user. onCreateView then builds the
 * player either fresh at position zero or from a PlaybackInformation parcel written in
 * onSaveInstanceState. A player listener forwards playing, ending and error changes to the view
 * model, whose events open info or error dialogs or hand playback to a full-screen activity. Going
 * full screen detaches the player, and the activity result reattaches it and restores the position
 * and play state.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mbuikit.components.dialogfragments.DialogRestorer
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.branovex.mbuidesignkit.lifecycle.events.LiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.utils.extensions.getParcelableExtraSafe
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.digitalextras.BR
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.databinding.FragmentVideoTutorialBinding
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardProcess
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial.model.PlaybackInformation

internal class VideoTutorialFragment :
    MBBaseViewModelFragment<FragmentVideoTutorialBinding, VideoTutorialViewModel>(),
    ServiceActivationWizardProcess.VideoTutorial, DialogRestorer {

    /**
     * The single player instance: initializeExoPlayer releases the old one before replacing it,
     * and onDestroy sets it back to null.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * URL last given to initializeExoPlayer; maximizeVideoPlayer and onSaveInstanceState do
     * nothing with playback while it is null.
     */
    private var videoUrl: String? = null

    private val playerEventListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                // Position polling runs only while the player is actually playing, so pausing or
                // buffering stops the updates.
                exoPlayer?.let { viewModel.startUpdatingCurrentPosition(it) }
            } else {
                viewModel.stopUpdatingCurrentPosition()
            }
            // Starting to play clears an error shown earlier.
            if (isPlaying) viewModel.onPlayerError((false))
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            exoPlayer?.let {
                if (it.playbackState == Player.STATE_ENDED) {
                    viewModel.onVideoFinished()
                }

                if (it.playbackState == Player.STATE_READY) {
                    binding.playerView.findViewById<AspectRatioFrameLayout>(
                        R.id.exo_content_frame
                    )?.let { frameLayout ->
                        val bottomOfAspectRatioView = frameLayout.bottom
                        // Aligns the bottom of the controls bar with the bottom of the video
                        // frame; with a frame bottom of 600 px and a bar height of 80 px, y
                        // becomes 520.
                        binding.mediaControlsBar.y =
                            (bottomOfAspectRatioView - binding.mediaControlsBar.height).toFloat()
                    }

                    // Durations are in milliseconds, the same unit the currentPosition observer
                    // writes into progress.
                    binding.circularProgress.max = exoPlayer?.duration?.toInt() ?: 0

                    // Counts a position within one millisecond of the end as finished; with a
                    // duration of 30000, position 29999 gives 29999 + 1 >= 30000.
                    if ((it.currentPosition + 1) >= it.duration) {
                        viewModel.onVideoFinished()
                    }
                }
            }
            // ExoPlayer drops to STATE_IDLE after an error, so the error flag is cleared only when
            // the player reaches any other state.
            if (playbackState != Player.STATE_IDLE) {
                viewModel.onPlayerError(false)
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            viewModel.onPlayerError(true)
        }
    }

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val immersiveVideoPlayerActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            binding.playerView.player = exoPlayer
            // Only this result code carries playback information; any other result leaves the
            // player paused where it was.
            if (result.resultCode == 18) {
                result.data?.getParcelableExtraSafe(
                    INTENT_EXTRA_PLAYBACK_INFORMATION,
                    PlaybackInformation::class.java
                )?.let {
                    // Continues from the position reached in full screen. Both branches call
                    // prepare because onStop may have stopped the player while the other activity
                    // was in front.
                    exoPlayer?.seekTo(it.currentMillis)
                    viewModel.updateIsPlaying(it.isPlaying)
                    if (it.isPlaying) {
                        exoPlayer?.playWhenReady = true
                        exoPlayer?.prepare()
                    } else {
                        exoPlayer?.playWhenReady = false
                        exoPlayer?.prepare()
                    }
                }
            }
        }

    companion object {
        private const val ARG_VIDEO_TUTORIAL_FRAGMENT_PREREQUISITE: String = "prerequisite"
        private const val ARG_VIDEO_TUTORIAL_FRAGMENT_FIN_OR_VIN: String = "finOrVin"
        private const val ARG_VIDEO_TUTORIAL_FRAGMENT_USER: String = "user"
        private const val DIALOG_TAG_ERROR = "dialog.tag.error"
        private const val DIALOG_TAG_INFO = "dialog.tag.info"
        /**
         * Key shared by the full-screen activity's intent extra, its result data and this
         * fragment's saved state.
         */
        const val INTENT_EXTRA_PLAYBACK_INFORMATION = "INTENT_EXTRA_PLAYBACK_INFORMATION"
    }

    override fun getLayoutRes() = R.layout.fragment_video_tutorial

    override fun getModelId() = BR.model

    /**
     * A missing prerequisite falls back to an empty Prerequisite, but a missing FIN/VIN or user
     * makes requireNotNull throw IllegalArgumentException.
     */
    override fun createViewModel(): VideoTutorialViewModel {
        val prerequisite: Prerequisite =
            arguments?.getParcelableSafe(
                ARG_VIDEO_TUTORIAL_FRAGMENT_PREREQUISITE,
                Prerequisite::class.java
            )
                ?: Prerequisite()
        val finOrVin = arguments?.getString(ARG_VIDEO_TUTORIAL_FRAGMENT_FIN_OR_VIN)
        val user: User? =
            arguments?.getParcelableSafe(ARG_VIDEO_TUTORIAL_FRAGMENT_USER, User::class.java)
        val requiredFinOrVin = requireNotNull(finOrVin)
        val requiredUser = requireNotNull(user)
        // ViewModelProvider uses the factory only when no view model is stored for this fragment
        // yet, so a recreated fragment keeps its existing one.
        return ViewModelProvider(
            this,
            VideoTutorialViewModelFactory(
                requireContext(),
                prerequisite,
                requiredFinOrVin,
                requiredUser
            )
        )[VideoTutorialViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        val prerequisite: Prerequisite =
            arguments?.getParcelableSafe(
                ARG_VIDEO_TUTORIAL_FRAGMENT_PREREQUISITE,
                Prerequisite::class.java
            )
                ?: Prerequisite()

        // Without a video URL an error dialog replaces playback; when state was saved, the URL
        // comes from the saved parcel instead of the arguments.
        prerequisite.videoUrl?.let { videoUrl ->
            when (savedInstanceState) {
                null -> initializeExoPlayer(
                    requireContext(),
                    videoUrl,
                    isPlaying = true,
                    currentPosition = 0L
                )
                else -> {
                    restoreInstanceState(savedInstanceState)
                }
            }
        } ?: run {
            displayErrorDialog()
        }
        return view
    }

    override fun onBindingCreated(binding: FragmentVideoTutorialBinding) {
        super.onBindingCreated(binding)
        viewModel.infoEvent.observe(this, onShowInfoDialog())
        viewModel.bffErrorEvent.observe(this, showErrorDialog())
        viewModel.maximizeVideoPlayerEvent.observe(this, maximizeVideoPlayer())

        // Progress is in milliseconds, truncated to Int.
        viewModel.currentPosition.observe(this, Observer {
            binding.circularProgress.progress = it.toInt()
        })
    }

    private fun restoreInstanceState(savedInstanceState: Bundle) {
        val playbackInformation: PlaybackInformation? =
            savedInstanceState.getParcelableSafe(
                INTENT_EXTRA_PLAYBACK_INFORMATION,
                PlaybackInformation::class.java
            )
        // A missing parcel falls back to an empty URL, paused playback and position 0.
        val url = playbackInformation?.url ?: ""
        val isPlaying = playbackInformation?.isPlaying ?: false
        val maxDuration = playbackInformation?.maxDuration ?: 0
        val currentPosition = playbackInformation?.currentMillis ?: 0L
        // Sets the progress scale from the saved duration before the player reaches STATE_READY
        // and sets it again.
        binding.circularProgress.max = maxDuration
        viewModel.restoreInstanceState(savedInstanceState)
        initializeExoPlayer(requireContext(), url, isPlaying, currentPosition)
    }

    override fun onStart() {
        super.onStart()
        // The player is stopped in onStop, so it is prepared again here to reload the media at its
        // kept position.
        exoPlayer?.prepare()
    }

    private fun initializeExoPlayer(
        context: Context,
        url: String,
        isPlaying: Boolean,
        currentPosition: Long
    ) {
        videoUrl = url

        // Releases the previous player first so its decoder resources are not held alongside the
        // new one.
        exoPlayer?.release()
        exoPlayer = MBExoPlayerProvider.provideExoPlayer(context, url, currentPosition, isPlaying)
        exoPlayer?.addListener(playerEventListener)
        binding.playerView.player = exoPlayer
        viewModel.updateIsPlaying(isPlaying)

        binding.playerView.setOnClickListener {
            togglePlaybackStatus()
        }
        binding.playButton.setOnClickListener {
            togglePlaybackStatus()
        }
    }

    private fun togglePlaybackStatus() {
        exoPlayer?.let {
            // The new flag is computed from the state before toggling: a playing player reports
            // false and is then paused.
            viewModel.updateIsPlaying(!it.isPlaying)
            when {
                it.isPlaying -> it.pause()
                else -> it.play()
            }
        }
    }

    private fun maximizeVideoPlayer(): LiveEventObserver<Unit> {
        return LiveEventObserver {
            // Launches only when a context is attached and a URL is known, passing a snapshot of
            // the URL, play state, duration and position.
            ifNotNull(context, videoUrl) { context, videoUrl ->
                immersiveVideoPlayerActivityLauncher.launch(
                    ImmersiveVideoPlayerActivity.getStartIntent(
                        context,
                        PlaybackInformation(
                            videoUrl,
                            exoPlayer?.isPlaying == true,
                            exoPlayer?.duration?.toInt() ?: 0,
                            exoPlayer?.currentPosition ?: 0L
                        )
                    )
                )
            }
            // Pausing and detaching run even when the launch was skipped.
            exoPlayer?.pause()
            binding.playerView.player = null
        }
    }

    override fun onPause() {
        super.onPause()
        // Also marks the view model as not playing, so the UI matches the paused player.
        exoPlayer?.pause()
        viewModel.updateIsPlaying(false)
    }

    override fun onStop() {
        super.onStop()
        // Stopping frees media resources while the fragment is hidden; onStart prepares the player
        // again.
        exoPlayer?.stop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saves the parcel only when all four values are non-null, which needs both a player and a
        // known URL.
        ifNotNull(
            videoUrl,
            exoPlayer?.isPlaying,
            exoPlayer?.duration?.toInt(),
            exoPlayer?.currentPosition
        ) { url, isPlaying, maxDuration, currentPosition ->
            outState.putParcelable(
                INTENT_EXTRA_PLAYBACK_INFORMATION,
                PlaybackInformation(url, isPlaying, maxDuration, currentPosition)
            )
        }

        viewModel.saveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view before releasing so it never holds a released player.
        binding.playerView.player = null
        exoPlayer?.release()
        exoPlayer = null
    }

    /**
     * Recreates a dialog by its tag and returns true only for the two tags this fragment shows.
     */
    override fun restoreDialog(dialogTag: String): Boolean {
        if (dialogTag == DIALOG_TAG_ERROR) {
            displayErrorDialog()
            return true
        }
        if (dialogTag == DIALOG_TAG_INFO) {
            // peekContent reads the last message without consuming it, so the restored dialog
            // shows the same text even if the event was already handled.
            val msg: LiveEvent<String>? = viewModel.infoEvent.value as LiveEvent<String>?
            msg?.peekContent()?.let(::showInfoDialog)
            return true
        }
        return false
    }

    override suspend fun onVideoTutorialNextClicked() {
        // Called when Next is pressed in the wizard, to record that the tutorial was watched.
        viewModel.saveVideoTutorialWatchedState()
    }

    // Info Dialog
    private fun onShowInfoDialog(): LiveEventObserver<String> =
        LiveEventObserver { message ->
            showInfoDialog(message)
        }

    /**
     * Shown under DIALOG_TAG_INFO so that restoreDialog can rebuild it.
     */
    private fun showInfoDialog(message: String?) {
        MBDialogFragment.Builder()
            .withTitle(null)
            .withMessage(message)
            .withPositiveButton(CpdStringProvider(requireContext()).getString(R.string.general_ok))
            .build()
            .show(childFragmentManager, DIALOG_TAG_INFO)
    }
    // Error Dialog
    private fun showErrorDialog(): LiveEventObserver<Unit> {
        return LiveEventObserver {
            displayErrorDialog()
        }
    }

    /**
     * Shared by three paths: a missing URL, the view model's error event and dialog restoration.
     * All of them use DIALOG_TAG_ERROR.
     */
    private fun displayErrorDialog() {
        MBDialogFragment.Builder()
            .withTitle(null)
            .withMessage(
                CpdStringProvider(requireContext()).getString(R.string.general_error_msg)
            )
            .withPositiveButton(CpdStringProvider(requireContext()).getString(R.string.general_ok))
            .build()
            .show(childFragmentManager, DIALOG_TAG_ERROR)
    }
}
