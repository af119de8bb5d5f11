package com.ixtatia.mbappfamily.featuremodulebridges.accountlinkage

import android.content.Context
import android.content.Intent
import com.ixtatia.mbappfamily.accountlinkage.MBAccountLinkageActivity
import mercedesbenz.feature.common.bridge.accountlinkage.ExternalAccountLinkageNavigator

/**
 * Opens the app family's account linkage for a service of a vehicle.
 */
internal object AccountLinkageNavigatorImpl : ExternalAccountLinkageNavigator {

    override fun getShowForServiceIntent(context: Context, finOrVin: String, serviceId: Int): Intent =
        MBAccountLinkageActivity.getStartIntent(context, finOrVin, null, serviceId, null, null, false)
}
