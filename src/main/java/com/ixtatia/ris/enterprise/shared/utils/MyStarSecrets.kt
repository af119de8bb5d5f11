package com.ixtatia.ris.enterprise.shared.utils

import android.util.Base64
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.secrets.BuildConfigSecret
import kotlin.experimental.xor
import okio.ByteString.Companion.decodeBase64

@Suppress("MemberVisibilityCanBePrivate")
object MyStarSecrets {

    private const val TAG = "MyStarSecrets"
    private var salt = Base64.decode(BuildConfigSecret.get(), 0)

    val adjustToken: String
        get() = decrypt("")

    val sdkInboxTest: String
        get() = decrypt("")

    val sdkInboxProd: String
        get() = decrypt("")

    val fuelingCorpFleetPaymentToken: String
        get() = decrypt("")

    val myStarCliendIdTest: String
        get() = decrypt("")

    val myStarCliendIdProd: String
        get() = decrypt("")

    val pushApiKey: String
        get() = decrypt("")

    val pushApplication: String
        get() = decrypt("")

    val pushProject: String
        get() = decrypt("")

    val oneApiProdClientId: String
        get() = decrypt("")

    val oneApiProdClientSecret: String
        get() = decrypt("")

    val oneApiNonProdClientId: String
        get() = decrypt("")

    val oneApiNonProdClientSecret: String
        get() = decrypt("")

    val appliveryToken: String
        get() = decrypt("")

    /**
     * Decrypt the build config field which was encrypted with using an xor on the bytes.
     * @param data  string to be decoded using xor
     */
    private fun decrypt(data: String): String = try {
        data
            .decodeBase64()
            ?.toByteArray()
            ?.mapIndexed { index, byte -> byte xor (salt[index % salt.size]) }
            ?.toByteArray()
            ?.decodeToString()
            ?: ""
    } catch (e: Exception) {
        MyStarLogger.d("Error on decrypting build config field", TAG)
        ""
    }

    object Map {
        val hereMapsExploreAccessId: String
            get() = decrypt("")

        val hereMapsExploreAppId: String
            get() = decrypt("")

        val hereMapExploreSecretKey: String
            get() = decrypt("")

        val hereMapsExploreAppToken: String
            get() = decrypt("")

        val googleMapsLicenseKey: String
            get() = decrypt("")

        val googleMapsSigningKey: String
            get() = decrypt("")
    }
}
