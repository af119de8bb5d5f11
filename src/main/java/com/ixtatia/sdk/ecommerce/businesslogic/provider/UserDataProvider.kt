package com.ixtatia.sdk.ecommerce.businesslogic.provider

import com.ixtatia.sdk.ecommerce.models.user.UserData
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in user's data with the locale the shop serves them in.
 */
interface UserDataProvider {
    val userData: StateFlow<UserData?>

    suspend fun refreshUserData(): UserData?
}
