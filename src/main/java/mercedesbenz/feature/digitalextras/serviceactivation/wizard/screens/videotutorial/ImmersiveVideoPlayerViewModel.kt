/*
 * Keeps the full screen tutorial player's observable state in LiveData held by a ViewModel, and
 * runs a position-update coroutine while playback is tracked. Callers start the tracking with a
 * player and stop it when it should end. The played time string is the only value carried through
 * saved instance state.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * State of the full screen tutorial player: the position and played time while it plays, whether
 * it plays, a player error, and the request to go back to the inline player.
 */
class ImmersiveVideoPlayerViewModel : ViewModel() {

    val playedTime = MutableLiveData<String>()
    val currentPosition = MutableLiveData<Long>()
    val isPlaying = MutableLiveData<Boolean>()
    val playerError = MutableLiveData<Boolean>()
    val minimizeEvent = MutableLiveUnitEvent()

    private var updateJob: Job? = null

    fun updateIsPlaying(playbackStatus: Boolean) {
        isPlaying.value = playbackStatus
    }

    fun onPlayerError(hasError: Boolean) {
        playerError.value = hasError
    }

    fun minimize() {
        minimizeEvent.sendEvent()
    }

    fun startUpdatingCurrentPosition(player: Player) {
        // Cancels any earlier job first so that at most one update loop runs, even when this is
        // called repeatedly.
        updateJob?.cancel()
        // Runs in viewModelScope on the main thread, so it is also cancelled when the ViewModel is
        // cleared.
        updateJob = viewModelScope.launch(Dispatchers.Main) { updateCurrentPosition(player) }
    }

    fun stopUpdatingCurrentPosition() {
        updateJob?.cancel()
    }

    fun restoreInstanceState(savedInstanceState: Bundle) {
        playedTime.value = savedInstanceState.getString(STATE_PLAYED_TIME)
    }

    fun saveInstanceState(outState: Bundle) {
        // Nothing is written while playedTime is null. restoreInstanceState then sets it to null
        // because the key is absent.
        playedTime.value?.let { outState.putString(STATE_PLAYED_TIME, it) }
    }

    private companion object {
        const val STATE_PLAYED_TIME = "STATE_PLAYED_TIME"
    }
}
