package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError

/**
 * Custom [RequestError]s for leaf pages.
 */
sealed class LeafPageError: RequestError {

    /**
     * Unspecified error from the backend.
     */
    data class GeneralResponseError(val originalRequestError: RequestError?) : LeafPageError()

    /**
     * User does not have a connected profile error.
     */
    data class NoConnectedProfileError(val bodyStatusCode: String, val errorTitle: String, val errorDetails: String) : LeafPageError()

    /**
     * A sync process is already in progress.
     */
    data object SyncInProgressError : LeafPageError()
}
