/*
 * Shows a two-line headline (title and subtitle) for each stage of a fuel-and-pay flow, inflating
 * its own layout into this ConstraintLayout when constructed. Each provide method sets the title
 * text and also sets whether the subtitle is shown, so whichever was called last decides what is
 * on screen. Callers may call them in any order and as often as needed, for example on every state
 * change.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtatia.mbuikit.utils.extensions.dpToPx
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.ViewHeadlineContentBinding

class HeadlineContainer @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * Set once in init and never cleared in this class, so the safe calls below reach the inflated
     * views once construction is done.
     */
    private var binding: ViewHeadlineContentBinding? = null
    /**
     * Pixel values from dpToPx, worked out once when the view is built rather than on every
     * layout.
     */
    private val topPadding = dpToPx(16)
    private val startEndPadding = dpToPx(40)

    init {
        // Start and end share one value so the text is inset evenly on both sides, and the bottom
        // gets no padding.
        setPadding(startEndPadding, topPadding, startEndPadding, 0)
        // attachToParent is true, so the layout's views become children of this container.
        binding = ViewHeadlineContentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun providePumpingHeadline() {
        binding?.txtScreenContentTitle?.text = getString(R.string.mystar_leafpage_fuel_and_pay_start_pump_title)
        binding?.txtScreenContentSubtitle?.visibility = View.VISIBLE
        binding?.txtScreenContentSubtitle?.text = getString(R.string.mystar_leafpage_fuel_and_pay_start_pump_subtile)
    }

    /**
     * Hides the subtitle with GONE, so it takes up no space, and leaves its old text in place.
     * Every method that shows the subtitle again also sets new text.
     */
    fun providePaymentInfoHeadline(paymentSummaryTitle: CharSequence) {
        binding?.txtScreenContentTitle?.text = paymentSummaryTitle
        binding?.txtScreenContentSubtitle?.visibility = View.GONE
    }


    /**
     * Shows the same strings as providePumpingHeadline.
     */
    fun providePostCommitPumpingHeadline() {
        binding?.txtScreenContentTitle?.text = getString(R.string.mystar_leafpage_fuel_and_pay_start_pump_title)
        binding?.txtScreenContentSubtitle?.visibility = View.VISIBLE
        binding?.txtScreenContentSubtitle?.text = getString(R.string.mystar_leafpage_fuel_and_pay_start_pump_subtile)
    }

    fun providePreCommitUnlockPumpHeadline() {
        binding?.txtScreenContentTitle?.text = getString(R.string.mystar_leafpage_fuel_and_pay_unlocking_pump_title)
        binding?.txtScreenContentSubtitle?.visibility = View.VISIBLE
        binding?.txtScreenContentSubtitle?.text = getString(R.string.mystar_leafpage_fuel_and_pay_unlocking_pump_subtitle)
    }


    fun providePaymentProcessingHeadline() {
        binding?.txtScreenContentTitle?.text = getString(R.string.mystar_leafpage_fuel_and_pay_payment_processing_title)
        binding?.txtScreenContentSubtitle?.visibility = View.VISIBLE
        binding?.txtScreenContentSubtitle?.text = getString(R.string.mystar_leafpage_fuel_and_pay_payment_processing_subtitle)
    }

    fun providePostCommitPaymentProcessingHeadline() {
        binding?.txtScreenContentTitle?.text = getString(R.string.mystar_leafpage_fuel_and_pay_payment_processing_title)
        binding?.txtScreenContentSubtitle?.visibility = View.VISIBLE
        binding?.txtScreenContentSubtitle?.text = getString(R.string.mystar_map_fuel_and_pay_almost_there_description)
    }

    /**
     * Pairs the amount title with the same almost-there description used by the two
     * payment-processing variants.
     */
    fun providePostCommitPumpingProcessingHeadline() {
        binding?.txtScreenContentTitle?.text = getString(R.string.mystar_leafpage_fuel_and_pay_amount_title)
        binding?.txtScreenContentSubtitle?.visibility = View.VISIBLE
        binding?.txtScreenContentSubtitle?.text = getString(R.string.mystar_map_fuel_and_pay_almost_there_description)
    }

    fun provideB2BPaymentProcessingHeadline() {
        binding?.txtScreenContentTitle?.text = getString(R.string.mystar_leafpage_fuel_and_pay_payment_processing_title)
        binding?.txtScreenContentSubtitle?.visibility = View.VISIBLE
        binding?.txtScreenContentSubtitle?.text = getString(R.string.mystar_map_fuel_and_pay_almost_there_description)
    }

    /**
     * Looks up the string through the view's own context, so it follows that context's resources
     * and configuration.
     */
    private fun getString(stringResourceId: Int): String {
        return context.getString(stringResourceId)
    }

}
