/*
 * The three connectivity states; Unknown is the monitor's value before any check.
 */
package com.ixtatia.mbreachmekit.data.connectivity

sealed class InternetStatus {
    data object Connected : InternetStatus()
    data object Disconnected : InternetStatus()
    data object Unknown : InternetStatus()
}
