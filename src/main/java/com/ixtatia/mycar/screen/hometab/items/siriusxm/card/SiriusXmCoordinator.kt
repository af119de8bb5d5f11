package com.ixtatia.mycar.screen.hometab.items.siriusxm.card

/**
 * What the SiriusXM card's view does with its item: the card tapped, the reminder and hide
 * choices of its dialog, and the shown error popup cleared.
 */
interface SiriusXmCoordinator {
    fun onCardClicked()
    fun remindMeInAWeek()
    fun hideForever()
    fun resetPopup()
}
