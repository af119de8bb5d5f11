package com.ixtatia.mbappfamily.login

import com.ixtatia.mbmobilesdk.interactor.forceupdate.ForceUpdateInteractor
import com.ixtatia.mbmobilesdk.interactor.forceupdate.model.ForceUpdateResult

/**
 * Fetches the force-update state and, when an update is forced, asks the login screen to show it
 * with the store's address. The inform-only results don't interrupt the login.
 */
internal suspend fun ForceUpdateInteractor.forceUpdateCheck(viewModel: MBLoginViewModel) {
    (fetchForceUpdate() as? ForceUpdateResult.ForceUpdate)?.let { viewModel.showForceUpdateEvent.sendEvent(it.storeUrl) }
}
