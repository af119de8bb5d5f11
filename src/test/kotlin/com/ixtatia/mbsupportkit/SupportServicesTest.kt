/*
 * Builds the kit's SupportApi with Retrofit over an OkHttp client that carries the kit's
 * ConnectivityInterceptor. The client points at a local backend that a fresh test instance starts
 * and tearDown stops. Connectivity is set through shadowed network capabilities each time a client
 * is built, and calls go through PhoneRequestExecutor, whose Success or Error result is checked.
 * The production log store LogMessageDBImpl is tested on its own over an in-memory Room database.
 */
package com.ixtatia.mbsupportkit

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.ixtatia.mbsupportkit.network.SupportApi
import com.ixtatia.mbsupportkit.network.error.ConnectivityResponseError
import com.ixtatia.mbsupportkit.network.error.HttpResponseError
import com.ixtatia.mbsupportkit.network.executor.PhoneRequestExecutor
import com.ixtatia.mbsupportkit.network.executor.RequestResult
import com.ixtatia.mbsupportkit.network.interceptor.ConnectivityInterceptor
import com.ixtatia.mbsupportkit.productionlogger.strategy.db.Database
import com.ixtatia.mbsupportkit.productionlogger.strategy.db.LogMessageDBImpl
import com.ixtatia.mbsupportkit.productionlogger.strategy.db.model.ProductionLogMessage
import com.ixtatia.stubs.backend.LocalBackend
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The support kit's services that are in the build: the backend calls through the kit's request executor against
 * the local support backend, and the production log database.
 */
@RunWith(RobolectricTestRunner::class)
class SupportServicesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = LocalBackend().start()

    @After
    fun tearDown() = backend.stop()

    /**
     * Sets connectivity before building, so the interceptor sees the state of this call; online =
     * false leaves out the INTERNET capability.
     */
    private fun supportApi(online: Boolean = true): SupportApi {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        return Retrofit.Builder()
            .client(OkHttpClient.Builder().addInterceptor(ConnectivityInterceptor(manager)).build())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(backend.url("/"))
            .build()
            .create(SupportApi::class.java)
    }

    @Test
    fun `the support number of a country comes from the backend, an unknown country is a not found error`() = runBlocking {
        // Only DE has a number on the backend, so FR below takes the not-found path.
        backend.support.phoneNumbers["DE"] = "+49 800 1234567"
        val api = supportApi()

        val found = PhoneRequestExecutor().call { api.fetchPhoneNumbersV2("DE") }
        assertEquals("+49 800 1234567", (found as RequestResult.Success).body.phoneNumber)

        val missing = PhoneRequestExecutor().call { api.fetchPhoneNumbersV2("FR") }
        // A not-found answer arrives as HttpResponseError.NotFound, carrying the backend's error
        // message for the missing country.
        val error = (missing as RequestResult.Error).responseError as HttpResponseError.NotFound
        assertEquals("No number for FR", error.error?.errorMessage)
    }

    @Test
    fun `without a connection a call fails as a connectivity error`() = runBlocking {
        // The API is built offline inside the call, so the interceptor refuses the request and the
        // executor returns a connectivity error.
        val result = PhoneRequestExecutor().call { supportApi(online = false).fetchPhoneNumbersV2("DE") }
        assertTrue((result as RequestResult.Error).responseError is ConnectivityResponseError)
    }

    @Test
    fun `production logs are written to the kit's database and read back without their row ids`() = runBlocking {
        // In-memory, so every run starts empty; it is closed at the end.
        val database = Room.inMemoryDatabaseBuilder(context, Database::class.java).build()
        val logs = LogMessageDBImpl(database)
        val now = Instant.now()
        // Four days old, so it falls outside the three-day window that the cleanup keeps.
        logs.insertLog(log(now.minus(4, ChronoUnit.DAYS), "old"))
        logs.insertLog(log(now, "new", mapOf("sid" to "session-1")))
        assertEquals(2, logs.getTotalCount())

        val json = JSONArray(logs.getLogsJson())
        assertEquals(2, json.length())
        // Index 1 is the log inserted second, the one with keys; each element is parsed back into
        // an object.
        val newest = org.json.JSONObject(json.getString(1))
        // The row id is dropped from the JSON, while the keys map is kept.
        assertFalse(newest.has("id"))
        assertEquals("session-1", newest.getJSONObject("keys").getString("sid"))

        // Only the four-day-old row is removed, which leaves just "new".
        logs.deleteRecordsOlderThanThreeDays()
        assertEquals(listOf("new"), logs.getAll().map { it.message })
        database.close()
    }

    /**
     * Timestamps are cut to milliseconds before formatting, so the stored string has at most three
     * fraction digits.
     */
    private fun log(at: Instant, message: String, keys: Map<String, String>? = null) = ProductionLogMessage(
        timestamp = at.truncatedTo(ChronoUnit.MILLIS).toString(),
        service = "rssm",
        message = message,
        level = "PRODUCTION",
        eventId = "rssm-0001",
        keys = keys
    )
}
