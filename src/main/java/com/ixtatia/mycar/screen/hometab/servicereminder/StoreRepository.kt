package com.ixtatia.mycar.screen.hometab.servicereminder

import com.ixtatia.mycar.common.RetrofitClientService
import com.ixtatia.mycar.shared.error.InvalidTokenError
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResultRelax
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class StoreRepository(val myCarProvider: MyCarProvider) {

    /**
     * Call API Service to fetch store url.
     *
     * @param referer : Home / Menu
     * @param extras : Additional request params merged into the store url params, or null.
     *
     * @return the store url exchange data, or an error result
     */

    suspend fun fetchStoreUrl(referer: StoreUrlRequestParams.Referer, extras: HashMap<String, String>? = null): MBResultRelax<ServiceExpirationReminderExchangeData> {
        // Any exception from the token refresh or the network call is returned as an Error result
        // instead of reaching the caller.
        return try {
            // Extras are merged last, so an extra keyed vin, ciamToken or referer replaces the
            // built value. A token failure becomes an InvalidTokenError carrying the original
            // message.
            fetchParams(success = { ciamToken ->

                var urlParams = StoreUrlRequestParams(
                    vin = myCarProvider.selectedFinOrVin,
                    ciamToken = ciamToken,
                    referer = referer
                ).toMap()

                extras?.run { urlParams += this }

                RetrofitClientService
                    .serviceExpirationReminderService()
                    .fetchStoreUrl(urlParams)
                    .result

            }, error = {
                MBResultRelax.Error(InvalidTokenError(it.message))
            })
        } catch (e: Exception) {
            MBResultRelax.Error(e)
        }
    }

    /**
     *  Fetch a refreshed token and pass it to [success], or pass the failure to [error]
     *  @param success,error
     */
    suspend fun fetchParams(success: suspend (String) -> MBResultRelax<ServiceExpirationReminderExchangeData>, error: (Throwable) -> MBResultRelax<ServiceExpirationReminderExchangeData>): MBResultRelax<ServiceExpirationReminderExchangeData> {
        // A fresh token is requested on every call. Failures are logged here and handed to error,
        // whose result is returned unchanged.
        return when (val result = IngressRepository.getRefreshedToken()) {
            is MBResult.Success -> {
                val token = result.data.token
                success(token)
            }
            is MBResult.Error -> {
                MyStarLogger.e("Store fetch token Error : ${result.exception.message}")
                error(result.exception)
            }
        }
    }
}
