package com.ixtatia.mycar.app.ecom

import androidx.fragment.app.FragmentActivity
import com.ixtatia.mycar.app.ecom.ui.EComMySubscriptionActivity

/**
 * Opens the shop's active subscriptions page in its own activity, the way the menu's subscriptions entry
 * (MenuEntryNavigationHandler) opens it once the subscription view is not locked.
 */
fun FragmentActivity.openMySubscriptionView() {
    EComMySubscriptionActivity(this)
}
