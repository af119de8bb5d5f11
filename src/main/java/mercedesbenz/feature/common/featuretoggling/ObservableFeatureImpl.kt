/*
 * Wraps one feature key as an observable value backed by a FeatureService. Each read of value goes
 * to the service through get() or getWithDefault(), chosen by the DefaultValueStrategy, and Flag
 * and TypedVariation implement those reads for booleans and typed variations. observe keeps a
 * single callback and registers this object as the key's listener once. onFeatureChanged and
 * refresh re-read the value for that callback, while dispose clears it and unregisters.
 */
package mercedesbenz.feature.common.featuretoggling

import mercedesbenz.feature.common.featuretoggling.domain.DefaultValueStrategy
import mercedesbenz.feature.common.featuretoggling.domain.FeatureService
import mercedesbenz.feature.common.featuretoggling.domain.ObservableFeature
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

/**
 * The private constructor limits subclasses to the nested classes below.
 */
abstract class ObservableFeatureImpl<T> private constructor(
    protected val key: String,
    protected val featureService: FeatureService,
    private val defaultStrategy: DefaultValueStrategy<T>
) : ObservableFeature<T>, OnFeatureChangedListener {

    /**
     * At most one observer is held, and a later observe replaces it. While this is null, changes
     * and refresh have no effect.
     */
    private var callback: ((T) -> Unit)? = null
    /**
     * Stops a repeated observe from registering this listener with the service twice.
     */
    private var registered: Boolean = false

    /**
     * The value is not cached: every read queries the service again.
     */
    override val value: T
        get() = getValueForDefault()

    override fun observe(notifyInitial: Boolean, callback: (T) -> Unit) {
        this.callback = callback
        if (!registered) {
            featureService.registerFeatureListener(key, this)
            registered = true
        }
        // Notifying after registration means a change arriving just after this read still reaches
        // the callback.
        if (notifyInitial) {
            callback(this.value)
        }
    }

    override fun refresh() {
        this.callback?.invoke(
            this.value
        )
    }

    override fun dispose() {
        this.callback = null
        featureService.unregisterFeatureListener(key, this)
        // Reset so that a later observe registers again.
        registered = false
    }

    override fun onFeatureChanged(key: String) {
        // Calls for any other key are ignored.
        if (key == this.key) {
            this.callback?.invoke(
                this.value
            )
        }
    }

    /**
     * The Value strategy passes its fixed default to the service. The FeatureDefaults strategy
     * relies on defaults already registered with the service, such as those from
     * initFeatureToggleService.
     */
    private fun getValueForDefault(): T = when (defaultStrategy) {
        is DefaultValueStrategy.Value -> {
            getWithDefault(defaultStrategy.value)
        }
        is DefaultValueStrategy.FeatureDefaults -> {
            get()
        }
    }

    /**
     * Returns the current value of the feature when a default value is available.
     *
     * @return Typed value of the feature.
     */
    protected abstract fun get(): T

    /**
     * Returns the current value of the feature with custom default value provided
     *
     * @return Typed value of the feature.
     */
    protected abstract fun getWithDefault(defaultValue: T): T

    internal class Flag(
        key: String,
        featureService: FeatureService,
        defaultValue: DefaultValueStrategy<Boolean>
    ) : ObservableFeatureImpl<Boolean>(key, featureService, defaultValue) {
        override fun getWithDefault(defaultValue: Boolean) =
            featureService.isToggleEnabled(key, defaultValue)

        override fun get() = featureService.isToggleEnabled(key)
    }

    internal class TypedVariation<T>(
        key: String,
        featureService: FeatureService,
        defaultValue: DefaultValueStrategy<T>,
        private val cls: Class<T>
    ) : ObservableFeatureImpl<T>(key, featureService, defaultValue) {
        /**
         * The cast to T is unchecked under erasure, so if typedVariation returns something other
         * than a cls instance, a ClassCastException appears where the value is used, not here.
         */
        @Suppress("UNCHECKED_CAST")
        override fun getWithDefault(defaultValue: T) =
            featureService.typedVariation(key, defaultValue, cls) as T

        @Suppress("UNCHECKED_CAST")
        override fun get() = featureService.typedVariation(key, cls) as T
    }
}
