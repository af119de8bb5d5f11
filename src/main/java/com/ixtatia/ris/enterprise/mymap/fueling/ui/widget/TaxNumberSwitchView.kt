/*
 * Custom ConstraintLayout that inflates a tax number switch with a subtitle and publishes the
 * switch position as LiveData. Every checked change, from the user or from checkSwitch, is posted
 * to that LiveData while the listener is attached. The callers pick active, inactive or
 * unavailable, which set the subtitle text and, for the first two, its color. The unavailable
 * state removes the listener, disables the switch and unchecks it, so later changes are no longer
 * published.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbuikit.utils.extensions.dpToPx
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.ViewTaxNumberSwitchBinding

internal class TaxNumberSwitchView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Converted once to pixels and applied in init, with the start/end value used for both the
     * left and right padding.
     */
    private var topPadding = dpToPx(20)
    private var startEndPadding = dpToPx(16)
    private var taxNumber: String? = null

    /**
     * Starts unchecked; postValue hands the value to observers later on the main thread, so quick
     * toggles can collapse into the latest value.
     */
    private val mutableTaxNumberSwitchCondition: MutableLiveData<Boolean> = MutableLiveData(false)
    val taxNumberSwitchCondition: LiveData<Boolean> get() = mutableTaxNumberSwitchCondition

    private var binding: ViewTaxNumberSwitchBinding

    init {
        setPadding(/* left = */ startEndPadding, /* top = */ topPadding, /* right = */ startEndPadding, /* bottom = */ 0)
        setBackgroundColor(context.getColor(R.color.transparent))

        // Attaching to this view makes the inflated layout its children; the switch listener can
        // only be set once the binding exists.
        binding = ViewTaxNumberSwitchBinding.inflate(LayoutInflater.from(context), this, true)
        binding.taxNumberSwitch.setOnCheckedChangeListener { _, isChecked ->
            mutableTaxNumberSwitchCondition.postValue(isChecked)
        }
    }

    fun setActiveState(taxNumber: String) {
        this.taxNumber = taxNumber
        // The tax number is formatted into the active-state string, and the subtitle is then shown
        // in the success color.
        binding.taxNumberSubtitle.text = context.getString(
            R.string.mystar_map_fuel_and_pay_fueling_VAT_PRT_active,
            taxNumber,
        )
        setSubtitleTextColor(R.color.status_success)
    }

    fun setInactiveState() {
        binding.taxNumberSubtitle.text =
            context.getString(R.string.mystar_map_fuel_and_pay_fueling_VAT_PRT_inactive)
        setSubtitleTextColor(R.color.text_secondary)
    }

    fun setUnavailableState() {
        // The listener is removed before unchecking, so the forced false is not posted to
        // observers.
        binding.taxNumberSwitch.setOnCheckedChangeListener(null)
        binding.taxNumberSwitch.isEnabled = false
        binding.taxNumberSwitch.isChecked = false
        binding.taxNumberSubtitle.text =
            context.getString(R.string.mystar_map_fuel_and_pay_fueling_VAT_PRT_unavailable)
    }

    /**
     * Setting the state from code fires the listener when the value changes, so the change is
     * posted to observers unless the unavailable state removed the listener.
     */
    fun checkSwitch(isChecked: Boolean) {
        binding.taxNumberSwitch.isChecked = isChecked
    }

    private fun setSubtitleTextColor(@ColorRes colorId: Int) {
        binding.taxNumberSubtitle.setTextColor(context.getColor(colorId))
    }
}
