/*
 * Supplies the fuel SDK with user info as a state flow that starts as a default UserInfo and is
 * replaced once by a coroutine, launched at construction, that reads the device language and user
 * country code from the locale helper. Collectors may therefore see the default value before the
 * real one.
 */
package com.ixtatia.mycar.app.fuel.provider

import com.ixtatia.payment.berthapaysdk.di.UserInfo
import com.ixtatia.payment.berthapaysdk.di.UserInfoProvider
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class FuelUserInfoProviderImpl(
    private val localeHelper: LocaleHelper,
    coroutineScope: CoroutineScope = CoroutineScope(
        Dispatchers.IO
    )
) :
    UserInfoProvider {

    private val _userInfo: MutableStateFlow<UserInfo> = MutableStateFlow(UserInfo())

    override val userInfo: StateFlow<UserInfo> = _userInfo.asStateFlow()

    init {
        // By default this runs on an IO-dispatched scope, so the locale lookups happen off the
        // constructing thread and construction returns before they finish.
        coroutineScope.launch {
            val language = localeHelper.getFormattedDeviceLanguage()
            val countryCode = localeHelper.getUserCountryCode()
            _userInfo.value = UserInfo(
                language,
                countryCode
            )
        }
    }
}
