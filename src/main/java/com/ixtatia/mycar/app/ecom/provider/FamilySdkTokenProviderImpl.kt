package com.ixtatia.mycar.app.ecom.provider

import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.sdk.ecommerce.network.auth.FamilySdkTokenProvider
import com.ixtatia.sdk.ecommerce.network.exceptions.NoTokenException

/**
 * The signed-in user's refreshed token of the app family's sign-in; without one, the shop's NoTokenException.
 */
class FamilySdkTokenProviderImpl : FamilySdkTokenProvider {
    override suspend fun getFamilySdkToken(): String =
        when (val result = IngressRepository.getRefreshedToken()) {
            is MBResult.Success -> result.data.token
            is MBResult.Error -> throw NoTokenException(result.exception.message)
        }
}
