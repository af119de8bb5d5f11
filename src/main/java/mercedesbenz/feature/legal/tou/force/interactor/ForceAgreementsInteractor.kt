package mercedesbenz.feature.legal.tou.force.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import mercedesbenz.feature.legal.tou.ldsso.LdssoUserAgreements

/**
 * Responsible for loading the force agreements.
 */
interface ForceAgreementsInteractor {
    /**
     * Load the user agreements.
     */
    suspend fun loadAgreements()

    /**
     * Execute an operation when the agreements have been successfully loaded and are available.
     *
     * @param callback The callback that will be notified when the agreements are available or
     * loading the agreements has failed.
     */
    suspend fun executeWithAgreements(callback: Callback)

    /**
     * Accept eula and data protection.
     *
     * @param agreements the available agreements.
     */
    suspend fun acceptEulaAndDataProtection(agreements: LdssoUserAgreements): AsyncResult<Unit, ResponseError<out RequestError>>

    /**
     * Dispose the interactor and clear all resources and callbacks.
     */
    fun dispose()

    /**
     * The callback that will be executed when the agreements are available or loading
     * the agreements has failed.
     */
    interface Callback {
        /**
         * Called before the agreements have been loaded.
         */
        fun onLoadingAgreements()

        /**
         * Called when the agreements have been successfully loaded.
         *
         * @param agreements The loaded agreements.
         */
        fun onAgreementsLoaded(agreements: LdssoUserAgreements)

        /**
         * Called when the loading of the agreements has failed.
         *
         * @param error The error describing the failure.
         */
        fun onAgreementsLoadingFailed(error: ResponseError<out RequestError>?)
    }
}
