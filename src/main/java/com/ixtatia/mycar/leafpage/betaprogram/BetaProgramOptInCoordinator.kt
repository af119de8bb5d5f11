/*
 * Receives opt-in screen actions; accept carries a nullable notifications choice, terms a URL.
 */
package com.ixtatia.mycar.leafpage.betaprogram

interface BetaProgramOptInCoordinator {
    fun onAcceptClicked(enableNotifications: Boolean?)
    fun onDeclineClicked()
    fun onCloseClicked()
    fun onTermsClicked(url : String)
}
