/*
 * Runs a wizard screen that plays a prerequisite's tutorial video, shows its elapsed time and
 * unlocks a legal checkbox once playback ends. The view reports player events and checkbox changes
 * here. The coordinator is told the tutorial was viewed only when the video has finished and the
 * checkbox is checked. saveVideoTutorialWatchedState then writes the finished flag through the
 * vehicle service interactor and reports success or failure to the coordinator. The videoFinished
 * flag and the LiveData values survive screen recreation through saveInstanceState and
 * restoreInstanceState.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.vehicleservice.VehicleServiceInteractor
import com.ixtatia.mbmobilesdk.service.shared.onFailure
import com.ixtatia.mbmobilesdk.service.shared.onSuccess
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingDataType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.ixtatia.mbmobilesdk.utils.extensions.withBidiCompatibility
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.digitalextras.R
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.subcoordinator.VideoTutorialCoordinator
import java.util.concurrent.TimeUnit

class VideoTutorialViewModel(
    private val prerequisite: Prerequisite,
    private val finOrVin: String,
    stringProvider: StringProvider,
    private val videoTutorialCoordinator: VideoTutorialCoordinator,
    private val vehicleServiceInteractor: VehicleServiceInteractor,
) : ViewModel() {

    val title: String? = prerequisite.title?.withBidiCompatibility()
    val descriptionText: String? = prerequisite.description?.withBidiCompatibility()
    val legalTextHint: String = stringProvider.getString(R.string.services_missing_data_text_please_note)
    val legalText: String? = prerequisite.legalText?.withBidiCompatibility()

    val playedTime = MutableLiveData<String>()
    val currentPosition = MutableLiveData<Long>()
    val isPlaying = MutableLiveData<Boolean>()
    val checkboxChecked = MutableLiveData(false)
    /**
     * Plain field rather than LiveData, so nothing observes it; it persists only through the
     * Bundle and is combined with the checkbox state before each coordinator call.
     */
    var videoFinished = false
    val legalContainerEnabled = MutableLiveData(false)

    val playerError = MutableLiveData<Boolean>()

    val bffErrorEvent = MutableLiveUnitEvent()
    val infoEvent = MutableLiveEvent<String>()
    val maximizeVideoPlayerEvent = MutableLiveUnitEvent()

    /**
     * Holds at most one polling coroutine; each start replaces the previous one.
     */
    private var updateJob: Job? = null

    fun onVideoFinished() {
        videoFinished = true
        legalContainerEnabled.value = true
        // The checkbox may be ticked before playback ends, so its current value decides whether
        // the coordinator now gets true.
        videoTutorialCoordinator.onVideoTutorialViewed(checkboxChecked.value == true)
    }

    fun updateIsPlaying(isPlaying: Boolean) {
        this.isPlaying.value = isPlaying
    }

    fun maximizeVideoPlayer() {
        maximizeVideoPlayerEvent.sendEvent()
    }

    fun onPlayerError(errorOccurred: Boolean?) {
        // A null report counts as no error.
        playerError.value = errorOccurred == true
    }

    fun startUpdatingCurrentPosition(player: Player) {
        // Cancelling first keeps two loops from writing the same LiveData.
        updateJob?.cancel()
        updateJob = viewModelScope.launch(Dispatchers.Main) {
            // The condition is checked before each tick, so if the player is not playing at launch
            // nothing is emitted, and after a pause the loop ends on the next check following its
            // delay.
            while (player.isPlaying) {
                currentPosition.value = player.currentPosition
                // Minutes are not wrapped into hours: 125000 ms gives 2 and 125 % 60 = 5, so
                // "02:05", while 3725000 ms gives "62:05".
                val minutes = TimeUnit.MILLISECONDS.toMinutes(player.currentPosition)
                val seconds = TimeUnit.MILLISECONDS.toSeconds(player.currentPosition) % 60
                playedTime.value = String.format("%02d:%02d", minutes, seconds)
                delay(SECOND_AS_MILLIS)
            }
        }
    }

    fun stopUpdatingCurrentPosition() {
        updateJob?.cancel()
    }

    fun onLegalCheckboxChecked(checked: Boolean) {
        // A tick before the video finishes still sends false.
        videoTutorialCoordinator.onVideoTutorialViewed(checked && videoFinished)
    }

    fun saveVideoTutorialWatchedState() {
        viewModelScope.launch {
            // Only these four types send an update; any other type yields null, so the safe calls
            // skip both callbacks and the coordinator hears nothing.
            when (prerequisite.missingDataType) {
                // Sends the current flag, so false is written if playback never finished.
                MissingDataType.ADAS_VIDEO -> vehicleServiceInteractor.updatePrerequisitesStateAwait(finOrVin, adasVideo = videoFinished)
                MissingDataType.ADAS_LEVEL2_PLUS_DRIVING_TUTORIAL -> vehicleServiceInteractor.updatePrerequisitesStateAwait(finOrVin, adasLevel2Plus = videoFinished)
                MissingDataType.ADAS_LEVEL2_PLUSPLUS_DRIVING_TUTORIAL -> vehicleServiceInteractor.updatePrerequisitesStateAwait(finOrVin, adasLevel2PlusPlus = videoFinished)
                MissingDataType.ADAS_PARKING_TUTORIAL -> vehicleServiceInteractor.updatePrerequisitesStateAwait(finOrVin, adasParking = videoFinished)
                else -> null
            }?.onSuccess {
                videoTutorialCoordinator.onVideoTutorialCompleted(true)
            }?.onFailure {
                // On failure the coordinator gets false and the view gets an error event to show.
                videoTutorialCoordinator.onVideoTutorialCompleted(false)
                MBLoggerKit.e("Updating prerequisites failed: $this")
                bffErrorEvent.sendEvent()
            }
        }
    }

    fun restoreInstanceState(savedInstanceState: Bundle) {
        // Keys missing from the Bundle fall back to null for the time and false for the flags.
        playedTime.value = savedInstanceState.getString(INTENT_EXTRA_PLAYED_TIME)
        videoFinished = savedInstanceState.getBoolean(INTENT_EXTRA_VIDEO_FINISHED, false)
        checkboxChecked.value = savedInstanceState.getBoolean(INTENT_EXTRA_CHECKBOX_CHECKED, false)
        legalContainerEnabled.value = savedInstanceState.getBoolean(INTENT_EXTRA_LEGAL_CONTAINER_ENABLED, false)
        // Recomputed from the restored values, so the coordinator matches the restored screen.
        videoTutorialCoordinator.onVideoTutorialViewed(checkboxChecked.value == true && videoFinished)
    }

    fun saveInstanceState(outState: Bundle) {
        // Null LiveData values are left out, so restoring them gives the defaults above.
        playedTime.value?.let {
            outState.putString(INTENT_EXTRA_PLAYED_TIME, it)
        }
        outState.putBoolean(INTENT_EXTRA_VIDEO_FINISHED, videoFinished)
        checkboxChecked.value?.let {
            outState.putBoolean(INTENT_EXTRA_CHECKBOX_CHECKED, it)
        }
        legalContainerEnabled.value?.let {
            outState.putBoolean(INTENT_EXTRA_LEGAL_CONTAINER_ENABLED, it)
        }
    }

    companion object {
        /**
         * Interval between position updates while playing.
         */
        private const val SECOND_AS_MILLIS = 1000L

        /**
         * Bundle keys shared by save and restore; both sides must use the same key.
         */
        private const val INTENT_EXTRA_PLAYED_TIME = "INTENT_EXTRA_PLAYED_TIME"
        private const val INTENT_EXTRA_VIDEO_FINISHED = "INTENT_EXTRA_VIDEO_FINISHED"
        private const val INTENT_EXTRA_CHECKBOX_CHECKED = "INTENT_EXTRA_CHECKBOX_CHECKED"
        private const val INTENT_EXTRA_LEGAL_CONTAINER_ENABLED = "INTENT_EXTRA_LEGAL_CONTAINER_ENABLED"
    }
}
