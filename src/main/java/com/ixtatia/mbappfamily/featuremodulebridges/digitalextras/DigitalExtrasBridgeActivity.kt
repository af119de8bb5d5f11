/*
 * Hosts the service-prerequisite screen for one vehicle inside a toolbar activity. Callers build
 * the launch intent with getStartIntent, which packs a VehicleInfo under ARG_START_TYPE. onCreate
 * reads that VehicleInfo back, sets the toolbar title and adds ServicePrerequisiteFragment to the
 * content container. The toolbar shows a back button and a legal icon that opens LegalActivity.
 * The nested view model holds no state and exists to fill the base class's generic slot.
 */
package com.ixtatia.mbappfamily.featuremodulebridges.digitalextras

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityProfileBridgeAbstractBinding
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity

import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.ServicePrerequisiteFragment
import mercedesbenz.feature.legal.legal.LegalActivity
import mercedesbenz.feature.settings.SettingsFragment

internal class DigitalExtrasBridgeActivity :
    MBToolbarActivity<ActivityProfileBridgeAbstractBinding, DigitalExtrasBridgeActivity.DigitalExtrasBridgeViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing or cannot be read as a VehicleInfo, the whole block is skipped:
        // no fragment is added and the toolbar keeps the title from getToolbarTitle.
        intent.extras?.getParcelableSafe(
            ARG_START_TYPE,
            VehicleInfo::class.java
        )?.let { vehicleInfo ->
            adjustToolbarTitle(getString(R.string.activate_services_title))
            SettingsFragment.newInstance()
            // The fragment is added only on a fresh start. After recreation the fragment manager
            // restores the earlier fragment, so adding it again would put a second copy in the
            // container.
            if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .add(
                    R.id.content_container,
                    ServicePrerequisiteFragment.newInstance(
                        0,
                        vehicleInfo,
                        true
                    )
                ).commit()
        }
    }

    /**
     * createViewModel fetches this through ViewModelProvider, so the same instance is returned for
     * this activity across configuration changes.
     */
    class DigitalExtrasBridgeViewModel : ViewModel()

    override fun createViewModel(): DigitalExtrasBridgeViewModel =
        ViewModelProvider(this)[DigitalExtrasBridgeViewModel::class.java]

    override fun getToolbarTitle(): String = ""

    override fun getContentLayoutRes(): Int = R.layout.activity_digital_extras_bridge

    override fun getContentModelId(): Int = BR.model

    override fun getInitialStartButtonType(): ButtonType = ButtonType.BACK

    @DrawableRes
    override fun getInitialEndButtonIconRes(): Int? = com.ixtatia.mbuikit.R.drawable.ic_legal_toolbar

    /**
     * The end button is the legal icon set in getInitialEndButtonIconRes, so tapping it opens the
     * legal screen over this one.
     */
    override fun onEndButtonClicked() {
        LegalActivity.start(this)
    }

    companion object {
        /**
         * This key holds the VehicleInfo parcelable. getStartIntent writes it and onCreate reads
         * it, so both must use this constant.
         */
        const val ARG_START_TYPE = "ARG_START_TYPE"

        /**
         * Only builds the intent. The caller decides how to start it, as
         * DigitalExtrasNavigatorImpl does with startActivity.
         */
        fun getStartIntent(
            context: Context,
            vehicleInfo: VehicleInfo
        ): Intent =
            Intent(context, DigitalExtrasBridgeActivity::class.java).putExtra(
                ARG_START_TYPE,
                vehicleInfo
            )
    }
}
