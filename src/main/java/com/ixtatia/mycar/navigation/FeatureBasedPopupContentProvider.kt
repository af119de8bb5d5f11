/*
 * Supplies the terms-of-use popup title and description. Each getter checks the location-based
 * smart charging feature flag on every read and returns the matching string resource variant. The
 * text can therefore change between reads if the flag's visibility changes.
 */
package com.ixtatia.mycar.navigation

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker

class FeatureBasedPopupContentProvider(
  private val context: Context,
  private val featureVisibilityChecker: FeatureVisibilityChecker
) {
    /**
     * The title and description test the same flag key, so a caller reading both at about the same
     * time gets variants that match.
     */
    val termsOfUseTitle: String
        get() = context.getString(
            if (featureVisibilityChecker.isFeatureVisible("ris-mystar-location-based-smart-charging")) {
                R.string.mystar_generic_popup_termsofuse_title_mbcx
            } else {
                R.string.mystar_generic_popup_termsofuse_title
            }
        )

    val termsOfUseDescription: String
        get() = context.getString(
            if (featureVisibilityChecker.isFeatureVisible("ris-mystar-location-based-smart-charging")) {
                R.string.mystar_generic_popup_termsofuse_wallbox_description_mbcx
            } else {
                R.string.mystar_generic_popup_termsofuse_wallbox_description
            }
        )
}
