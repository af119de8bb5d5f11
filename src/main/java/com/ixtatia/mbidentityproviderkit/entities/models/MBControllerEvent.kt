package com.ixtatia.mbidentityproviderkit.entities.models

import com.jumio.sdk.consent.JumioConsentItem

/**
 * Sealed, so a when over events must cover every case; after UserConsentRequired the session
 * cannot go on until the items are consented to.
 */
sealed class MBControllerEvent {
    /**
     * The user has to consent to the given items before the session can go on.
     *
     * @param consentItems as list of [JumioConsentItem]
     */
    data class UserConsentRequired(val consentItems: List<JumioConsentItem>): MBControllerEvent()

    /**
     * An error occurred during the scans user session.
     *
     * @param error as [MBJumioError]
     */
    data class Error(val error: MBJumioError) : MBControllerEvent()

    /**
     * An successful result from the scans user session.
     *
     * @param result as [MBJumioResult]
     */
    data class Finished(val result: MBJumioResult) : MBControllerEvent()

}
