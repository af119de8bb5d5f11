/*
 * The snapshot the auto-sync dialog renders. isAutoSyncOn is null while its state is unknown.
 */
package com.ixtatia.mycar.screen.leafpage.autosync

data class AutoSyncViewState(val isAutoSyncControlAvailable: Boolean,
                             val isAutoSyncOn: Boolean? = null,
                             val triggerSyncViewState: TriggerSyncViewState)
