/*
 * Hosts one profile-area screen as a fragment inside the shared toolbar activity, chosen by the
 * StartType extra that getStartIntent puts in the launch Intent. onCreate registers two back-stack
 * listeners, then picks the fragment and toolbar title for the start type and adds it in a
 * back-stacked transaction, on first creation only. The activity also acts as navigator and
 * callback for the hosted fragments: it forwards transaction requests to TransactionsActivity and
 * finishes with RESULT_OK after a successful logout.
 */
package com.ixtatia.mbappfamily.featuremodulebridges.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.login.ProfileLogoutState
import com.ixtatia.mbappfamily.profile.ProfileCallback
import com.ixtatia.mbappfamily.profile.ProfileFragment
import com.ixtatia.mbappfamily.transactions.TransactionsActivity
import com.ixtatia.mbappfamily.transactions.options.MBTransactionOptionsFragment
import com.ixtatia.mbappfamily.transactions.options.TransactionOptionsNavigator
import com.ixtatia.mbuikit.components.fragments.MBBaseMenuFragment

import mercedesbenz.feature.common.menu.MBToolbarBackStackChangedListener
import mercedesbenz.feature.common.utils.extensions.getSerializableSafe
import mercedesbenz.feature.settings.SettingsFragment

class ProfileBridgeActivity : ProfileBridgeAbstractActivity(), TransactionOptionsNavigator,
    ProfileCallback {

    enum class StartType {
        SETTINGS, TRANSACTIONS, HELP, EDIT_PROFILE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener is given the content container id and whether the activity is being
        // recreated from saved state.
        supportFragmentManager.addOnBackStackChangedListener(
            MBToolbarBackStackChangedListener(
                this,
                R.id.content_container,
                savedInstanceState != null
            )
        )

        // The single hosted fragment is added with addToBackStack, so popping it leaves the
        // container empty; the activity then finishes rather than showing a blank screen.
        supportFragmentManager.addOnBackStackChangedListener {
            val contentView = supportFragmentManager.findFragmentById(R.id.content_container)

            if (contentView == null) {
                finish()
            }
        }

        // If the Intent has no extras or the lookup yields null, the whole block is skipped, no
        // fragment is added and no title is set.
        intent.extras?.getSerializableSafe(ARG_START_TYPE, StartType::class.java)
            ?.apply {
                val fragment: Fragment? = when (this) {
                    StartType.SETTINGS -> {
                        adjustToolbarTitle(getString(R.string.settings_title))
                        SettingsFragment.newInstance()
                    }

                    StartType.TRANSACTIONS -> {
                        adjustToolbarTitle(getString(R.string.transaction_options_title))
                        MBTransactionOptionsFragment.newInstance()
                    }

                    // HELP depends on the support module: if the interactor or its fragment is
                    // null, fragment stays null and nothing is added; the toolbar title comes from
                    // the fragment only when it is an MBBaseMenuFragment.
                    StartType.HELP -> MBAppFamily.supportModuleInteractor()
                        ?.supportModuleFragment()
                        ?.also {
                            if (it is MBBaseMenuFragment<*, *>) {
                                adjustToolbarTitle(getString(it.toolbarTitleRes))
                            }
                        }

                    StartType.EDIT_PROFILE -> {
                        adjustToolbarTitle(getString(R.string.profile_title))
                        ProfileFragment.newInstance()
                    }
                }

                // On recreation the fragment manager restores the fragment itself
                if (fragment != null && savedInstanceState == null) {
                    // Putting this add on the back stack is what lets a back press empty the
                    // container and trigger the finishing listener above.
                    supportFragmentManager
                        .beginTransaction()
                        .add(R.id.content_container, fragment)
                        .addToBackStack(null)
                        .commit()
                }
            }
    }

    override fun onShowChargingTransactions() =
        TransactionsActivity.showChargingTransactions(this)

    override fun onShowShopTransactions() {
    }

    override fun onShowParkingTransactions() =
        TransactionsActivity.showParkingTransactions(this)

    override fun onShowFuelAndPayTransactions() = TransactionsActivity.showFuelAndPayTransactions(this)

    /**
     * Only a successful finished logout closes the screen; RESULT_OK reports it to a launcher that
     * started this activity for a result, such as the one ProfileNavigatorImpl.openLegacyProfile
     * may use.
     */
    override fun onLogoutStateChanged(state: ProfileLogoutState) {
        if (state == ProfileLogoutState.FINISHED_SUCCESS) {
            setResult(RESULT_OK)
            finish()
        }
    }

    companion object {
        const val ARG_START_TYPE = "ARG_START_TYPE"

        /**
         * StartType is an enum and therefore Serializable, which is how putExtra stores it and how
         * onCreate reads it back under ARG_START_TYPE.
         */
        fun getStartIntent(context: Context, startType: StartType): Intent {
            val intent = Intent(context, ProfileBridgeActivity::class.java)
            intent.putExtra(ARG_START_TYPE, startType)
            return intent
        }
    }
}
