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
    // Positions 0 and 1 match each page's index in the returned list. Only this page passes
    // fromResource = true; the second page keeps the model's default.
    val page1Model = TopImageHeaderDialogViewPagerModel(
        position = 0,
        titleLabel = context.getString(R.string.mystar_leafpage_routines_title),
        descriptionLabel = context.getString(R.string.mystar_leafpage_routines_onboarding_1),
        imageResource = R.drawable.routines_onboarding_1,
        nextButtonLabel = context.getString(R.string.mystar_leafpage_global_wallbox_onboarding_next_button),
        closeButtonLabel = context.getString(R.string.mystar_generic_close),
        fromResource = true
    )

    // This page reuses the same next and close labels as the first page, including the wallbox
    // onboarding next button string.
    val page2Model = TopImageHeaderDialogViewPagerModel(
        position = 1,
        titleLabel = context.getString(R.string.mystar_leafpage_routines_title_dataprivacy),
        descriptionLabel = context.getString(R.string.mystar_leafpage_routines_onboarding_4),
        imageResource = R.drawable.routines_onboarding_2,
        nextButtonLabel = context.getString(R.string.mystar_leafpage_global_wallbox_onboarding_next_button),
        closeButtonLabel = context.getString(R.string.mystar_generic_close)
    )
    return  listOf(page1Model, page2Model)
}
