/*
 * Shows one driving mode, teenage or valet, chosen by the serializable argument that newInstance
 * stores. That type picks the view model, title and icon, and any other or missing value falls to
 * valet. onViewCreated observes the view model's state to drive the wave animation, footnote, icon
 * and info list, shows onboarding popups, and lays the info list out as a two-item horizontal
 * carousel. Tapping an info item asks the view model for pager pages and a selected index and
 * opens them in a pager dialog.
 */
package com.ixtatia.mycar.screen.leafpage.drivingmode

import android.os.Bundle
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.drivingmode.info.DrivingModeInfoAdapter
import com.ixtatia.mycar.screen.leafpage.drivingmode.teenagedrivingmode.TeenageDrivingModeViewModel
import com.ixtatia.mycar.screen.leafpage.drivingmode.valetdrivingmode.ValetDrivingModeViewModel
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogFragment

import kotlinx.android.synthetic.main.dialog_teenage_driving_mode.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

class DrivingModeDialog : BaseButtonActionDialogFragment<DrivingModeViewModel>() {


    /**
     * Read from the arguments on every access and null when none was set or the value is not a
     * DrivingModeType.
     */
    private val  drivingModeType: DrivingModeType?
        get() = arguments?.getSerializable(ARG_DRIVING_MODE) as? DrivingModeType
    /**
     * Built with the fragment and attached to the list in onViewCreated; its click callback
     * receives the tapped DrivingModeInfo.
     */
    private val adapter = DrivingModeInfoAdapter { openPopupDialog(it) }

    private fun openPopupDialog(drivingModeInfo: DrivingModeInfo) {
        // Pair of pages and the page index to open, where a null index opens the first page. The
        // neutral button takes its text from the first page, so at least one page is expected.
        val dialogModels = viewModel.getDrivingModeViewPagerDialogConfigsWithSelectedIndex(drivingModeInfo)
        MBViewpagerDialogFragment.Builder().apply {
                withPages(dialogModels.first, dialogModels.second ?: 0)
                addNeutralButton(
                        dialogModels.first.first().positiveButtonText,
                        DialogButtonStyle.PRIMARY
                )
        }.build().show(parentFragmentManager, null)
    }

    override fun createViewModel(): DrivingModeViewModel = getSpecificViewModel()

    /**
     * Called through createViewModel; a null type gives the valet view model.
     */
    private fun getSpecificViewModel(): DrivingModeViewModel = if(DrivingModeType.TEENAGE == drivingModeType) {
        getViewModel<TeenageDrivingModeViewModel>()
    } else {
        getViewModel<ValetDrivingModeViewModel>()
    }

    override var overlayLegalInfoText: Int? = null
    override val overlayLegalInfoTitle: Int? = null

    override val titleRes: Int
        get() = getLeafPageTitle()
    /**
     * The same layout is used for both driving modes.
     */
    override fun getLayoutRes(): Int = com.ixtatia.mycar.R.layout.dialog_teenage_driving_mode

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only non-null states reach this block, and each one starts or stops the animation and
        // replaces the footnote, icon and list contents.
        observeFilterNotNull(viewModel.viewState, this) { viewState ->
            if(viewState.isActivated) {
                diskWavesAnimation.start()
            } else {
                diskWavesAnimation.stop()
            }
            // The footnote row is shown only for a non-null, non-empty text.
            driving_mode_container_footnote.visibility =
                if (viewState.footnoteText.isNullOrEmpty().not()) View.VISIBLE else View.GONE
            txt_footnote.text = viewState.footnoteText
            driving_mode_image.setImageResource(getDrivingModeIcon())
            adapter.submitList(viewState.drivingModeInfoList)
        }

        observeFilterNotNull(viewModel.showOnboardingPopup, this) {
            // A popup is built only when contentIfNotHandled returns a page.
            it.contentIfNotHandled?.let { modelPage ->
                MBViewpagerDialogFragment.Builder().apply {
                        withPages(listOf(modelPage))
                        withPositiveButton(modelPage.positiveButtonText)
                }.build().show(parentFragmentManager, null)
            }
        }

        // With itemVisible TWO, each card gets about half of the list width left after padding and
        // twice the small margin.
        driving_mode_info_recycler.layoutManager = CarouselLayoutManager(
            context = context,
            orientation = RecyclerView.HORIZONTAL,
            reverseLayout = false,
            itemMargin = resources.getDimensionPixelSize(R.dimen.mb_margin_small),
            displayWidth = resources.displayMetrics.widthPixels,
            itemVisible = CarouselLayoutManager.TWO
        )
        driving_mode_info_recycler.adapter = adapter
    }


    @StringRes
    private fun getLeafPageTitle(): Int =
            if (DrivingModeType.TEENAGE == drivingModeType) {
                R.string.mystar_leafpage_teenage_driving_mode_title
            } else {
                R.string.mystar_leafpage_valet_driving_mode_title
            }

    @DrawableRes
    private fun getDrivingModeIcon() = if (DrivingModeType.TEENAGE == drivingModeType) {
        R.drawable.ic_driving_mode_teenage_large
    } else {
        R.drawable.ic_driving_mode_valet_large
    }

    companion object {

        fun newInstance(drivingModeType: DrivingModeType) = DrivingModeDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_DRIVING_MODE, drivingModeType)
                }
            }

        private const val ARG_DRIVING_MODE = "ARG_DRIVING_MODE"
    }
}
