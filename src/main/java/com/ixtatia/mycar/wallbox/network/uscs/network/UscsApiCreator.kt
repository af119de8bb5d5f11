/*
 * Builds the Retrofit texts API for the USCS backend. It combines the HTTP client and Gson setup
 * inherited from WallboxApiCreator with the base URL that BaseUrlMapper returns for
 * BackendApi.USCS.
 */
package com.ixtatia.mycar.wallbox.network.uscs.network

import android.content.Context
import com.ixtatia.mycar.wallbox.network.BackendApi
import com.ixtatia.mycar.wallbox.network.BaseUrlMapper
import com.ixtatia.mycar.wallbox.network.WallboxApiCreator
import com.ixtatia.mycar.wallbox.network.uscs.network.apis.TextsApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class UscsApiCreator(
    private var baseUrlMapper: BaseUrlMapper = BaseUrlMapper()
) : WallboxApiCreator() {

    /**
     * This function is used to create a sessions api
     * @param context Context
     * @return TextsApi
     */
    fun createSessionsApiUscs(context: Context): TextsApi {
        // Each call builds a new Retrofit instance. Gson gets the inherited
        // withZonedDateTimeParser() configuration, and the host comes from the constructor's
        // mapper.
        return Retrofit.Builder()
            .client(getHttpClient(context))
            .addConverterFactory(GsonConverterFactory.create(withZonedDateTimeParser()))
            .baseUrl(baseUrlMapper.getBaseUrl(BackendApi.USCS))
            .build()
            .create(TextsApi::class.java)
    }
}
