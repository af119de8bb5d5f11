/*
 * Shows the charging transactions legal info screen for a LegalInfo passed in an Intent extra.
 * showChargingTransactionsLegalInfo puts the LegalInfo under ARG_LEGAL_INFO and starts the
 * activity. onCreate reads it back on first creation and places
 * ChargingTransactionsLegalInfoFragment in the container, or finishes at once when no info came.
 * The fragment side reaches back through LegalInfoCallback, whose onClose ends the activity.
 */
package com.ixtatia.mbappfamily.transactions.charginglegal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityChargingTransactionsLegalBinding
import com.ixtatia.mbappfamily.transactions.charginglegal.model.LegalInfo
import com.branovex.mbuidesignkit.interoperability.components.activities.MBBaseViewModelActivity
import com.branovex.mbuidesignkit.interoperability.utils.extensions.replaceFragment
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe

/**
 * Activity for display charging transactions legal info.
 */
class ChargingTransactionsLegalActivity
    : MBBaseViewModelActivity<ActivityChargingTransactionsLegalBinding,
        ChargingTransactionsLegalActivity.ChargingTransactionsLegalViewModel>(),
    LegalInfoCallback {
    override fun getLayoutRes() = R.layout.activity_charging_transactions_legal

    override fun getModelId() = BR.model

    override fun createViewModel() = ChargingTransactionsLegalViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored state means the fragment manager already brings back the fragment, so adding
        // it again only on a fresh start avoids stacking a second copy.
        if (savedInstanceState == null) {
            val legalInfo = intent.extras?.getParcelableSafe(ARG_LEGAL_INFO, LegalInfo::class.java)
            if (legalInfo != null) {
                replaceFragment(R.id.charging_legal_fragment_container, ChargingTransactionsLegalInfoFragment.newInstance(legalInfo))
            } else {
                // Without legal info there is nothing to display, so the screen closes right away
                // instead of showing an empty container.
                finish()
            }
        }
    }

    override fun onClose() {
        finish()
    }

    // Empty view model that only fills the base class's view model type parameter.
    class ChargingTransactionsLegalViewModel : ViewModel() {}

    companion object {
        /**
         * Key shared by the launcher below and onCreate; both must use the same string for the
         * extra to be found.
         */
        private const val ARG_LEGAL_INFO = "arg.legal.info"

        /**
         * Show charging transactions legal info.
         *
         * @param context
         *              context
         * @param legalInfo
         *              info about terms and  conditions
         */
        fun showChargingTransactionsLegalInfo(context: Context, legalInfo: LegalInfo) {
            Intent(context, ChargingTransactionsLegalActivity::class.java).apply {
                putExtra(ARG_LEGAL_INFO, legalInfo)
                context.startActivity(this)
            }
        }
    }
}
