/*
 * Wraps android.os.CountDownTimer, keeps at most one running timer in timer, and splits each
 * remaining time into whole minutes and seconds for the callback.
 */
package mercedesbenz.feature.common.business.implementation

import mercedesbenz.feature.common.business.CountDownTimer
import java.util.concurrent.TimeUnit

/**
 * The count-down on Android's timer; starting again cancels the running count-down.
 */
class AndroidCountDownTimer : CountDownTimer {

    private var timer: android.os.CountDownTimer? = null

    override fun start(totalMillis: Long, intervalMillis: Long, callback: CountDownTimer.Callback) {
        // Stops any earlier count-down first, so its callback receives no further ticks.
        cancel()
        timer = object : android.os.CountDownTimer(totalMillis, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                // Gives the seconds within the minute: 125,500 ms gives 2 minutes and 125 − 120 =
                // 5 seconds.
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(minutes)
                callback.onCountDownTick(minutes, seconds)
            }

            override fun onFinish() = callback.onCountDownFinished()
        }.start()
    }

    override fun cancel() {
        timer?.cancel()
        timer = null
    }
}
