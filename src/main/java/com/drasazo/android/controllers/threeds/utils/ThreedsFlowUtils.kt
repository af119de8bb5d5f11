package com.drasazo.android.controllers.threeds.utils

import android.content.Context
import android.content.res.Resources
import com.google.gson.JsonObject
import java.util.Locale
import java.util.TimeZone

/** The device data that a 3-D Secure 2 check of the issuer needs, and the challenge window size. */
object ThreedsFlowUtils {

    /** The browser and screen information of this device, as the JSON the payment service takes. */
    fun getDeviceInformation(context: Context): String {
        val metrics = context.resources.displayMetrics
        return JsonObject().apply {
            addProperty("acceptHeader", "text/html")
            addProperty("colorDepth", 24)
            addProperty("javaEnabled", false)
            addProperty("javaScriptEnabled", true)
            addProperty("language", Locale.getDefault().toLanguageTag())
            addProperty("screenHeight", metrics.heightPixels)
            addProperty("screenWidth", metrics.widthPixels)
            addProperty("timeZoneOffset", -TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000)
            addProperty("userAgent", System.getProperty("http.agent").orEmpty())
        }.toString()
    }

    /**
     * The EMV 3-D Secure challenge window size that fits the screen: 01 (250x400), 02 (390x400),
     * 03 (500x600), 04 (600x400), or 05 (full screen) when none of them fits.
     */
    fun pickChallengeWindowSize(): String {
        val metrics = Resources.getSystem().displayMetrics
        val width = metrics.widthPixels / metrics.density
        val height = metrics.heightPixels / metrics.density
        return when {
            width >= 600 && height >= 400 -> "04"
            width >= 500 && height >= 600 -> "03"
            width >= 390 && height >= 400 -> "02"
            width >= 250 && height >= 400 -> "01"
            else -> "05"
        }
    }
}
