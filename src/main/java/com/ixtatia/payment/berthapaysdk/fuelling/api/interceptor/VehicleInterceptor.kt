package com.ixtatia.payment.berthapaysdk.fuelling.api.interceptor

import com.ixtatia.payment.berthapaysdk.di.VehicleInfo
import com.ixtatia.payment.berthapaysdk.di.VehicleProvider
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the vehicle's FIN or VIN, signed with the client's B2B secret, to every request while a
 * vehicle is known; with no vehicle the request goes out unchanged.
 */
internal class VehicleInterceptor(
    private val b2bSecret: String,
    private val vehicleProvider: VehicleProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val vehicle = vehicleProvider.vehicleInfo.value as? VehicleInfo.Vehicle
        if (vehicle == null || request.header(HEADER_FIN_OR_VIN) != null) return chain.proceed(request)
        return chain.proceed(
            request.newBuilder()
                .header(HEADER_FIN_OR_VIN, vehicle.finOrVin)
                .header(HEADER_SIGNATURE, signFinOrVinWithSecret(b2bSecret, vehicle.finOrVin))
                .build()
        )
    }

    companion object {
        const val HEADER_FIN_OR_VIN = "X-Vehicle-FinOrVin"
        const val HEADER_SIGNATURE = "X-Vehicle-Signature"

        /** The HMAC-SHA256 of [finOrVin] keyed with [secret], in lower-case hex. */
        fun signFinOrVinWithSecret(secret: String, finOrVin: String): String {
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(secret.ifEmpty { " " }.toByteArray(), "HmacSHA256"))
            return mac.doFinal(finOrVin.toByteArray()).joinToString("") { "%02x".format(it) }
        }
    }
}
