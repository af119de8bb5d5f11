/*
 * Shows content supplied by the support module inside the garage bridge toolbar activity. onCreate
 * first registers two back-stack listeners: one keeps the toolbar in step with the fragments and
 * the other finishes the activity. It then reads a StartType from the extras and, for HELP, adds
 * the support fragment on the back stack. Because that fragment is on the back stack, pressing
 * back pops it, empties the container and lets the second listener close the activity.
 */
package com.ixtatia.mbappfamily.featuremodulebridges.garage

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbuikit.components.fragments.MBBaseMenuFragment

import mercedesbenz.feature.common.menu.MBToolbarBackStackChangedListener
import mercedesbenz.feature.common.utils.extensions.getSerializableSafe

class GarageBridgeActivity : GarageBridgeAbstractActivity() {

    enum class StartType {
        HELP
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // evaluateNow is set only when restoring from saved state, when the container may already
        // hold a restored fragment.
        supportFragmentManager.addOnBackStackChangedListener(
            MBToolbarBackStackChangedListener(
                fragmentActivity = this,
                contentContainerResId = mercedesbenz.feature.digitalextras.R.id.content_container,
                evaluateNow = savedInstanceState != null
            )
        )
        // Close the activity once the container has no fragment left
        supportFragmentManager.addOnBackStackChangedListener {
            // A back-stack change that leaves no fragment in the content container means the user
            // backed out of the last screen, so the activity ends.
            if (supportFragmentManager.findFragmentById(R.id.content_container) == null) {
                finish()
            }
        }

        intent.extras?.getSerializableSafe(
            ARG_START_TYPE,
            StartType::class.java
        )?.let { startType ->

            when (startType) {
                StartType.HELP -> {
                    // If the interactor or its fragment is null, nothing is added and the activity
                    // stays open with an empty container. The finish listener reacts only to
                    // back-stack changes, so it does not run in this case.
                    MBAppFamily.supportModuleInteractor()?.supportModuleFragment()?.let { fragment ->
                        if (fragment is MBBaseMenuFragment<*, *>) {
                            // Only menu fragments supply a toolbar title resource. Other fragments
                            // keep the default title.
                            adjustToolbarTitle(getString(fragment.toolbarTitleRes))
                        }

                        // The transaction runs only on a fresh start, because on recreation the
                        // fragment manager restores the fragment and its back-stack entry.
                        if (savedInstanceState == null) {
                            supportFragmentManager
                                .beginTransaction()
                                .add(R.id.content_container, fragment)
                                .addToBackStack(null)
                                .commit()
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val ARG_START_TYPE = "ARG_START_TYPE"

        /**
         * StartType is an enum and therefore Serializable. It is stored as a serializable extra
         * that onCreate reads back with getSerializableSafe.
         */
        fun getStartIntent(
            context: Context,
            startType: StartType
        ): Intent =
            Intent(context, GarageBridgeActivity::class.java).putExtra(
                ARG_START_TYPE,
                startType
            )
    }
}
