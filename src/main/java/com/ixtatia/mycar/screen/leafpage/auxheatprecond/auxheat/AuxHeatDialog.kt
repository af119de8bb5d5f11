/*
 * Adapts the shared aux-heat/preconditioning dialog to auxiliary heating. It supplies the view
 * model from Koin and the string resources for the dialog title and the legal info overlay.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.BaseAuxheatPrecondDialog
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AuxHeatDialog : BaseAuxheatPrecondDialog<AuxHeatViewModel>() {

    override fun createViewModel(): AuxHeatViewModel = getViewModel()

    override val overlayLegalInfoTitle: Int? =
        R.string.mycar_leafpage_auxheat_infopopup_legal_title
    override val overlayLegalInfoText: Int? = R.string.mycar_leafpage_auxheat_infopopup_legal_text
    override val titleRes: Int = R.string.mycar_leafpage_auxheat_title
}
