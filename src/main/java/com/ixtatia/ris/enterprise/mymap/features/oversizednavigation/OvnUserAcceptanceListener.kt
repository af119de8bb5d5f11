package com.ixtatia.ris.enterprise.mymap.features.oversizednavigation

/**
 * Told when the user accepts the oversized-navigation terms or pulls down its first-use hint.
 */
interface OvnUserAcceptanceListener {

    fun onOvnUserAcceptanceClicked()

    fun onOvnFTUEPullDown()
}
