/*
 * Tracks as LiveData whether the player is still buffering. The flag starts true and is set to
 * false once playback reaches STATE_READY; nothing here sets it back to true.
 */
package com.ixtatia.ris.enterprise.mymap.utils.videoplayer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.common.Player

class VideoPlayerViewModel : ViewModel(), Player.Listener {
    private val isBuffering = MutableLiveData(true)
    fun isBuffering() = isBuffering

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        if (playbackState == Player.STATE_READY) {
            isBuffering.value = false
        }
    }
}
