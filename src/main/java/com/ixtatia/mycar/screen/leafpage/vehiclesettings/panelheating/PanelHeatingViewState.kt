/*
 * Carries the requested all-panels state; null leaves every switch unchanged.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings.panelheating

data class PanelHeatingViewState(val allSwitchToggled: Boolean?)
