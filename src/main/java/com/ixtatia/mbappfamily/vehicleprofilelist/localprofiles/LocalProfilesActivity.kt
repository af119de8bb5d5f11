/*
 * Starts from an intent built by getStartIntent, which carries a FIN/VIN, an optional list of
 * local profiles and the invitation type as an enum name. createViewModel reads these extras back,
 * keeps the invitation type in a field and passes the rest to the view model through
 * LocalProfilesViewModelFactory. Once the binding exists, the activity listens for the view
 * model's show-invitation event and routes it by the stored type: QR opens QrInvitationActivity,
 * and UNKNOWN logs an error and closes the screen. invitationType is lateinit, so createViewModel
 * must run before any event reaches the observer.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.localprofiles

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityLocalProfilesBinding
import com.ixtatia.mbappfamily.vehicleprofilelist.InvitationType
import com.ixtatia.mbappfamily.vehicleprofilelist.qrinvitation.QrInvitationActivity
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.utils.extensions.getParcelableArrayListExtraSafe
import mercedesbenz.feature.common.views.createLineDividerDecorator
import mercedesbenz.feature.legal.legal.LegalActivity

class LocalProfilesActivity : MBToolbarActivity<ActivityLocalProfilesBinding, LocalProfilesViewModel>() {
    /**
     * Set only in createViewModel and read when a show-invitation event arrives.
     */
    private lateinit var invitationType: InvitationType

    override fun getContentLayoutRes() = R.layout.activity_local_profiles
    override fun getContentModelId() = BR.model
    override fun getInitialStartButtonType() = ButtonType.BACK
    override fun getInitialEndButtonIconRes() = com.ixtatia.mbuikit.R.drawable.ic_legal_toolbar

    override fun onEndButtonClicked() = LegalActivity.start(this)

    override fun getToolbarTitle(): String = getString(R.string.user_management_add_user)

    public override fun createViewModel(): LocalProfilesViewModel {
        // A missing extra falls back to UNKNOWN. A present name is matched exactly by valueOf, so
        // "QR" gives InvitationType.QR, and a name with no matching constant throws instead of
        // falling back.
        invitationType = intent.getStringExtra(ARG_INVITATION_TYPE)
            ?.let { InvitationType.valueOf(it) } ?: InvitationType.UNKNOWN
        // A missing extra becomes an empty string, so the factory gets a non-null value.
        val finOrVin = intent.getStringExtra(ARG_FIN_OR_VIN) ?: ""
        // A missing list, including one stored as null by getStartIntent, becomes an empty list.
        val localProfiles: ArrayList<LocalProfileParcelable> =
            intent.getParcelableArrayListExtraSafe(ARG_LOCAL_PROFILES, LocalProfileParcelable::class.java)
                ?: arrayListOf()

        val factory = LocalProfilesViewModelFactory(finOrVin, localProfiles)
        // The provider returns the view model already stored for this activity if there is one,
        // and uses the factory only to create the first instance.
        return ViewModelProvider(this, factory).get(LocalProfilesViewModel::class.java)
    }

    override fun onContentBindingCreated(binding: ActivityLocalProfilesBinding) {
        super.onContentBindingCreated(binding)
        binding.rvProfiles.addItemDecoration(createLineDividerDecorator(this))
        // The observer is bound to this activity's lifecycle, so events are delivered only while
        // it is active.
        viewModel.showInvitationEvent.observe(this, onNextClickedEvent())
    }

    private fun onNextClickedEvent() = LiveEventObserver<ShowInvitationEvent> {
        when (invitationType) {
            InvitationType.QR -> startActivity(QrInvitationActivity.getStartIntent(this, it.finOrVin, it.id))
            // Without a known type there is nowhere to send the user, so the screen finishes after
            // logging.
            InvitationType.UNKNOWN -> {
                MBLoggerKit.e("Invitation error. Unknown invitation type.")
                finish()
            }
        }
    }

    companion object {
        const val ARG_INVITATION_TYPE = "arg.localprofiles.invitationtype"
        const val ARG_FIN_OR_VIN = "arg.localprofiles.finorvin"
        const val ARG_LOCAL_PROFILES = "arg.localprofiles"
        /**
         * The invitation type is stored by name so that createViewModel can rebuild it with
         * valueOf.
         */
        fun getStartIntent(
            context: Context,
            finOrVin: String,
            localProfiles: ArrayList<LocalProfileParcelable>?,
            invitationType: InvitationType
        ) = Intent(context, LocalProfilesActivity::class.java).apply {
            putExtra(ARG_FIN_OR_VIN, finOrVin)
            putParcelableArrayListExtra(ARG_LOCAL_PROFILES, localProfiles)
            putExtra(ARG_INVITATION_TYPE, invitationType.name)
        }
    }
}
