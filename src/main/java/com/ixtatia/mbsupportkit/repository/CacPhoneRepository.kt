package com.ixtatia.mbsupportkit.repository

import android.content.Context
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbsupportkit.common.CompassDto
import com.ixtatia.mbsupportkit.common.LocalizedPhoneNumber
import com.ixtatia.mbsupportkit.common.SupportPhoneNumberHelper
import com.ixtatia.mbsupportkit.network.SupportApiService
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.branovex.mbuidesignkit.utils.BreakingChangePlanned
import java.io.IOException
import java.util.Collections

/**
 * Remote phone data goes through supportApiService. The fallback numbers come from a JSON file in
 * the app assets, which is why a Context is held.
 */
class CacPhoneRepository(private val supportApiService: SupportApiService, private val context: Context) : CacPhoneService {

    /**
     * Method to fetch the phone numbers
     * @param  locale -> locale of the phone numbers
     * @param  appKey -> key of the app
     * @param  callback -> containing success and failure messages
     */
    @BreakingChangePlanned(message = "supportApiService will be migrated to supportApiService2 with MIC. Please use supportApiService2 instead.")
    override suspend fun fetchCacPhoneNumber(
        locale: String,
        appKey: String,
        callback: DataServiceCallback<String, Unit>
    ) {
        supportApiService.fetchPhoneNumbers(
            locale,
            appKey,
            CallPhoneNumberUSPCallback(callback)
        )
    }

    /**
     * Method to send call data
     * @param  jwtToken -> token containing the claims
     * @param  compassDto -> the call data
     * @param  callback -> containing success and failure messages
     */
    override suspend fun sendCacCallData(
        jwtToken: String,
        compassDto: CompassDto,
        callback: DataServiceCallback<Boolean, Unit>
    ) {
        supportApiService.sendCACCallData(
            jwtToken,
            compassDto,
            SendCompassDataUSPCallback(callback)
        )
    }

    /**
     * Method to Fetch CAC phone number for a region based on the phoneNumbers JSON file in the assets
     * @param appKey App Key used to determine the phone numbers file
     * @return Map with locale and CAC phone number
     */
    override fun getDefaultPhoneNumbers(appKey: String): Map<String, String> {
        // The file name depends on appKey, so each app reads its own list. A missing file raises
        // IOException and ends in the empty-map branch.
        val phoneNumbersFileName = SupportPhoneNumberHelper.phoneNumberFileForApp(appKey)
        return try {
            val json: String = context.assets.open(phoneNumbersFileName).bufferedReader().use { it.readText() }
            val listType = object : TypeToken<List<LocalizedPhoneNumber>>() {}.type
            // Entries become locale to phoneNumber pairs. If a locale appears twice, toMap keeps
            // the later entry. For example, two "de_DE" entries give one key holding the second
            // number.
            Gson().fromJson<List<LocalizedPhoneNumber>>(json, listType).map { it.locale to it.phoneNumber }.toMap()
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            MBLoggerKit.d("Failed to load default phone numbers: ${ioe.localizedMessage}", tag = "rssm")
            Collections.emptyMap()
        } catch (jse: JsonSyntaxException) {
            jse.printStackTrace()
            MBLoggerKit.d("Failed to load default phone numbers: ${jse.localizedMessage}", tag = "rssm")
            Collections.emptyMap()
        }
    }
}
