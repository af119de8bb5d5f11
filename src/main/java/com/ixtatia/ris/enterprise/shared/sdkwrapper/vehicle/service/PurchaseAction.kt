package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.service

/**
 * SDK Wrapper representation of service purchase actions.
 */
enum class PurchaseAction {
    /**
     * No purchase action.
     */
    NONE,

    /**
     * The service is purchased via a deep link.
     */
    DEEPLINK,

    /**
     * The service is purchased via a linkout.
     */
    LINKOUT;

    /**
     * Maps this [PurchaseAction] to the corresponding SDK model enum value.
     *
     * @return the SDK model enum value describing the purchase action [PurchaseAction]
     */
    internal fun mapPurchaseAction() = when (this) {
        // Each constant maps to the SDK constant of the same name. Because the when is exhaustive,
        // a new constant here fails to compile until it is mapped too.
        NONE -> com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.PurchaseAction.NONE
        DEEPLINK -> com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.PurchaseAction.DEEPLINK
        LINKOUT -> com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.PurchaseAction.LINKOUT
    }

}
