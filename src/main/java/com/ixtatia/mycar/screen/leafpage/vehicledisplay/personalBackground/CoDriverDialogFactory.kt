/*
 * Shows the co-driver onboarding pages as a pager dialog on the parent fragment manager of the
 * given fragment. It reports through finishAction which button was pressed: true for close, false
 * for next.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground

import androidx.fragment.app.DialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.shared.popup.viewpager.helper.createCoDriverOnBoardingPages
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogFragment

object CoDriverDialogFactory : PersonalCoDriverDialogFactory {

    /**
     * Fragment tag for the dialog transaction, so the shown dialog can be looked up by this name.
     */
    private const val PERSONAL_CO_DRIVER_ON_BOARDING_DIALOG = "PersonalCoDriverOnBoardingDialog"

    override fun showOnBoarding(fragment: DialogFragment, finishAction: (Boolean) -> Unit) {
        MBViewpagerDialogFragment.Builder()
            .withPages(createCoDriverOnBoardingPages(fragment.requireContext()))
            .withNegativeButton(
                fragment.requireContext().getString(R.string.mystar_generic_tutorial_button_close),
                clickAction = { finishAction(true) }
            )
            .withPositiveButton(
                fragment.requireContext().getString(R.string.mystar_generic_tutorial_button_next),
                clickAction = { finishAction(false) }
            )
            .build().show(fragment.parentFragmentManager, PERSONAL_CO_DRIVER_ON_BOARDING_DIALOG)
    }
}
