/*
 * Declares navigation into vehicle service screens. The two getters only build Intents for the
 * caller to launch. The three open methods start their screens directly from the given Context.
 */
package mercedesbenz.feature.common.bridge.digitalextras

import android.content.Context
import android.content.Intent

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service

interface DigitalExtrasNavigator {

    fun getServiceGroupsIntent(context: Context, vehicleInfo: VehicleInfo, activateAllServices: Boolean): Intent

    fun getServiceDetailsIntent(context: Context, vehicleInfo: VehicleInfo, service: Service): Intent

    fun openFulfillPrerequisiteActivity(context: Context, vehicleInfo: VehicleInfo)

    /**
     * Like the other open methods, this returns Unit, so the caller gets no Intent or result back.
     */
    fun openDigitalExtrasActivationActivity(context: Context, vehicleInfo: VehicleInfo, readOnly: Boolean)

    fun openLegal(context: Context)
}
