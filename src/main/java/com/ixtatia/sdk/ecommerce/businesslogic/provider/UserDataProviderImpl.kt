/*
 * Turns user info into user data with a resolved locale and publishes it as a state flow. The init
 * block collects userInfoProvider.userInfo on an IO scope and writes each converted value into
 * _userData, while refreshUserData converts the refreshed info directly; both paths go through
 * toUserData.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.provider

import com.ixtatia.sdk.ecommerce.models.user.MbLocale
import com.ixtatia.sdk.ecommerce.models.user.UserData
import com.ixtatia.sdk.ecommerce.models.user.UserInfo
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal class UserDataProviderImpl(
    private val localeCheckProvider: LocaleCheckProvider,
    private val userInfoProvider: UserInfoProvider
) : UserDataProvider {

    /**
     * Null until the first user info arrives; a null info sets it back to null.
     */
    private val _userData = MutableStateFlow<UserData?>(null)
    override val userData = _userData.asStateFlow()

    init {
        CoroutineScope(Dispatchers.IO).let {
            userInfoProvider.userInfo.onEach { info ->
                _userData.update { info.toUserData() }
            }.launchIn(it)
        }
    }

    override suspend fun refreshUserData(): UserData? {
       // Returns the converted result without writing _userData, which changes only when userInfo
       // emits.
       return userInfoProvider.refreshUserInfo().toUserData()
    }


    suspend fun UserInfo?.toUserData(): UserData? {
        if (this == null) {
            return null
        }
        // For example, language "de" and countryCode "DE" give "de_DE"; when the locale check
        // returns null, this string is used as is.
        val localeString: String = "${language}_$countryCode"
        val locationLanguageTag: String = localeCheckProvider.getValidLanguageCode(localeString) ?: localeString
        val mbLocale = MbLocale(
            languageCode = locationLanguageTag,
            locale = Locale(
                /* language = */ locationLanguageTag.substringBefore("_"),
                /* country = */ countryCode
            )
        )
        return UserData(
            firstName = firstName,
            email = email,
            mbLocale = mbLocale,
            mbLocale.toLtrMbLocale()
        )
    }
}
