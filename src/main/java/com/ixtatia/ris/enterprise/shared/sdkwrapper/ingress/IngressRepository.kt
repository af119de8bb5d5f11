package com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress

import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.BaseRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User

object IngressRepository : BaseRepo {

    fun isLoggedIn(): Boolean = MBIngressKit.isLoggedIn()

    suspend fun getRefreshedToken(): MBResult<Token> = doInBackground {
        // Waits for the refresh to finish, then keeps only the plain JWT string in the returned
        // Token.
        MBIngressKit.refreshTokenIfRequired().await().let { Token(it.jwtToken.plainToken) }
    }

    suspend fun loadCachedUserAsync(): MBResult<User> = doInBackground {
        User(MBIngressKit.cachedUser())
    }

}
