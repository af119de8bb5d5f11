/*
 * Singleton that reports login state, an authorized access token and the stored user from
 * MBIngressKit. Its suspend calls run the kit request through doInBackground and convert the kit's
 * AsyncResult into MBResult.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress

import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.BaseRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.mapper.mapToUser
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User

object IngressRepository : BaseRepo {

    fun isLoggedIn(): Boolean = MBIngressKit.isLoggedIn()

    /**
     * On success only the access token string is kept; on error the kit's error is passed on
     * unchanged.
     */
    suspend fun getRefreshedToken(): MBResult<Token> = doInBackground {
        when (val result = MBIngressKit.getAuthorizedTokenAwait()) {
            is AsyncResult.Success -> MBResult.Success(Token(result.value.accessToken))
            is AsyncResult.Error -> MBResult.Error(result.error)
        }
    }

    /**
     * On failure, unlike getRefreshedToken, it adds an IllegalStateException with a fixed message
     * and keeps the kit's error alongside it.
     */
    suspend fun loadCachedUserAsync(): MBResult<User> = doInBackground {
        when (val result = MBIngressKit.userDataRepository().fetchUserAwait()) {
            is AsyncResult.Success -> MBResult.Success(result.value.mapToUser())
            is AsyncResult.Error -> MBResult.Error(IllegalStateException("The signed-in user could not be loaded"), result.error)
        }
    }

}
