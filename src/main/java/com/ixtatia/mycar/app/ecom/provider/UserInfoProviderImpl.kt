/*
 * Keeps the current user's info in a state flow for the ecommerce SDK, filled either by fetching
 * user data from the repository or by mapping a user the host already has. Both paths overwrite
 * the stored value, so a failed fetch or a null user sets it to null.
 */
package com.ixtatia.mycar.app.ecom.provider

import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.mapper.mapToUser
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserInfoProvider
import com.ixtatia.sdk.ecommerce.models.user.UserInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class UserInfoProviderImpl(
    private val mutableUserInfFlow: MutableStateFlow<UserInfo?> = MutableStateFlow(null),
    private val userRepositoryFactory: () -> UserDataRepository = { MBIngressKit.userDataRepository() }
) : UserInfoProvider {

    override val userInfo: StateFlow<UserInfo?> = mutableUserInfFlow

    override suspend fun refreshUserInfo(): UserInfo? {
        // The repository is created from the factory on every refresh; a failed fetch gives null
        // through getOrNull, and that null passes through the whole chain.
        val userInfo: UserInfo? = userRepositoryFactory().fetchUserAwait()
            .getOrNull()?.mapToUser()?.toUserInfo()

        mutableUserInfFlow.update {
            userInfo
        }

        return userInfo
    }

    // Lets the host push a user it already holds without a network fetch.
    fun refreshUser(user: User?) {
        mutableUserInfFlow.update {
            user?.toUserInfo()
        }
    }

    // Only first name, email, language code and country code are carried over, in the order of the
    // UserInfo constructor's parameters.
    private fun User.toUserInfo(): UserInfo = UserInfo(
        firstName,
        email, languageCode, countryCode
    )
}
