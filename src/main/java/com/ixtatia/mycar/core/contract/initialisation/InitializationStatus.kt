package com.ixtatia.mycar.core.contract.initialisation

/**
 * How far the app's start has come; the home screen waits until it is fully initialized, that is,
 * until the feature toggles of the signed-in user arrived (or their wait timed out).
 */
data class InitializationStatus(
    val featureTogglesSynchronizedAfterLogin: Boolean = false,
) {
    fun isFullyInitialized(): Boolean = featureTogglesSynchronizedAfterLogin

    @get:JvmName("fullyInitialized")
    val isFullyInitialized: Boolean
        get() = isFullyInitialized()
}
