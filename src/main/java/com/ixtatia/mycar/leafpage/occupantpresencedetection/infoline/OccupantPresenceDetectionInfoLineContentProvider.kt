/*
 * Maps an info line colour level to its fixed configuration.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.infoline

class OccupantPresenceDetectionInfoLineContentProvider {
    /**
     * All three enum values are listed, so the else branch only catches null, which gives
     * Invisible.
     */
    fun getInfoLineConfig(infoLineState: OPDInfoLineState?): InfoLineConfig =
        when (infoLineState) {
            OPDInfoLineState.GREY -> InfoLineConfig.Default
            OPDInfoLineState.YELLOW -> InfoLineConfig.Warning
            OPDInfoLineState.RED -> InfoLineConfig.Alarm
            else -> InfoLineConfig.Invisible
        }
}
