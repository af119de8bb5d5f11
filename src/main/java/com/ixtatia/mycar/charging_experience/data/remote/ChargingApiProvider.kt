package com.ixtatia.mycar.charging_experience.data.remote

import android.content.Context
import com.ixtatia.mycar.wallbox.network.WallboxApiCreator
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds a charging backend API of type [restClass] on the wallbox APIs' HTTP client and date
 * parsing, with the user's token added by [TokenInterceptor].
 */
class ChargingApiProvider : WallboxApiCreator() {
    fun <T> provideApi(baseUrl: String, tokenInterceptor: TokenInterceptor, context: Context, restClass: Class<T>): T =
        Retrofit.Builder()
            .client(getHttpClient(context).newBuilder().addInterceptor(tokenInterceptor).build())
            .addConverterFactory(GsonConverterFactory.create(withZonedDateTimeParser()))
            .baseUrl(baseUrl)
            .build()
            .create(restClass)
}
