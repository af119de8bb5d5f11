/*
 * Describes how a dealer locator is started, as one of three parcelable variants: no vehicle, a
 * given vehicle, or a named custom action with an optional vehicle. Every variant overrides all
 * four shared properties, so code holding the sealed base reads the variant's values and can
 * branch over the variants with an exhaustive when.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Because these properties are open and overridden in each subclass, the values read back never
 * come from the arguments passed up here.
 */
sealed class DealerLocatorUseCase(
    open val isRegistration: Boolean,
    open val dealerRole: DealerRole? = null,
    open val newGarageFlow: Boolean = false,
    open val dealerDetails: VehicleDealer? = null,
) : Parcelable {
    /**
     * Parcelize writes the primary-constructor properties, so every field here survives
     * parcelling.
     */
    @Parcelize
    data class Default(
        override val isRegistration: Boolean,
        override val dealerRole: DealerRole? = null,
        override val newGarageFlow: Boolean = false,
        override val dealerDetails: VehicleDealer? = null,
    ) : DealerLocatorUseCase(
        isRegistration = isRegistration,
        dealerRole = dealerRole,
        newGarageFlow = newGarageFlow,
    )

    @Parcelize
    data class WithVehicle(
        val finOrVin: String,
        override val isRegistration: Boolean,
        override val dealerRole: DealerRole? = null,
        override val newGarageFlow: Boolean = false,
        override val dealerDetails: VehicleDealer? = null,
    ) : DealerLocatorUseCase(
        isRegistration = isRegistration,
        dealerRole = dealerRole,
        newGarageFlow = newGarageFlow,
    )

    /**
     * Unlike WithVehicle, finOrVin is nullable here and defaults to null.
     */
    @Parcelize
    data class Custom(
        val actionName: String,
        val finOrVin: String? = null,
        override val isRegistration: Boolean,
        override val dealerRole: DealerRole? = null,
        override val newGarageFlow: Boolean = false,
        override val dealerDetails: VehicleDealer? = null,
    ) : DealerLocatorUseCase(
        isRegistration = isRegistration,
        dealerRole = dealerRole,
        newGarageFlow = newGarageFlow,
    )
}
