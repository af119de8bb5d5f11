/*
 * Converts the generated API configuration model into the domain configuration. Seller details are
 * copied one to one, and the address is reshaped: the API's zip becomes postalCode, while country
 * code, country name and district are left null. The management list is passed through as it is,
 * unlike the default factory, which has to split a single string.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.domain.configuration

import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashingAddress
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models.ApiConfiguration

internal class WashAndPayConfigurationMapper {

    fun mapToDomain(data: ApiConfiguration): WashAndPayConfiguration {
        val info = data.seller.info

        val address = WashingAddress(
            info.address.city,
            null,
            null,
            null,
            info.address.houseNumber,
            info.address.zip,
            info.address.street
        )
        val sellerInfo = WashAndPaySellerInfo(
            info.companyName,
            address,
            info.tel,
            info.email,
            info.registrationPlace,
            info.registrationNumber,
            info.vatId,
            info.management,
            info.disclaimer
        )
        // The terms link comes from the seller's legal documents, which sit next to the info
        // block.
        val legalDocuments = WashAndPayLegalDocuments(data.seller.legalDocuments.termsAndConditionsUrl)
        return WashAndPayConfiguration(sellerInfo, legalDocuments)
    }
}
