/*
 * Hosts the contract management fragment in its layout container and is started with an intent
 * carrying a finOrVin string.
 */
package mercedesbenz.feature.digitalextras.contractmanagement.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.branovex.mbuidesignkit.interoperability.utils.extensions.replaceFragment
import mercedesbenz.feature.digitalextras.R

class ChargingContractManagementActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_charging_contract_management)

        // After recreation the fragment manager restores the fragment itself, so the fragment is
        // added only on first creation.
        if (savedInstanceState == null) {
            // requireNotNull throws IllegalArgumentException when the intent lacks the extra, so
            // start this activity through getStartIntent.
            replaceFragment(R.id.content_container, ChargingContractManagementFragment.getInstance(requireNotNull(intent.getStringExtra(ARG_FIN_OR_VIN))))
        }
    }

    companion object {

        /**
         * Intent key, separate from the fragment's argument key; onCreate copies the value across
         * through getInstance.
         */
        private const val ARG_FIN_OR_VIN = "arg.finOrVin"

        fun getStartIntent(context: Context, finOrVin: String): Intent {
            return Intent(context, ChargingContractManagementActivity::class.java).apply {
                putExtra(ARG_FIN_OR_VIN, finOrVin)
            }
        }
    }
}
