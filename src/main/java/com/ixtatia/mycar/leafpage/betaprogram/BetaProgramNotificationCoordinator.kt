/*
 * Callback pair for terms and close clicks, with each action left to the implementer.
 */
package com.ixtatia.mycar.leafpage.betaprogram

interface BetaProgramNotificationCoordinator {
    fun onTermsClicked()
    fun onCloseClicked()
}
