/*
 * Holds a vehicle's predicted departure profiles and its last-update string.
 */
package com.ixtatia.mycar.screen.leafpage.intelligentassistant

data class IntelligentAssistantPredictedNextTime(
    var vin: String = "",
    var lastUpdated: String = "",
    var profile : List<Profile> = ArrayList()
)
