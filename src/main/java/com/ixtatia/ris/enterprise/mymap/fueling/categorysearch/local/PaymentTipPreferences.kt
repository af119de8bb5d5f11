package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local

import android.content.Context
import java.util.concurrent.TimeUnit

/**
 * When the fuel and pay payment tip was last shown: it shows again once [intervalInMillis] has passed (a week; the tree
 * names no interval).
 */
class PaymentTipPreferences(
    context: Context,
    private val intervalInMillis: Long = TimeUnit.DAYS.toMillis(7),
    private val now: () -> Long = System::currentTimeMillis
) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun enoughTimePassed(): Boolean {
        val lastShown = preferences.getLong(KEY_LAST_SHOWN, NEVER)
        return lastShown == NEVER || now() - lastShown >= intervalInMillis
    }

    fun savePaymentTipState() {
        preferences.edit().putLong(KEY_LAST_SHOWN, now()).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "fueling_payment_tip"
        const val KEY_LAST_SHOWN = "last_shown"
        const val NEVER = -1L
    }
}
