package mercedesbenz.feature.common.featuretoggling

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.launchdarkly.sdk.LDValue
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.feature.common.featuretoggling.config.LaunchDarklyStage
import mercedesbenz.feature.common.featuretoggling.config.UserContext
import mercedesbenz.feature.common.featuretoggling.tracking.FeatureToggleTrackingEvent
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet
import com.google.gson.JsonParseException
import mercedesbenz.feature.common.featuretoggling.domain.LDError
import mercedesbenz.feature.common.featuretoggling.domain.OnAllFeaturesChangedListener

/**
 * The remote feature toggle service (LaunchDarkly's role): the flag values of the environment for
 * the current user, loaded from the flag server at [baseUrl]; registered defaults apply to flags
 * it does not send. LaunchDarkly's Android client is not available here, so the flags are read
 * over the flag server's plain HTTP interface: GET {baseUrl}{environment}/contexts/{user key}
 * with the user's country and the custom attributes as query parameters, answered with a JSON
 * object of flag values. Without a [baseUrl] no flags are loaded and the defaults apply.
 */
object LaunchDarklyFeatureService : FallbackFeatureService() {

    val LD_ENVIRONMENT_PROD = LaunchDarklyStage("production")
    val LD_ENVIRONMENT_TEST = LaunchDarklyStage("test")

    /**
     * The address of the flag server, ending with a slash; null when none is set up.
     */
    @Volatile
    var baseUrl: String? = null

    private val client = OkHttpClient()
    private val gson = Gson()

    private var environment: LaunchDarklyStage = LD_ENVIRONMENT_TEST
    private var userContext: UserContext = UserContext("DEFAULT_LOGGED_OUT")
    private var customAttributes: Map<String, String> = emptyMap()
    private var flags: Map<String, Any?> = emptyMap()
    private val allFlagsListeners = CopyOnWriteArraySet<OnAllFeaturesChangedListener>()

    override fun registerAllFlagsListener(listener: OnAllFeaturesChangedListener) {
        allFlagsListeners.add(listener)
    }

    override fun unregisterAllFlagsListener(listener: OnAllFeaturesChangedListener) {
        allFlagsListeners.remove(listener)
    }

    override fun valueOf(key: String): Any? = if (flags.containsKey(key)) flags[key] else super.valueOf(key)

    override fun hasValue(key: String): Boolean = flags.containsKey(key) || super.hasValue(key)

    /** The registered defaults, and the loaded flags as LaunchDarkly's client hands them: each value an LDValue. */
    override fun getAllFlags(): Map<String, Any?> = super.getAllFlags() + flags.mapValues { LDValue.parse(gson.toJson(it.value)) }

    fun init(
        app: Application,
        userContext: UserContext,
        customAttributes: Map<String, String>,
        endpoint: Endpoint,
        sdkVersion: String,
        environment: LaunchDarklyStage,
        secondaryEnvironments: List<LaunchDarklyStage>
    ) {
        this.environment = environment
        this.customAttributes = customAttributes
        this.userContext = userContext
        // As LaunchDarkly's client on a first start: the flags come from the network after the app has registered its
        // listeners, so the first load's change callbacks go to those registered by then (on the main thread).
        Thread { load(tellLater = true) }.apply { start() }.join()
    }

    override fun swapUserContext(userContext: UserContext): AsyncResult<String, ResponseError<out RequestError>> {
        this.userContext = userContext
        return load()
    }

    override fun updateCustomAttributes(customAttributes: Map<String, String>): AsyncResult<String, ResponseError<out RequestError>> {
        this.customAttributes = customAttributes
        return load()
    }

    /**
     * Loads the flags of the current user and tells the listeners of each flag whose value changed, and those of all flags
     * (with [tellLater], once the main thread has done what it is doing).
     */
    @Synchronized
    private fun load(tellLater: Boolean = false): AsyncResult<String, ResponseError<out RequestError>> {
        val base = baseUrl ?: return AsyncResult.Success(userContext.key)
        val url = "$base${environment.name}/contexts/${userContext.key}".toHttpUrl().newBuilder().apply {
            userContext.country?.let { addQueryParameter("country", it) }
            customAttributes.forEach { (name, value) -> addQueryParameter(name, value) }
        }.build()
        val loaded: Map<String, Any?> = try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) {
                    MBTrackingService.trackEvent(FeatureToggleTrackingEvent.LaunchDarklyIdentificationFailedEvent)
                    return AsyncResult.Error(ResponseError.httpError(response.code, response.message))
                }
                try {
                    gson.fromJson<Map<String, Any?>>(response.body?.string().orEmpty(), object : TypeToken<Map<String, Any?>>() {}.type)
                } catch (e: JsonParseException) {
                    throw IOException(e)
                } ?: emptyMap()
            }
        } catch (e: IOException) {
            MBLoggerKit.e("Feature flags not loaded, the defaults apply.", throwable = e)
            MBTrackingService.trackEvent(FeatureToggleTrackingEvent.LaunchDarklyFlagsNotLoadedEventWithFailure(e.toString(), false))
            return AsyncResult.Error(ResponseError.requestError(LDError(e)))
        }
        val changed = (flags.keys + loaded.keys).filter { flags[it] != loaded[it] }
        flags = loaded
        val tell = {
            changed.forEach { key -> listeners[key]?.toList()?.forEach { it.onFeatureChanged(key) } }
            if (changed.isNotEmpty()) allFlagsListeners.toList().forEach { it.onFeaturesChanged(changed) }
        }
        if (tellLater) Handler(Looper.getMainLooper()).post(tell) else tell()
        return AsyncResult.Success(userContext.key)
    }
}
