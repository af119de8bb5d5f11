package com.ixtatia.mbappfamily.menu.interactor

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

/** Hands the signed-in user to feature toggling, so the toggles are the user's. */
internal interface FeatureServiceUserInteractor {
    fun swapUserForFeatureToggling(user: User)
}

internal class FeatureServiceUserInteractorImpl : FeatureServiceUserInteractor {
    override fun swapUserForFeatureToggling(user: User) {
        com.ixtatia.mbappfamily.menu.interactor.swapUserForFeatureToggling(user)
    }
}
