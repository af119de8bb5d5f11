package com.ixtatia.sdk.ecommerce.businesslogic.provider

import com.ixtatia.sdk.ecommerce.models.user.UserInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * Handed in by the app: the signed-in user (null when there is none).
 */
interface UserInfoProvider {
    val userInfo: StateFlow<UserInfo?>

    suspend fun refreshUserInfo(): UserInfo?
}
