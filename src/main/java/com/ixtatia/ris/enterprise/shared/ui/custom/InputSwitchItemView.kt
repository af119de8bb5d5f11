/*
 * Wraps a text label and a switch from an inflated layout, passing the label, checked state and a
 * click listener through to them.
 */
package com.ixtatia.ris.enterprise.shared.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtatia.ris.enterprise.shared.databinding.LayoutInputSwitchItemViewBinding

class InputSwitchItemView @JvmOverloads constructor(context : Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutInputSwitchItemViewBinding.inflate(LayoutInflater.from(context), this)

    fun setItem(item: String) {
        binding.textInputSwitch.text = item
    }

    fun setChecked(value: Boolean) {
        binding.switchView.isChecked = value
    }

    fun isChecked() = binding.switchView.isChecked

    /**
     * A click listener, not a checked-change one, so it runs on user clicks but not when
     * setChecked changes the switch in code.
     */
    fun setOnSwitchClickListener(onClickListener: View.OnClickListener) {
        binding.switchView.setOnClickListener(onClickListener)
    }
}
