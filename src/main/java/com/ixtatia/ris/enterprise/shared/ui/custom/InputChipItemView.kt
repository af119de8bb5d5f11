/*
 * Wraps one chip from an inflated layout and exposes only its label, checked state and
 * checked-change listener, each call passing straight through to that chip.
 */
package com.ixtatia.ris.enterprise.shared.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtatia.ris.enterprise.shared.databinding.LayoutInputChipItemViewBinding

class InputChipItemView @JvmOverloads constructor(context : Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutInputChipItemViewBinding.inflate(LayoutInflater.from(context), this)

    fun setItem(item: String) {
        binding.inputChipView.text = item
    }

    fun setChecked(value: Boolean) {
        binding.inputChipView.isChecked = value
    }

    fun isChecked() = binding.inputChipView.isChecked

    /**
     * Because this is a checked-change listener, it runs when setChecked changes the state in code
     * as well as on taps.
     */
    fun setOnCheckedChangeListener(onCheckedChangeListener: CompoundButton.OnCheckedChangeListener) {
        binding.inputChipView.setOnCheckedChangeListener(onCheckedChangeListener)
    }
}
