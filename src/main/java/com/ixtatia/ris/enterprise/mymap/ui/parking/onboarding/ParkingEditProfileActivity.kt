/*
 * Hosts the profile screen in a toolbar activity. The overrides give the base class the parking
 * container layout, a back start button and the profile title, and onCreate puts a ProfileFragment
 * into the content container. The view model is an empty shared model created new by
 * createViewModel.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.ixtatia.mbappfamily.profile.ProfileFragment
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.interoperability.utils.extensions.replaceFragment
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.ActivityParkingRisContainerBinding

class ParkingEditProfileActivity :
    MBToolbarActivity<ActivityParkingRisContainerBinding, ParkingEmptySharedViewModel>() {

    companion object {
        const val MODEL = 0

        /**
         * Starts with a plain intent and no extras, so the screen needs no input from its caller.
         */
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, ParkingEditProfileActivity::class.java))
        }
    }

    override fun getToolbarTitle(): String = getString(R.string.menu_profile)

    override fun getContentLayoutRes(): Int = R.layout.activity_parking_ris_container
    override fun getContentModelId(): Int = MODEL

    override fun getInitialStartButtonType(): ButtonType {
        return ButtonType.BACK
    }

    override fun createViewModel(): ParkingEmptySharedViewModel {
        return ParkingEmptySharedViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on first creation only; on recreation the restored profile fragment
        // stays in the container.
        if (savedInstanceState == null) {
            val fragment = ProfileFragment.newInstance() as Fragment
            // This needs the content_container id to exist in activity_parking_ris_container,
            // which getContentLayoutRes supplies.
            replaceFragment(R.id.content_container, fragment)
        }
    }
}
