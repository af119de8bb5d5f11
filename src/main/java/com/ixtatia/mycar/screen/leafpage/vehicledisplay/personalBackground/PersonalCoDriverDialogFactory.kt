package com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground

import androidx.fragment.app.DialogFragment

/**
 * Shows the personal co-driver display's onboarding over a page; [showOnBoarding]'s finish action gets true when the
 * onboarding was closed.
 */
interface PersonalCoDriverDialogFactory {

    fun showOnBoarding(fragment: DialogFragment, finishAction: (Boolean) -> Unit)
}
