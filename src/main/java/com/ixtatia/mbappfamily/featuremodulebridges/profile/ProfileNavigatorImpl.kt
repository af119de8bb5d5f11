/*
 * Implements the profile bridge by opening a screen for each profile menu entry: the legacy
 * profile, transactions and settings all go through ProfileBridgeActivity with the matching
 * StartType, while legal and other family apps start their own activities.
 */
package com.ixtatia.mbappfamily.featuremodulebridges.profile

import android.content.Context

import com.ixtatia.mbappfamily.familyapps.FamilyAppsActivity
import com.ixtatia.mbappfamily.featuremodulebridges.profile.ProfileBridgeActivity.StartType
import com.ixtatia.mbappfamily.menu.LogoutReceiverActivityLauncherProvider
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo

import mercedesbenz.feature.legal.legal.LegalActivity
import mercedesbenz.feature.profile.presentation.navigation.ExternalProfileNavigator

class ProfileNavigatorImpl : ExternalProfileNavigator {

    /**
     * When the context supplies a non-null logout receiver launcher, the profile is launched
     * through it, so the RESULT_OK sent after a successful logout reaches that launcher; in any
     * other case the Intent is started plainly.
     */
    override fun openLegacyProfile(context: Context) {
        val intent = ProfileBridgeActivity.getStartIntent(context, StartType.EDIT_PROFILE)

        (context as? LogoutReceiverActivityLauncherProvider)
            ?.logoutReceiverActivityLauncher
            ?.launch(intent)
            ?: context.startActivity(intent)
    }
    override fun openTransactions(context: Context) {
        context.startActivity(
            ProfileBridgeActivity.getStartIntent(
                context = context,
                startType = StartType.TRANSACTIONS
            )
        )
    }

    override fun openAppSettings(context: Context) {
        context.startActivity(
            ProfileBridgeActivity.getStartIntent(
                context = context,
                startType = StartType.SETTINGS
            )
        )
    }

    override fun openLegal(context: Context) {
        LegalActivity.start(context = context)
    }

    override fun openOtherMercedesBenzApps(context: Context, vehicleInfo: VehicleInfo) {
        FamilyAppsActivity.launch(context, vehicleInfo)
    }
}
