/*
 * Decides once, from the build region, whether the app follows the system night mode or stays in
 * day mode. It applies that choice both to the base context given at attach time and to
 * AppCompat's default night mode.
 */
package com.ixtatia.mycar.app

import android.content.Context
import android.content.res.Configuration

import androidx.appcompat.app.AppCompatDelegate

import com.ixtatia.ris.enterprise.mymap.utils.BuildRegionTypeHelper

/**
 * Disables dark mode for specific build regions
 */
class DarkModeInitializer(
    buildRegionTypeHelper: BuildRegionTypeHelper = BuildRegionTypeHelper("mycar-store-ece")
) {

    private val isDarkModeEnabled = isActivated(buildRegionTypeHelper)

    fun setUpDelegate() {
        if (isDarkModeEnabled) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    /**
     * When dark mode is disabled, the current configuration is copied with uiMode set to night-no.
     * The context built from that copy loads day resources even if the system is in night mode.
     */
    fun getBaseContext(baseContext: Context?): Context? {
        return if (isDarkModeEnabled) {
            baseContext
        } else {
            val config = baseContext?.resources?.configuration
            val newConfig = Configuration(config)
            newConfig.uiMode = Configuration.UI_MODE_NIGHT_NO
            baseContext?.createConfigurationContext(newConfig)
        }
    }

    /**
     * Dark mode follows the system in every build region except CN and HKMO.
     */
    private fun isActivated(buildRegionTypeHelper: BuildRegionTypeHelper): Boolean {
        return listOf(
            BuildRegionTypeHelper.AppBuildRegion.CN,
            BuildRegionTypeHelper.AppBuildRegion.HKMO
        ).contains(buildRegionTypeHelper.getAppBuildRegion()).not()
    }
}
