/*
 * Converts backend license information to the domain model, mapping the purchase action by name
 * and the expiry timestamp to a Date.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.remoteData.mapper.apiToDomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiServiceLicenseInformation
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.PurchaseAction
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceLicenseInformation
import java.util.Date

internal object ApiServiceLicenseInformationMapper : ApiToDomainMapper<ApiServiceLicenseInformation, ServiceLicenseInformation> {
    /**
     * The expiry instant becomes epoch milliseconds for Date, so any precision below a millisecond
     * is dropped; a null expiry stays null.
     */
    override fun mapToDomain(input: ApiServiceLicenseInformation) = ServiceLicenseInformation(
        purchaseAction = when (input.purchaseAction) {
            ApiServiceLicenseInformation.PurchaseAction.NONE -> PurchaseAction.NONE
            ApiServiceLicenseInformation.PurchaseAction.DEEPLINK -> PurchaseAction.DEEPLINK
            ApiServiceLicenseInformation.PurchaseAction.LINKOUT -> PurchaseAction.LINKOUT
            // An absent purchase action stays null instead of becoming NONE.
            null -> null
        },
        storeUrl = input.storeUrl,
        expiryDate = input.expiryDate?.let { Date(it.toInstant().toEpochMilli()) },
        expiresSoon = input.expiresSoon
    )
}
