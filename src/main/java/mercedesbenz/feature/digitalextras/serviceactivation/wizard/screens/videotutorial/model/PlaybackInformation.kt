package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a tutorial video stands, handed between the inline player and the full screen player:
 * its URL, whether it plays, its length and the position reached (ms).
 */
@Parcelize
data class PlaybackInformation(
    val url: String,
    val isPlaying: Boolean,
    val maxDuration: Int,
    val currentMillis: Long
) : Parcelable
