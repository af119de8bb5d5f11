package com.ixtatia.mystar.chargingstationsapi.generated.tariffs_v2.apis

import com.ixtatia.mystar.chargingstationsapi.generated.tariffs_v2.models.ApiPersonalTariffParsedRequestSOV3
import com.ixtatia.mystar.chargingstationsapi.generated.tariffs_v2.models.ApiPersonalTariffParsedResponseV3
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit service of the charging tariff backend: the user's personal tariffs of EVSEs, parsed into the rows an
 * output format shows.
 */
interface TariffApi {
    @POST("v3/tariffs/personal/parsed")
    suspend fun getParsedPersonalTariffByVinV3(
        @Header("x-mercedes-ris-workaround") xMercedesRisWorkaround: String? = null,
        @Body body: ApiPersonalTariffParsedRequestSOV3
    ): Response<ApiPersonalTariffParsedResponseV3>
}
