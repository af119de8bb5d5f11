/*
 * Builds and shows a three-page tutorial dialog explaining occupant presence detection.
 * showOnboarding calls getPages to turn string and drawable resources into page models, sets
 * dialog-level Close and Next labels, builds the dialog fragment and shows it. Nothing is stored
 * between calls, so each call creates a new dialog from the current Context's resources. The only
 * dependency on the caller is a Context for resources and a FragmentManager to host the dialog.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.onboarding

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogFragment
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.TopImageHeaderDialogViewPagerModel

/**
 * Used only through its companion object; instances hold no state.
 */
class OccupantPresenceDetectionOnboarding {
  companion object {

    /**
     * Fixed tag for the dialog in the FragmentManager; nothing here checks for an existing dialog
     * under this tag, so repeated calls are not deduplicated.
     */
    private const val ONBOARDING_DIALOG_TAG = "OccupantPresenceDetectionOnboarding"

    /**
     * The builder-level button labels repeat page 0's Close and Next, while each page model also
     * carries its own labels.
     */
    fun showOnboarding(context: Context, fragmentManager: FragmentManager) {
      // Order matters: pages and buttons go to the builder before build(), and only the built
      // fragment can be shown.
      MBViewpagerDialogFragment.Builder()
          .withPages(getPages(context))
          .withNegativeButton(context.getString(R.string.mystar_generic_close))
          .withPositiveButton(context.getString(R.string.mystar_generic_tutorial_button_next))
          .build()
          .show(fragmentManager, ONBOARDING_DIALOG_TAG)
    }

    /**
     * Positions 0 to 2 follow list order. Strings are resolved once, at call time. Later pages
     * switch the negative button to Back, and the last page uses "got it" instead of Next.
     */
    private fun getPages(context: Context): List<TopImageHeaderDialogViewPagerModel> {
      // Icons are passed as drawable resource ids and are not resolved here. Positions are
      // hard-coded, so a new page needs the next position value, and the "got it" label must move
      // to the new last page.
      return listOf(
          TopImageHeaderDialogViewPagerModel(
              position = 0,
              title = context.getString(R.string.mystar_leafpage_opd_tutorial_page1_title),
              content = context.getString(R.string.mystar_leafpage_opd_tutorial_page1_description),
              icon = R.drawable.opd_tutorial1,
              negativeButtonText = context.getString(R.string.mystar_generic_close),
              positiveButtonText = context.getString(
                  R.string.mystar_generic_tutorial_button_next
              )
          ),
          TopImageHeaderDialogViewPagerModel(
              position = 1,
              title = context.getString(R.string.mystar_leafpage_opd_tutorial_page2_title),
              content = context.getString(R.string.mystar_leafpage_opd_tutorial_page2_description),
              icon = R.drawable.opd_tutorial2,
              negativeButtonText = context.getString(R.string.mystar_generic_tutorial_button_back),
              positiveButtonText = context.getString(
                  R.string.mystar_generic_tutorial_button_next
              )
          ),
          TopImageHeaderDialogViewPagerModel(
              position = 2,
              title = context.getString(R.string.mystar_leafpage_opd_tutorial_page3_title),
              content = context.getString(R.string.mystar_leafpage_opd_tutorial_page3_description),
              icon = R.drawable.opd_tutorial3,
              negativeButtonText = context.getString(R.string.mystar_generic_tutorial_button_back),
              positiveButtonText = context.getString(
                  R.string.mystar_generic_gotit
              )
          )
      )
    }
  }
}
