/*
 * Keeps a list of feature-flag subscriptions that matches what a subclass declares in getFeatures.
 * startObserving rebuilds the list from scratch: it wires each Flag's callback to an observable
 * boolean from the FeatureService and then refreshes it. stopObserving disposes the subscriptions,
 * and refreshAll refreshes the current set.
 */
package mercedesbenz.feature.common.business.implementation

import mercedesbenz.feature.common.featuretoggling.domain.FeatureService
import mercedesbenz.feature.common.featuretoggling.domain.ObservableFeature
import mercedesbenz.feature.common.featuretoggling.extensions.observableBoolean

abstract class BaseFeatureServiceInteractor(private val featureService: FeatureService) {

    private val observableFeatures = mutableListOf<ObservableFeature<*>>()

    sealed class Feature<T>(val key: String, val callback: (T) -> Unit) {
        class Flag(key: String, callback: (Boolean) -> Unit) : Feature<Boolean>(key, callback)
    }

    protected abstract fun getFeatures(): List<Feature<*>>

    protected fun getFeatureService(): FeatureService {
        return featureService
    }

    protected fun startObserving() {
        // Disposing and clearing first means a repeated call replaces the subscriptions instead of
        // duplicating them.
        observableFeatures.forEach { it.dispose() }
        observableFeatures.clear()
        observableFeatures.addAll(getFeatures().map { it.toObservableFeature(featureService) })
        // Refresh runs only after every callback has been attached in toObservableFeature.
        observableFeatures.forEach { it.refresh() }
    }

    protected fun stopObserving() {
        observableFeatures.forEach { it.dispose() }
        observableFeatures.clear()
    }

    protected fun refreshAll() {
        observableFeatures.forEach { it.refresh() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Feature<T>.toObservableFeature(featureService: FeatureService):
            ObservableFeature<Boolean> {
        // The when covers the sealed Feature type with no else branch, so a new subclass needs a
        // branch here. The unchecked cast lets a Boolean callback be registered as one that takes
        // Boolean?.
        return when (this) {
            is Feature.Flag -> {
                val observableFeature = featureService.observableBoolean(key)
                observableFeature.observe(callback = callback as Function1<Boolean?, Unit>)
                observableFeature
            }
        }
    }
}
