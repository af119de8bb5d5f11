package com.ixtatia.mycar.screen.leafpage.speedalert

import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

data class SpeedAlertState(val endTimestampInSeconds: Long?,
                           val thresholdInKilometersPerHour: Int?,
                           val displayValue: String?

) {
    val isActivated: Boolean
        get() {
            // A threshold of exactly 0 never counts as activated; a missing threshold does not block it.
            // Otherwise the alert is active while its end time lies in the future.
            val thresholdAllowsActivation =
                thresholdInKilometersPerHour == null || thresholdInKilometersPerHour != 0

            return if (thresholdAllowsActivation) {
                val endTime = endTimestampInSeconds ?: return false
                endTime > TimeUtils.Current.timeInSeconds
            } else false
        }

    /**
     * Invalid only when both threshold and end time are missing.
     */
    val isInvalid: Boolean
        get() = thresholdInKilometersPerHour == null && endTimestampInSeconds == null

    val expireInMinutes: Int
        get() {
            // With no end time there is nothing to count down, so -1 marks an unknown expiry; -1
            // is also returned when the helper yields null.
            val time = endTimestampInSeconds ?: return -1
            // Seconds become milliseconds, e.g. 1700000000 becomes 1700000000000; time is a Long,
            // so this does not overflow Int.
            val timeInMilliseconds = 1000 * time
            return  TimeUtils.Calculate.timeTilInMinutes(timeInMilliseconds) ?: -1
        }
}
