package com.ixtatia.ris.enterprise.shared.utils

import androidx.lifecycle.LiveData

/** Provides a user's locale currency */
interface UserCurrencyProvider {
    /**
     * Fetches the user's preferred currency.
     */
    suspend fun fetchUserCurrency()
    /** Returns the user's preferred currency. Fetch it [fetchUserCurrency] first. */
    val userCurrency: LiveData<java.util.Currency>

    companion object {
        // Built from the ISO code of Currency.EUR. Currency.getInstance throws if that code is not
        // a valid ISO 4217 code.
        val FALLBACK_CURRENCY: java.util.Currency = java.util.Currency.getInstance(Currency.EUR.iso3code)
    }
}
