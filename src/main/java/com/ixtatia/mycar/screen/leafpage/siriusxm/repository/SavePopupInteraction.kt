/*
 * Records a popup answer: a week reminder stores the current time, while any other answer stores
 * -1, which hides the card for good.
 */
package com.ixtatia.mycar.screen.leafpage.siriusxm.repository

internal suspend fun SiriusXmCache.savePopupInteraction(
    remindMeInAWeek: Boolean,
    ciamId: String,
    vin: String,
) {
    val time = when (remindMeInAWeek) {
        true -> System.currentTimeMillis()
        false -> -1L
    }
    updateDataStore(ciamId, vin, time)
}
