/*
 * An OkHttp interceptor that adds a User-Agent header, built fresh for each request. Country and
 * environment are taken from providers once. The vehicle is read on every call, and its model and
 * segment are added only when it is a known Vehicle.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.interceptor

import com.ixtatia.payment.berthapaysdk.config.FuelConfigProvider
import com.ixtatia.payment.berthapaysdk.di.Client
import com.ixtatia.payment.berthapaysdk.di.UserAgentBuilder
import com.ixtatia.payment.berthapaysdk.di.UserInfoProvider
import com.ixtatia.payment.berthapaysdk.di.VehicleInfo
import com.ixtatia.payment.berthapaysdk.di.VehicleProvider
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal class UserAgentInterceptor(
    private val client: Client,
    fuelConfigProvider: FuelConfigProvider,
    userInfoProvider: UserInfoProvider,
    private val vehicleProvider: VehicleProvider
) : Interceptor {

    /**
     * Country and environment are read at construction, not per request.
     */
    private val userCountry = userInfoProvider.userInfo.value.userCountry.orEmpty()
    private val environment = fuelConfigProvider.environment

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val vehicleInfo = vehicleProvider.vehicleInfo.value
        // A builder is made for each request, so vehicle values never reach later requests or
        // other threads.
        val userAgentBuilder = UserAgentBuilder.defaultClient(
            client = client,
            userCountry = userCountry,
            environment = environment
        )
        // For Unknown, the vehicle keys stay absent because defaultClient skipped its empty model
        // and segment defaults.
        if (vehicleInfo is VehicleInfo.Vehicle) {
            userAgentBuilder
                .addParameter("vehicle_model", vehicleInfo.model)
                .addParameter("vehicle_segment", vehicleInfo.segment)
        }

        // The request is rebuilt with a copied header set, which leaves the original request
        // unchanged.
        val request = chain.request().newBuilder()
        val headers = chain.request().headers.newBuilder()
        // addUnsafeNonAscii accepts non-ASCII characters left after accent stripping, such as
        // non-Latin letters, which plain add rejects.
        headers.addUnsafeNonAscii("User-Agent", userAgentBuilder.build())
        return chain.proceed(request.headers(headers.build()).build())
    }
}
