/*
 * Drives the post-commit payment processing screen: it starts loading the vehicle image when it is
 * built and reports the screen under its own name. It also sends a process-payment tracking event
 * built from a fueling context. That event carries the payment method's tracking name, the pump
 * title, the price with its currency in the default locale, and the user type.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.paymentprocessing

import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.payment.berthapaysdk.fuelling.model.FuelingContext
import com.ixtatia.ris.enterprise.mymap.fueling.data.FuelingVehicleImageProvider
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.util.formatToString
import com.ixtatia.ris.enterprise.mymap.fueling.util.getMethodTypeTrackingValue
import com.ixtatia.ris.enterprise.mymap.fueling.util.getUserTypeTrackingValue
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelAndPayEvents

/**
 * A step of the fuel and pay flow (tracked as postcommit_process_payment): it loads the vehicle's image.
 */
class PostCommitPaymentProcessingViewModel(
    vehicleImageProvider: FuelingVehicleImageProvider,
    screenViewTracker: ScreenViewAnalytics,
) : FuelingFlowViewModel(vehicleImageProvider, screenViewTracker) {

    /**
     * Runs after the base class constructor, so the image provider is already set when the fetch
     * starts.
     */
    init {
        fetchVehicleImage()
    }

    override fun getScreenName(): String = "postcommit_process_payment"

    /**
     * The user type comes from the context's payment asset and company name. A fleet card counts
     * as external B2B even when a company name is set.
     */
    fun trackProcessPayment(fuelingContext: FuelingContext) {
        FuelAndPayEvents.PostCommit.processPayment(
            fuelingContext.paymentAsset.getMethodTypeTrackingValue(),
            fuelingContext.pump.title,
            fuelingContext.price.formatToString(),
            fuelingContext.getUserTypeTrackingValue()
        )
    }
}
