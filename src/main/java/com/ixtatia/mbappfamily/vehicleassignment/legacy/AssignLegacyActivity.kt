/*
 * Hosts AssignLegacySuccessfulFragment behind a toolbar that shows a fixed title, a close button
 * at the start and a legal icon at the end that opens LegalActivity. getStartIntent packs a FIN or
 * VIN and an initial-assignment flag into the intent. On first creation onCreate reads them back
 * and places the fragment in the content container. The fragment later calls onCloseClicked
 * through AssignmentLegacyCallback to finish the activity.
 */
package com.ixtatia.mbappfamily.vehicleassignment.legacy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityAssignLegacyBinding
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.interoperability.utils.extensions.replaceFragment
import mercedesbenz.feature.legal.legal.LegalActivity

class AssignLegacyActivity :
    MBToolbarActivity<ActivityAssignLegacyBinding, AssignLegacyViewModel>(),
    AssignmentLegacyCallback {

    companion object {
        private const val ARG_FIN_OR_VIN = "arg.assign.legacy.finOrVin"
        private const val ARG_INITIAL_ASSIGNMENT = "arg.assign.legacy.initial"

        /**
         * onCreate reads these extras back under the same keys, so a launch that skips this method
         * must still supply the identifier extra or the activity fails on start.
         */
        fun getStartIntent(
            context: Context,
            isInitialAssignment: Boolean,
            finOrVin: String
        ): Intent {
            return Intent(context, AssignLegacyActivity::class.java).apply {
                putExtra(ARG_INITIAL_ASSIGNMENT, isInitialAssignment)
                putExtra(ARG_FIN_OR_VIN, finOrVin)
            }
        }
    }

    /**
     * The title comes from a string resource and does not depend on the intent extras.
     */
    override fun getToolbarTitle(): String = getTitleForSuccessScreen()

    override fun getInitialStartButtonType() = ButtonType.CLOSE

    override fun getInitialEndButtonIconRes(): Int? = com.ixtatia.mbuikit.R.drawable.ic_legal_toolbar

    override fun onEndButtonClicked() {
        LegalActivity.start(this)
    }

    override fun createViewModel(): AssignLegacyViewModel {
        return ViewModelProvider(this).get(AssignLegacyViewModel::class.java)
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.activity_assign_legacy
    }

    override fun getContentModelId(): Int {
        return BR.model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation; after a configuration change the fragment manager restores
        // the existing fragment, so it is not rebuilt from the intent again.
        if (savedInstanceState == null) {
            val isInitialAssignment =
                intent?.getBooleanExtra(ARG_INITIAL_ASSIGNMENT, false) ?: false
            // requireNotNull throws IllegalArgumentException when the extra is absent.
            val finOrVin = requireNotNull(intent?.getStringExtra(ARG_FIN_OR_VIN))
            replaceFragment(
                R.id.content_container,
                AssignLegacySuccessfulFragment.newInstance(isInitialAssignment, finOrVin)
            )
        }
    }

    /**
     * Called by the fragment when its view model sends the close event; finishing the activity
     * ends the whole screen.
     */
    override fun onCloseClicked() {
        finish()
    }

    private fun getTitleForSuccessScreen(): String {
        return getString(R.string.assign_no_connect_title)
    }
}
