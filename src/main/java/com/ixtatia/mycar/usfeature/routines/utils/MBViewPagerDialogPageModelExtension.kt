/*
 * Builds the two onboarding pages for the routines dialog as TopImageHeaderDialogViewPagerModel
 * instances. Every title, body and button label is resolved through the given context at call
 * time, so the text follows that context's resources.
 */
package com.ixtatia.mycar.usfeature.routines.utils

import android.content.Context
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogPageModel
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.TopImageHeaderDialogViewPagerModel

/**
 * Create the pages for routines onboarding viewpager dialog
 *
 * @param context the context to fetch the resources
 */
fun createRoutinesOnBoardingPages(context: Context):  List<MBViewpagerDialogPageModel> {
    // Positions 0 and 1 match each page's index in the returned list.
    val page1Model = TopImageHeaderDialogViewPagerModel(
        position = 0,
        title = context.getString(R.string.mystar_leafpage_routines_title),
        content = context.getString(R.string.mystar_leafpage_routines_onboarding_1),
        icon = R.drawable.routines_onboarding_1,
        positiveButtonText = context.getString(R.string.mystar_leafpage_global_wallbox_onboarding_next_button),
        negativeButtonText = context.getString(R.string.mystar_generic_close)
    )

    // The second page reuses the same next and close button strings as the first page and only
    // changes the title, the body text and the image.
    val page2Model = TopImageHeaderDialogViewPagerModel(
        position = 1,
        title = context.getString(R.string.mystar_leafpage_routines_title_dataprivacy),
        content = context.getString(R.string.mystar_leafpage_routines_onboarding_4),
        icon = R.drawable.routines_onboarding_2,
        positiveButtonText = context.getString(R.string.mystar_leafpage_global_wallbox_onboarding_next_button),
        negativeButtonText = context.getString(R.string.mystar_generic_close)
    )
    // page1Model comes first in the list, so reordering it would break the match between each
    // position value and its list index.
    return  listOf(page1Model, page2Model)
}
