/*
 * Sealed outcomes of a forced-update check: informing variants carry store link and time, the
 * forced one only the link, two carry nothing.
 */
package com.ixtatia.mbmobilesdk.interactor.forceupdate.model

import java.time.OffsetDateTime

sealed class ForceUpdateResult {
    class UpdateInformAlways(val storeUrl: String, val updateTime: OffsetDateTime): ForceUpdateResult()
    class UpdateInformOnce(val storeUrl: String, val updateTime: OffsetDateTime): ForceUpdateResult()
    class ForceUpdate(val storeUrl: String): ForceUpdateResult()
    object None: ForceUpdateResult()
    object OfflineError: ForceUpdateResult()
}
