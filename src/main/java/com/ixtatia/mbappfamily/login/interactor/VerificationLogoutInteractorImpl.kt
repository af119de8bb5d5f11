package com.ixtatia.mbappfamily.login.interactor

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure

/**
 * Signs out at the ingress kit and clears the family's data of the user, as a logout does.
 */
internal class VerificationLogoutInteractorImpl(
    private val mbIngressKit: MBIngressKit,
    private val mbAppFamily: MBAppFamily
) : VerificationLogoutInteractor {

    override suspend fun forceLogout() {
        mbIngressKit.logout().onFailure { MBLoggerKit.e("Logout after an unfinished verification failed: $it") }
        mbAppFamily.destroyAfterLogout()
    }
}
