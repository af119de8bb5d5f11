package mercedesbenz.feature.common.featuretoggling

import com.google.gson.Gson
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import mercedesbenz.feature.common.featuretoggling.config.FeatureDefaults
import mercedesbenz.feature.common.featuretoggling.config.UserContext
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

/**
 * The feature service while feature toggling is off: every feature has the value of the
 * registered defaults, or the default that the caller gives.
 */
open class FallbackFeatureService : ConfigurableFeatureService {

    private val defaults = mutableMapOf<String, Any?>()

    protected val listeners = mutableMapOf<String, MutableSet<OnFeatureChangedListener>>()

    /**
     * The value of [key]: the default registered for it; the service's own values come first in
     * the subclasses.
     */
    protected open fun valueOf(key: String): Any? = defaults[key]

    protected open fun hasValue(key: String): Boolean = defaults.containsKey(key)

    override fun registerFeatureDefaults(defaults: FeatureDefaults) {
        this.defaults.putAll(defaults.defaults)
    }

    override fun clearFeatureDefaults() {
        defaults.clear()
    }

    override fun swapUserContext(userContext: UserContext): AsyncResult<String, ResponseError<out RequestError>> =
        AsyncResult.Success(userContext.key)

    override fun updateCustomAttributes(customAttributes: Map<String, String>): AsyncResult<String, ResponseError<out RequestError>> =
        AsyncResult.Success(customAttributes.toString())

    override fun isToggleEnabled(key: String): Boolean = valueOf(key) as? Boolean ?: false

    override fun isToggleEnabled(key: String, defaultValue: Boolean): Boolean =
        if (hasValue(key)) valueOf(key) as? Boolean ?: defaultValue else defaultValue

    override fun intVariation(key: String): Int = (valueOf(key) as? Number)?.toInt() ?: 0

    override fun intVariation(key: String, defaultValue: Int): Int =
        if (hasValue(key)) (valueOf(key) as? Number)?.toInt() ?: defaultValue else defaultValue

    override fun registerFeatureListener(key: String, listener: OnFeatureChangedListener) {
        listeners.getOrPut(key) { mutableSetOf() }.add(listener)
    }

    override fun unregisterFeatureListener(key: String, listener: OnFeatureChangedListener) {
        listeners[key]?.remove(listener)
    }

    override fun <T> typedVariation(key: String, cls: Class<T>): T? = convert(valueOf(key), cls)

    override fun <T> typedVariation(key: String, defaultValue: T, cls: Class<T>): T? =
        if (hasValue(key)) convert(valueOf(key), cls) ?: defaultValue else defaultValue

    override fun trackMetric(eventName: String, metricValue: Double) = Unit

    override fun getAllFlags(): Map<String, Any?> = defaults.toMap()

    /**
     * A value of the asked type as it is; a JSON text or a structure (map, list) read as that type.
     */
    private fun <T> convert(value: Any?, cls: Class<T>): T? = when {
        value == null -> null
        cls.isInstance(value) -> cls.cast(value)
        value is String -> runCatching { gson.fromJson(value, cls) }.getOrNull()
        else -> runCatching { gson.fromJson(gson.toJsonTree(value), cls) }.getOrNull()
    }

    private companion object {
        val gson = Gson()
    }
}
