/*
 * Declares one suspend call that fetches credit card configuration for a service and merchant
 * using a gpp token, returning the result or an MpayError.
 */
package com.drasazo.android.data.repository

import com.drasazo.android.data.model.CreditCardConfigurationParams
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response

interface IntegrationRepository {

    suspend fun getCreditCardConfigParams(
        gppToken: String,
        serviceId: String,
        merchantId: String
    ): Response<CreditCardConfigurationParams, MpayError>
}
