package com.ixtatia.mbappfamily.featuremodulebridges.settings

import android.content.Context
import android.content.Intent
import android.provider.Settings
import mercedesbenz.feature.legal.legal.LegalActivity
import mercedesbenz.feature.settings.presentation.navigation.ExternalSettingsNavigator

/**
 * Opens the app screens that the settings feature leaves to the app: the legal texts and the
 * system's notification settings of this app.
 */
class SettingsNavigatorImpl : ExternalSettingsNavigator {

    override fun openLegal(context: Context) = LegalActivity.start(context)

    override fun openSystemSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        )
    }
}
