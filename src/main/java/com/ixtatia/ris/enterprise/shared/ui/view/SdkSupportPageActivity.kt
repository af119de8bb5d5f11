/*
 * Hosts the support kit flow in a fragment container and shows or hides the toolbar depending on
 * which fragment attaches. onCreate registers an attach listener, then adds the fragment from
 * MBSupportKit.startSupportKitFlow(). Each attach waits for the started state, then hides
 * toolbarV2 for a ComposeMenuFragmentWithToolbar and shows it otherwise. onDestroy removes the
 * listener.
 */
package com.ixtatia.ris.enterprise.shared.ui.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.ixtatia.mbappfamily.featuremodulebridges.profile.ProfileBridgeAbstractActivity
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.ris.enterprise.shared.R
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.menu.ComposeMenuFragmentWithToolbar

class SdkSupportPageActivity : ProfileBridgeAbstractActivity() {

    private val fragmentOnAttachListener = FragmentOnAttachListener { _, fragment ->
        if (!isFinishing && lifecycle.currentState != Lifecycle.State.DESTROYED) {
            lifecycleScope.launch {
                // The toolbar is only touched once the activity is at least started
                lifecycle.withStarted {
                    binding.apply {
                        toolbarV2.visibility = if (fragment is ComposeMenuFragmentWithToolbar) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate so that fragments restored during that call also update
        // the toolbar.
        supportFragmentManager.addFragmentOnAttachListener(fragmentOnAttachListener)

        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the support fragment itself, so adding it
        // again would create a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.content_container,
                    MBSupportKit.startSupportKitFlow()
                )
                .commit()
        }
    }

    override fun onDestroy() {
        supportFragmentManager.removeFragmentOnAttachListener(fragmentOnAttachListener)
        super.onDestroy()
    }
}
