/*
 * Turns each deep-link target into an activity launch. Every method asks one of the navigators
 * held on MBFeatureCommon for an Intent and passes it straight to context.startActivity. No state
 * is kept here, so the methods are independent and may be called in any order.
 */
package mercedesbenz.feature.misc.universaldeeplink.navigation

import android.content.Context

import com.ixtatia.mbmobilesdk.interactor.devicelogin.model.UserAuthVariation
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service

import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.legal.tou.AgreementActivityType
import mercedesbenz.feature.common.universallinks.UniversalDeepLinkNavigator
import mercedesbenz.feature.common.user.pin.PinCategory

class UniversalDeepLinkNavigatorImpl : UniversalDeepLinkNavigator {
    /**
     * Returns Unit, as startActivity does, and forwards the vehicle and service unchanged.
     */
    override fun startServiceDetails(context: Context, vehicleInfo: VehicleInfo, service: Service) =
        context.startActivity(MBFeatureCommon.externalDigitalExtrasNavigator.getServiceDetailsIntent(context, vehicleInfo, service))

    override fun startServiceGroups(context: Context, vehicleInfo: VehicleInfo, activateAllServices: Boolean) =
        context.startActivity(MBFeatureCommon.externalDigitalExtrasNavigator.getServiceGroupsIntent(context, vehicleInfo, activateAllServices))

    /**
     * Only the VIN comes from the link, and the trailing true is the same on every call.
     */
    override fun startVehicleUserManagementActivity(context: Context, vin: String) =
        context.startActivity(MBFeatureCommon.externalUserManagementNavigator.getVehicleUserManagementActivityIntent(context, vin, true))

    /**
     * Nothing from the link is passed on: the PIN screen always opens with the CHANGE category and
     * a fixed true.
     */
    override fun startUserPinActivity(context: Context) =
        context.startActivity(MBFeatureCommon.externalUserPinNavigator.getUserPinActivityIntent(context, PinCategory.CHANGE, true))

    override fun startDeviceLoginActivity(context: Context, userCode: String, variation: UserAuthVariation) =
        context.startActivity(MBFeatureCommon.externalLoginNavigator.getDeviceLoginActivityIntent(context, userCode, variation))

    /**
     * Always opens the agreements screen for the CODO agreement type.
     */
    override fun startConnectTermsOfUseActivity(context: Context) =
        context.startActivity(MBFeatureCommon.externalLegalNavigator.getAgreementsActivity(context, AgreementActivityType.CODO))

    /**
     * finOrVin, url and countryCode are all Strings, so swapping them would still compile; keep
     * them in the factory's order.
     */
    override fun startVehicleAssignment(context: Context, finOrVin: String, url: String, isInitialAssignment: Boolean, countryCode: String) =
        context.startActivity(MBFeatureCommon.externalAssignVehicleNavigator.getAssignVehicleActivityIntent(context, finOrVin, url, isInitialAssignment, countryCode))

}
