/*
 * Holds the user's currency as LiveData. It starts at UserCurrencyProvider.FALLBACK_CURRENCY and
 * is replaced once fetchUserCurrency resolves a currency from the user's locale settings.
 */
package com.ixtatia.mycar.shared.helper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.toSystemLocale
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.utils.UserCurrencyProvider
import java.util.Currency

class MyStarUserCurrencyProvider : UserCurrencyProvider {

    private val mutableUserCurrency = MutableLiveData(UserCurrencyProvider.FALLBACK_CURRENCY)
    override val userCurrency: LiveData<Currency> = mutableUserCurrency

    override suspend fun fetchUserCurrency() {
        val userLocale = AppFamilyRepo.userLocaleSettings()
        // Currency.getInstance throws IllegalArgumentException for a locale whose country is not
        // supported. The error then leaves fetchUserCurrency and the value stays unchanged.
        val currency = Currency.getInstance(userLocale.locale.toSystemLocale())
        // postValue may be called from any thread. The main thread applies the value later, and of
        // several quick posts only the last is delivered.
        mutableUserCurrency.postValue(currency)
    }
}
