/*
 * Declares the navigation targets a universal deep link can open: service groups and service
 * details for a vehicle, vehicle assignment, connect terms of use, device login, vehicle user
 * management and the user PIN screen. Each method receives a Context for the implementer to start
 * the screen from.
 */
package mercedesbenz.feature.common.universallinks

import android.content.Context

import com.ixtatia.mbmobilesdk.interactor.devicelogin.model.UserAuthVariation
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service

interface UniversalDeepLinkNavigator {
    fun startServiceGroups(context: Context, vehicleInfo: VehicleInfo, activateAllServices: Boolean)
    fun startServiceDetails(context: Context, vehicleInfo: VehicleInfo, service: Service)
    /**
     * Carries finOrVin and url as strings, plus whether this is the initial assignment and the
     * country code.
     */
    fun startVehicleAssignment(
        context: Context,
        finOrVin: String,
        url: String,
        isInitialAssignment: Boolean,
        countryCode: String
    )

    fun startConnectTermsOfUseActivity(context: Context)
    fun startDeviceLoginActivity(
        context: Context,
        userCode: String,
        variation: UserAuthVariation
    )

    fun startVehicleUserManagementActivity(context: Context, vin: String)
    fun startUserPinActivity(context: Context)
}
