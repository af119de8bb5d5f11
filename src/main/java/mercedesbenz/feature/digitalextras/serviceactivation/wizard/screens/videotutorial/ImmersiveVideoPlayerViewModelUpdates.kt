package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial

import android.annotation.SuppressLint
import androidx.media3.common.Player
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

// Publishes the player's position and the formatted played time once a second while it is playing
@SuppressLint("DefaultLocale")
internal suspend fun ImmersiveVideoPlayerViewModel.updateCurrentPosition(player: Player) {
    // Checked once per second, so the loop ends at most about a second after playback stops.
    while (player.isPlaying) {
        currentPosition.value = player.currentPosition
        // Example: 125000 ms gives "02:05"; minutes are not wrapped into hours.
        playedTime.value = String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(player.currentPosition),
            TimeUnit.MILLISECONDS.toSeconds(player.currentPosition) % 60
        )
        delay(1000L)
    }
}
