/*
 * Implements the digital-extras navigation contract as a stateless singleton that forwards each
 * request to MBServiceActivation, DigitalExtrasBridgeActivity or LegalActivity. The open methods
 * start activities themselves from the given context. The get methods only build intents, so
 * callers can launch them in their own way, for example for a result.
 */
package com.ixtatia.mbappfamily.featuremodulebridges.digitalextras

import android.content.Context
import android.content.Intent

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service

import mercedesbenz.feature.common.bridge.digitalextras.DigitalExtrasNavigator
import mercedesbenz.feature.digitalextras.serviceactivation.MBServiceActivation
import mercedesbenz.feature.legal.legal.LegalActivity

internal object DigitalExtrasNavigatorImpl : DigitalExtrasNavigator {

    override fun openDigitalExtrasActivationActivity(
        context: Context,
        vehicleInfo: VehicleInfo,
        readOnly: Boolean
    ) {
        // A read-only request starts the read-only service-group flow. The early return stops the
        // editable flow from also being started.
        if (readOnly) {
            MBServiceActivation.startServiceGroupsReadOnly(
                context,
                vehicleInfo
            )
            return
        }
        MBServiceActivation.startServiceGroups(context, vehicleInfo)
    }

    override fun openFulfillPrerequisiteActivity(
        context: Context,
        vehicleInfo: VehicleInfo
    ) {
        // The prerequisite flow goes through the bridge activity, which reads the VehicleInfo from
        // the intent extras and shows the prerequisite fragment.
        context.startActivity(
            DigitalExtrasBridgeActivity.getStartIntent(
                context,
                vehicleInfo
            )
        )
    }

    override fun getServiceDetailsIntent(
        context: Context,
        vehicleInfo: VehicleInfo,
        service: Service
    ): Intent = MBServiceActivation.getServiceDetailsIntent(context, vehicleInfo, service)

    /**
     * activateAllServices is passed through unchanged. This method only builds the intent and
     * starts nothing.
     */
    override fun getServiceGroupsIntent(
        context: Context,
        vehicleInfo: VehicleInfo,
        activateAllServices: Boolean
    ): Intent = MBServiceActivation.getServiceGroupsIntent(context, vehicleInfo, activateAllServices)

    override fun openLegal(context: Context) = LegalActivity.start(context)
}
