package com.ixtatia.mbappfamily.featuremodulebridges.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityProfileBridgeAbstractBinding
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity

import mercedesbenz.feature.legal.legal.LegalActivity

/**
 * @deprecated Will be made internal in SDK v3.27.0. This class was never meant to be used outside
 * of RIS SDK and was wrongly declared as public.
 * Please duplicate class on consumer side.
 */
@Deprecated(message = "Will be made internal in SDK v3.27.0. This class was never meant to be used outside of RIS SDK and was wrongly declared as public. Please duplicate class on consumer side.")
abstract class ProfileBridgeAbstractActivity :
    MBToolbarActivity<ActivityProfileBridgeAbstractBinding, ProfileBridgeAbstractActivity.ProfileBridgeViewModel>() {

    /**
     * Empty view model that exists only to fill the MBToolbarActivity type parameter and the
     * layout's BR.model binding.
     */
    class ProfileBridgeViewModel : ViewModel()

    override fun createViewModel(): ProfileBridgeViewModel {
        return ViewModelProvider(this)[ProfileBridgeViewModel::class.java]
    }

    /**
     * Empty here; subclasses set the real title through adjustToolbarTitle once they know which
     * content they show.
     */
    override fun getToolbarTitle(): String = ""

    override fun getContentLayoutRes(): Int = R.layout.activity_profile_bridge_abstract

    override fun getContentModelId(): Int = BR.model

    override fun getInitialStartButtonType(): ButtonType = ButtonType.BACK

    /**
     * The end button carries the legal icon, so every bridge screen offers a way into
     * LegalActivity.
     */
    override fun getInitialEndButtonIconRes(): Int? = com.ixtatia.mbuikit.R.drawable.ic_legal_toolbar

    override fun onEndButtonClicked() {
        LegalActivity.start(this)
    }
}
