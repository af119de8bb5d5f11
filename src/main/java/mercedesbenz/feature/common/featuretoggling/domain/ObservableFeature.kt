package mercedesbenz.feature.common.featuretoggling.domain

/**
 * Class that should be returned when creating observable feature variations from the
 * launch darkly instance. Holds functionality to interact with the feature and listen
 * for changes.
 */
interface ObservableFeature<T> {

    /**
     * The current value of the feature
     */
    val value: T

    /**
     * Starts observing the feature. Will be triggered once we got the first response and every change in the
     * [FeatureService].
     *
     * **IMPORTANT:** Don't forget to destroy the instance, for example, when the feature is no longer needed or
     * the parent is dying, otherwise this can cause a leak.
     *
     * @param [notifyInitial] only when the initial value is already available, most of the time when the SDK has
     * been initialized for a while, this will be notified once we register the listener.
     * @param [callback] the callback that is to be notified when the value has changed
     */
    fun observe(notifyInitial: Boolean = false, callback: (T) -> Unit)

    /**
     * Stops and deletes all observers, also marks the instance as destroyed which makes reuses unusable.
     *
     * **IMPORTANT:** Don't forget to destroy the instance, for example, when the feature is no longer needed or
     * the parent is dying, otherwise this can cause a leak.
     */
    fun dispose()

    /**
     * Refreshes the value. This is only necessary when a previous value is known while changes are only to be expected
     * later
     */
    fun refresh()
}
