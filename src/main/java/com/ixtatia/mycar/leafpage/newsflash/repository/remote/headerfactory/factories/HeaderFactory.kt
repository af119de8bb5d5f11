/*
 * Base for header value producers: each subclass returns one header string from create, and may
 * call getUser, which turns a load error or a thrown exception into null.
 */
package com.ixtatia.mycar.leafpage.newsflash.repository.remote.headerfactory.factories

import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.UserRepository

abstract class HeaderFactory {
    abstract suspend fun create(): String

    suspend fun getUser(): User? = try {
        when (val result = UserRepository.loadUser()) {
            is MBResult.Error -> null
            is MBResult.Success -> result.data
        }
    } catch (e: Exception) {
        null
    }
}
