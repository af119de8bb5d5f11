/*
 * Callback contract through which a feature's highlight status change is reported.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.flow

interface FeatureHighlightStatusListener {

    fun onFeatureInformationStatusChange(featureKey: String, newStatus: Boolean)
}
