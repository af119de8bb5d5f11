/*
 * Serves the asset link by passing BaseService members through to a given instance and wrapping
 * the API call in loadSimpleData, which yields an Either.
 */
package com.ixtatia.sdk.ecommerce.network.services.asset

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.provider.ServiceLayerProvider
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.network.services.BaseService

internal class CpasAssetServiceImpl(
    override val serviceLayerProvider: ServiceLayerProvider,
    baseService: BaseService
) : CpasAssetService, BaseService by baseService {

    override suspend fun getAsctLink(): Either<String?, EcomClientFailure> = loadSimpleData {
        // A null account locale is sent as an empty string.
        api.getAsctLink(getAccountLocale() ?: "")
    }
}
