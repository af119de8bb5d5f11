package mercedesbenz.feature.common.featuretoggling.domain

/**
 * Public launch darkly feature toggling service that should be used. Implementations should be used
 * for actual calls in a certain target Device (Android/Ios)
 */
interface FeatureService {
    /**
     * Retrieves the flag for the given key. The funtion will lazily load the
     * flag.
     *
     * @param key the key of the flag to return
     * @return whether or not the flag is enabled
     */
    fun isToggleEnabled(key: String): Boolean

    /**
     * Retrieves the flag for the given key. The function will lazily load the flag. If it was not
     * yet loaded, it will return the given default value
     *
     * @param key          the key of the flag to return
     * @param defaultValue the default value for the flag
     * @return whether or not the flag is enabled in launchdarkly or the given default value
     */
    fun isToggleEnabled(key: String, defaultValue: Boolean): Boolean

    /**
     * Retrieves the value of the flag for the given key. This will lazily load the flag
     *
     * @param key the key of the flag to return
     * @return the value of the flag
     */
    fun intVariation(key: String): Int

    /**
     * Retrieves the value of the flag for the given key. This will lazily load the flag
     *
     * @param key          the key of the flag to return
     * @param defaultValue the default value in case the flag was not set yet or no connection could
     * be established
     * @return the value of the flag or the given default value in case the flag is not set or no
     * connection was possible yet
     */
    fun intVariation(key: String, defaultValue: Int): Int

    /**
     * Registers a listener for a feature by key. The listener will be notified about changes of
     * the given key.
     *
     * @param key      the key of the feature to be registered
     * @param listener the listener
     */
    fun registerFeatureListener(key: String, listener: OnFeatureChangedListener)

    /**
     * Retrieves the typed variation for the provided key
     *
     * @param key the key to the variation
     * @param cls the class the variation is converted to
     * @return the value of the variation
     */
    fun <T> typedVariation(key: String, cls: Class<T>): T?

    /**
     * Retrieves the typed variation for the provided key
     *
     * @param key          the key to the variation
     * @param defaultValue the default value in case nothing was set in the backend
     * @param cls          the class the variation is converted to
     * @return the value of the variation
     */
    fun <T> typedVariation(key: String, defaultValue: T, cls: Class<T>): T?

    /**
     * Unregisters a listener at the key's feature
     *
     * @param key      the key of the feature
     * @param listener the listener to unregister
     */
    fun unregisterFeatureListener(
        key: String,
        listener: OnFeatureChangedListener
    )

    /**
     * Registers a listener that will be notified about changes of all flags
     *
     * @param listener the listener to register for
     */
    fun registerAllFlagsListener(listener: OnAllFeaturesChangedListener) {}

    /**
     * Unregisters a listener from the notifications about changes of all flags
     *
     * @param listener the listener to stop listening for
     */
    fun unregisterAllFlagsListener(listener: OnAllFeaturesChangedListener) {}

    /**
     * Tracks a metric for the given [eventName] and [metricValue]
     */
    fun trackMetric(eventName: String, metricValue: Double)

    /**
     * Returns a map of all flags, mapped by their feature keys
     */
    fun getAllFlags(): Map<String, Any?>
}
