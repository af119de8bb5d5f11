package mercedesbenz.feature.common.business

/**
 * Counts down, telling its callback the time left at each interval and when the time is up.
 */
interface CountDownTimer {

    fun start(totalMillis: Long, intervalMillis: Long, callback: Callback)

    fun cancel()

    interface Callback {
        fun onCountDownTick(minutesLeft: Long, secondsLeft: Long)
        fun onCountDownFinished()
    }
}
