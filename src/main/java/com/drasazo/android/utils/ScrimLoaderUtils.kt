/*
 * Shows and hides one ScrimLoaderDialogFragment on a FragmentActivity, found in the fragment
 * manager by using its class name as the tag. Both suspend functions switch to the main
 * dispatcher, so any coroutine can call them. showLoader does nothing for the listed activity
 * types or when a fragment with that tag already exists. dismissLoader acts only on a loader that
 * is added and not already being removed. With force, showNow and dismissNow run the transaction
 * at once instead of scheduling it.
 */
package com.drasazo.android.utils

import androidx.fragment.app.FragmentActivity
import com.drasazo.android.controllers.assetlist.full.AssetListActivity
import com.drasazo.android.controllers.assetpicker.full.AssetPickerActivity
import com.drasazo.android.controllers.cardcapture.full.CardCaptureActivity
import com.drasazo.android.controllers.hpp.full.HppChallengeActivity
import com.drasazo.android.controllers.paypal.full.PayPalActivity
import com.drasazo.android.controllers.paypalba.full.CreatePayPalBAActivity
import com.drasazo.android.controllers.sepa.full.CreateSepaMandateActivity
import com.drasazo.android.controllers.threeds.full.ThreedsChallengeActivity
import com.drasazo.android.controllers.unifiedtransaction.full.UnifiedTransactionActivity
import com.drasazo.android.utils.view.ScrimLoaderDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.reflect.KClass

suspend fun FragmentActivity.showLoader(force: Boolean = false) {
    withContext(Dispatchers.Main) {
        // Receiver here is the coroutine scope, not the activity
        val currentFragment = this@showLoader::class
        // Because the check uses isSubclassOfAny, subclasses of these activities also get no
        // loader.
        if (currentFragment.isSubclassOfAny(
                listOf(
                    CardCaptureActivity::class,
                    AssetPickerActivity::class,
                    AssetListActivity::class,
                    UnifiedTransactionActivity::class,
                    ThreedsChallengeActivity::class,
                    PayPalActivity::class,
                    HppChallengeActivity::class,
                    CreateSepaMandateActivity::class,
                    CreatePayPalBAActivity::class
                )
            )
        ) {
            return@withContext
        }

        val scrimDialogFragment = this@showLoader.supportFragmentManager
            .findFragmentByTag(ScrimLoaderDialogFragment::class.java.name)

        if (scrimDialogFragment == null) {
            ScrimLoaderDialogFragment().apply {
                if (force) {
                    showNow(
                        this@showLoader.supportFragmentManager,
                        ScrimLoaderDialogFragment::class.java.name
                    )
                } else {
                    show(
                        this@showLoader.supportFragmentManager,
                        ScrimLoaderDialogFragment::class.java.name
                    )
                }
            }
        }
    }
}

suspend fun FragmentActivity.dismissLoader(force: Boolean = false) {
    withContext(Dispatchers.Main) {
        // The as? cast turns a fragment of another type under this tag into null, which the check
        // below treats as nothing to dismiss.
        val scrimLoaderDialogFragment = this@dismissLoader.supportFragmentManager
            .findFragmentByTag(ScrimLoaderDialogFragment::class.java.name).let {
                (it as? ScrimLoaderDialogFragment)
            }
        // The isRemoving check skips a loader whose removal is already under way.
        if (scrimLoaderDialogFragment?.isAdded == true && scrimLoaderDialogFragment.isRemoving.not()) {
            if (force) {
                scrimLoaderDialogFragment.dismissNow()
            } else {
                scrimLoaderDialogFragment.dismiss()
            }
        }
    }
}

/**
 * True when this class is the same as, or a subtype of, any class in the list.
 */
fun KClass<*>.isSubclassOfAny(classes: List<KClass<*>>): Boolean {
    // For example, a subclass of PayPalActivity matches an entry for PayPalActivity. An empty list
    // gives false.
    return classes.any { it.java.isAssignableFrom(this.java) }
}
