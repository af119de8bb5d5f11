/*
 * Lists the pop-ups for stolen-vehicle help; onboarding is the only one.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp

sealed class PopupState {
    object ShowOnBoarding : PopupState()
}
