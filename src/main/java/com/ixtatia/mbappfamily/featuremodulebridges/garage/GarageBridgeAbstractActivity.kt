/*
 * Shared base for the garage bridge screens. It sets up the toolbar activity with the garage
 * bridge layout, the data-binding model id, a back button at the start and a legal icon at the end
 * that opens LegalActivity. It adds no fragments itself. Subclasses fill the content container and
 * change the default title through adjustToolbarTitle.
 */
package com.ixtatia.mbappfamily.featuremodulebridges.garage

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityGarageBridgeAbstractBinding
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity

import mercedesbenz.feature.legal.legal.LegalActivity

abstract class GarageBridgeAbstractActivity :
    MBToolbarActivity<ActivityGarageBridgeAbstractBinding, GarageBridgeAbstractActivity.GarageBridgeViewModel>() {

    /**
     * Holds no state. Subclasses share this type, and createViewModel scopes each instance to its
     * own activity.
     */
    class GarageBridgeViewModel : ViewModel()

    override fun createViewModel(): GarageBridgeViewModel =
        ViewModelProvider(this)[GarageBridgeViewModel::class.java]

    override fun getToolbarTitle(): String = ""

    override fun getContentLayoutRes(): Int = R.layout.activity_garage_bridge_abstract

    override fun getContentModelId(): Int = BR.model

    override fun getInitialStartButtonType(): ButtonType = ButtonType.BACK

    @DrawableRes
    override fun getInitialEndButtonIconRes(): Int? = com.ixtatia.mbuikit.R.drawable.ic_legal_toolbar

    override fun onEndButtonClicked() {
        LegalActivity.start(this)
    }
}
