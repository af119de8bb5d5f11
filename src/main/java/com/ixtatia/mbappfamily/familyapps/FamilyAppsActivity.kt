/*
 * Hosts the family apps screen in a toolbar activity. launch puts an optional VehicleInfo into the
 * intent, and onCreate reads it back and places a FamilyAppsFragment built from it in the content
 * container. The toolbar shows a back button and a legal icon whose click opens LegalActivity.
 */
package com.ixtatia.mbappfamily.familyapps

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityFamilyAppsBinding
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.interoperability.utils.extensions.replaceFragment
import com.ixtatia.mbuikit.R as MbUiKitR
import mercedesbenz.feature.common.utils.extensions.getParcelableExtraSafe
import mercedesbenz.feature.legal.legal.LegalActivity

class FamilyAppsActivity :
    MBToolbarActivity<ActivityFamilyAppsBinding, FamilyAppsActivityViewModel>() {

    companion object {
        private const val ARG_VEHICLE = "arg.family.apps.vehicle"

        /**
         * A null vehicle is stored as is, and the fragment then receives null.
         */
        fun launch(context: Context, vehicle: VehicleInfo?) {
            val intent = Intent(context, FamilyAppsActivity::class.java)
            intent.putExtra(ARG_VEHICLE, vehicle)
            context.startActivity(intent)
        }
    }

    override fun getToolbarTitle() = getString(R.string.app_family_title)

    override fun getInitialStartButtonType() = ButtonType.BACK

    override fun getInitialEndButtonIconRes(): Int? = MbUiKitR.drawable.ic_legal_toolbar

    override fun onEndButtonClicked() {
        LegalActivity.start(this)
    }

    /**
     * The provider is scoped to this activity, so the same instance is returned across
     * configuration changes.
     */
    override fun createViewModel(): FamilyAppsActivityViewModel =
        ViewModelProvider(this).get(FamilyAppsActivityViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs only on first creation, because after recreation the fragment manager restores
        // the fragment and replacing it would swap in a new one.
        if (savedInstanceState == null) {
            // This reads back the extra written by launch under ARG_VEHICLE.
            val vehicle = intent?.getParcelableExtraSafe(ARG_VEHICLE, VehicleInfo::class.java)
            replaceFragment(R.id.content_container, FamilyAppsFragment.newInstance(vehicle))
        }
    }

    override fun getContentLayoutRes(): Int = R.layout.activity_family_apps

    override fun getContentModelId(): Int = BR.model
}
