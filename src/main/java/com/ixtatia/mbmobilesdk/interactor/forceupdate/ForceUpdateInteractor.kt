/*
 * Declares one suspend call that fetches the force-update result.
 */
package com.ixtatia.mbmobilesdk.interactor.forceupdate

import com.ixtatia.mbmobilesdk.interactor.forceupdate.model.ForceUpdateResult

interface ForceUpdateInteractor {
    suspend fun fetchForceUpdate(): ForceUpdateResult
}
