/*
 * A bottom panel for a fueling and payment flow that inflates its own layout when created and then
 * is reconfigured by one of several provide methods per step, each setting the title, subtitle,
 * button label and the visibility of the info and additional-info groups. Each method sets only
 * some of these views, so anything a method leaves alone keeps the value from the previous call,
 * and the order of calls decides what is shown. Click listeners are attached separately through
 * setBottomInfoListeners; the provide methods never replace them. Button enabling and loading are
 * driven independently of the step content.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtatia.mbuikit.utils.extensions.dpToPx
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.ViewBottomInfoContainerBinding

class BottomInfoContainer @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * These sizes are converted to pixels once and read only in init, so changing them later would
     * not move the padding or elevation.
     */
    private var bottomPadding: Int = dpToPx(24)
    private var topPadding: Int = dpToPx(20)
    private var otherPaddings: Int = dpToPx(16)
    private var elevationAmount: Float = dpToPx(5).toFloat()
    /**
     * Assigned at the end of init, so it is non-null after construction and the binding null
     * checks in the methods below always pass.
     */
    private var binding: ViewBottomInfoContainerBinding? = null

    init {
        setPadding(otherPaddings, topPadding, otherPaddings, bottomPadding)
        elevation = elevationAmount
        setBackgroundColor(context.getColor(R.color.surface_1))
        // Attaching to this layout makes the inflated views its children, inside the padding and
        // background set just above.
        binding = ViewBottomInfoContainerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Passing null, which is the default, clears any listener that view already had, so calling
     * this with no arguments removes both.
     */
    fun setBottomInfoListeners(
        buttonClickListener: OnClickListener? = null,
        additionalInfoClickListener: OnClickListener? = null
    ) {
        binding?.apply {
            button.setOnClickListener(buttonClickListener)
            additionalInfoText.setOnClickListener(additionalInfoClickListener)
        }
    }

    /**
     * The button is hidden and pumpingAmount fills the title's format argument; infoGroup is not
     * touched, so the title stays hidden if an earlier step hid that group.
     */
    fun provideUnlockingPump(pumpingAmount: String?) {
        if (binding != null) {
            binding?.button?.visibility = GONE
            binding?.txtInfoTitle?.text =
                context.getString(
                    R.string.mystar_leafpage_fuel_and_pay_start_pump_disclaimer_titlev2,
                    pumpingAmount
                )
            binding?.txtInfoSubtitle?.text=context.getString(R.string.mystar_leafpage_fuel_and_pay_start_pump_disclaimer_subtitle)
            binding?.additionalInfoGroup?.visibility = View.VISIBLE
            binding?.additionalInfoText?.text= getString(R.string.mystar_leafpage_fuel_and_pay_legal_notice)
        }
    }

    fun providePumpingBottomInfo(bottomInfoContainerState: BottomInfoContainerState) {
        if (binding != null) {
            binding?.infoGroup?.visibility =
                if (bottomInfoContainerState.infoGroutIsVisible) View.VISIBLE else View.GONE
            binding?.txtInfoTitle?.text = bottomInfoContainerState.txtInfoTitle

            // A null or empty subtitle hides the view and leaves its old text in place; a
            // non-empty one sets the text and shows the view.
            if (!bottomInfoContainerState.txtInfoSubtitle.isNullOrEmpty()) {
                binding?.txtInfoSubtitle?.text = bottomInfoContainerState.txtInfoSubtitle
                binding?.txtInfoSubtitle?.visibility = View.VISIBLE
            } else {
                binding?.txtInfoSubtitle?.visibility = GONE
            }
            // A null button label keeps whatever label the previous step set.
            bottomInfoContainerState.buttonText?.let {
                binding?.button?.setText(it)
            }
            binding?.additionalInfoGroup?.visibility = if (bottomInfoContainerState.showAdditionalInfoGroup) View.VISIBLE else View.GONE
            // The text is set even when the group is hidden, so it is ready if the group is shown
            // again later.
            binding?.additionalInfoText?.text = bottomInfoContainerState.additionalInfoText
        }
    }

    /**
     * Only the button label changes here; the title and subtitle keep their earlier text.
     */
    fun providePaymentSummaryBottomInfo() {
        if (binding != null) {
            binding?.button?.setText(
                context.getString(R.string.mystar_leafpage_fuel_and_pay_payment_summary_done_button))
            binding?.additionalInfoGroup?.visibility = GONE
            binding?.infoGroup?.visibility = View.GONE
        }
    }

    fun providePostCommitPumpingBottomInfo() {
        if (binding != null) {
            binding?.button?.setText(
                getString(R.string.mystar_leafpage_fuel_and_pay_pump_the_gas_button))
            binding?.infoGroup?.visibility = GONE
            binding?.additionalInfoGroup?.visibility = VISIBLE
            binding?.additionalInfoText?.text=getString(R.string.mystar_leafpage_fuel_and_pay_legal_notice)
        }
    }

    /**
     * Shorthand for resource strings without format arguments; formatted strings still call
     * context.getString directly.
     */
    private fun getString(stringResourceId: Int): String {
        return context.getString(stringResourceId)
    }

    /**
     * This sets every text, but the subtitle's own visibility is left alone, so it stays hidden if
     * providePumpingBottomInfo last hid it.
     */
    fun providePostCommitPaymentConfirmation(){
        if(binding !=null){
           binding?.infoGroup?.visibility = VISIBLE
           binding?.txtInfoTitle?.text =
                getString(R.string.mystar_leafpage_fuel_and_pay_payment_confirmation_notice_title)
           binding?.txtInfoSubtitle?.text=getString(R.string.mystar_map_fuel_and_pay_almost_there_description)
           binding?.button?.setText(
                getString(R.string.mystar_fuel_and_pay_post_commit_confirm_payment_button))
           binding?.additionalInfoGroup?.visibility = View.VISIBLE
           binding?.additionalInfoText?.text=getString(R.string.mystar_map_fuel_and_pay_legal_notice)

        }
    }

    fun providePreCommitPaymentStart(showAdditionalInfoGroup: Boolean) {
        if (binding != null) {
            // The same label goes on the button and into the terms notice, so the notice names
            // exactly the button the user sees.
            var startPaying = getString(R.string.mystar_leafpage_fuel_and_pay_confirm_payment_button)
            binding?.infoGroup?.visibility = GONE
            binding?.button?.setText(startPaying)
            binding?.additionalInfoGroup?.visibility = if (showAdditionalInfoGroup) View.VISIBLE else View.GONE
            binding?.additionalInfoText?.text =
                context.getString(
                    R.string.mystar_leafpage_fuel_and_pay_terms_of_use_info,
                    startPaying
                )
        }

    }

    fun providePostCommitPaymentStart(showAdditionalInfoGroup: Boolean){
        if(binding != null)
        {
            binding?.infoGroup?.visibility = GONE
            // As in the pre-commit step, the button label is reused inside the terms notice.
            var startPuming = getString(R.string.mystar_leafpage_fuel_and_pay_startpumping_button)
            binding?.button?.setText(startPuming)
            binding?.additionalInfoGroup?.visibility = if (showAdditionalInfoGroup) View.VISIBLE else View.GONE
            binding?.additionalInfoText?.text =
                context.getString(
                    R.string.mystar_leafpage_fuel_and_pay_terms_of_use_info,
                    startPuming
                )
        }
    }

    /**
     * The info group is hidden, and the additional-info group is always shown, with the legal
     * notice.
     */
    fun provideB2BPumpingBottomInfo() {
        if (binding != null) {
            binding?.infoGroup?.visibility = GONE
            binding?.button?.setText(
                getString(R.string.mystar_map_fuel_and_pay_confirm_payment_button))
            binding?.additionalInfoGroup?.visibility = VISIBLE
            binding?.additionalInfoText?.text=getString(R.string.mystar_leafpage_fuel_and_pay_legal_notice)
        }
    }

    /**
     * This changes only whether the button is enabled; the content set by the provide methods is
     * not affected.
     */
    fun setButtonState(isEnabled: Boolean) {
        binding?.button?.isEnabled = isEnabled
    }

    fun setProcessingState(newProcessingState: Boolean){
        // The flag goes to the button's isLoading, separately from the enabled state set by
        // setButtonState.
        binding?.button?.isLoading(newProcessingState)
    }
}
