/*
 * Shows the eco score screen: the visual area is bound once, then each non-null view state fills
 * the score texts, the three tips and the score chart view. Each of the three "more" buttons opens
 * a message dialog with that area's tip title and content and records a tracking event. The
 * observer reads viewBinding, a lateinit property set in onVisualAreaCreated, so that callback has
 * to have run before the first state arrives.
 */
package com.ixtatia.mycar.screen.leafpage.eco

import android.os.Bundle
import android.view.View
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogEcoScoreBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * EcoScore dialog
 */
class EcoScoreDialog : BaseDialogFragment<EcoScoreViewModel>() {

    /**
     * Set in onVisualAreaCreated; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogEcoScoreBinding

    override val titleRes = R.string.mystar_leafpage_eco_score_title

    override fun getLayoutRes() = R.layout.dialog_eco_score

    override fun createViewModel(): EcoScoreViewModel = getViewModel()

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogEcoScoreBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // Only non-null states reach this block, and every emission rewrites all bound texts
            // and the chart data.
            viewState.observeFilterNotNull(this@EcoScoreDialog) { viewState ->
                viewBinding.scoreType.text = viewState.scoreType
                viewBinding.scoreTypeValue.text = viewState.scoreTypeValue
                viewBinding.scoreTypeUnit.text = viewState.scoreTypeUnit
                // The asterisk only shows next to a non-empty score type.
                viewBinding.txtAsterisk.visibility = if (viewState.scoreType.isEmpty()) View.GONE else View.VISIBLE
                viewBinding.tvAccelerationInfomation.text = viewState.accelerationTip
                viewBinding.tvBalanceInformation.text = viewState.balanceTip
                viewBinding.tvCoastingInfomation.text = viewState.coastingTip
                viewBinding.ecoScoreView.setData(viewState.partData)

                // The check keeps later emissions from replacing the listener, so it is set once;
                // the click handler uses the dialog texts of the state that was current when the
                // listener was attached.
                if (!viewBinding.ecoAccelerationMore.hasOnClickListeners()) {
                    viewBinding.ecoAccelerationMore.setOnClickListener {
                        showDialog(viewState.accelerationTipDialogTitle, viewState.accelerationDialogContent)
                        trackAccelerationClickEvent()
                    }
                }

                if (!viewBinding.ecoBalanceMore.hasOnClickListeners()) {
                    viewBinding.ecoBalanceMore.setOnClickListener {
                        showDialog(viewState.balanceTipDialogTitle, viewState.balanceTipDialogContent)
                        trackConstantClickEvent()
                    }
                }

                if (!viewBinding.ecoCoastingMore.hasOnClickListeners()) {
                    viewBinding.ecoCoastingMore.setOnClickListener {
                        showDialog(viewState.coastingTipDialogTitle, viewState.coastingTipDialogContent)
                        trackCoastingClickEvent()
                    }
                }
            }
        }
    }

    /**
     * Builds a message dialog with a single close button and shows it on the parent fragment
     * manager without a tag.
     */
    private fun showDialog(title: String, message: String) {
        with(MBDialogFragment.Builder()) {
            withTitle(title)
            withMessage(message)
            withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button))
            build().show(parentFragmentManager, null)
        }
    }
}
