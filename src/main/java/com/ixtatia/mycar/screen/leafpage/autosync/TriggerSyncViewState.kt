/*
 * The trigger-sync button state. timerDuration is the remaining cooldown in milliseconds.
 */
package com.ixtatia.mycar.screen.leafpage.autosync

data class TriggerSyncViewState(val isVisible: Boolean, val isEnabled: Boolean, val timerDuration: Long)
