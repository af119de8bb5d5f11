/*
 * Inflates its layout once at construction and lets callers push an EV assistant status text and a
 * toggle state into it.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.ixtatia.mycar.databinding.ViewDepartureTimeEvAssistantAdditionalControlBinding
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView

class DepartureTimeEvAssistantAdditionalControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AdditionalControlView(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as parent places the layout under it during construction, so both
     * setters can use the binding right away.
     */
    private val viewBinding = ViewDepartureTimeEvAssistantAdditionalControlBinding.inflate(LayoutInflater.from(context), this)

    fun setEvAssistantErrorText(errorText: String) {
        viewBinding.txtEvAssistantStatus.text = errorText
    }

    fun setSwitchStatus(isChecked: Boolean) {
        viewBinding.switchToggle.isChecked = isChecked
    }
}
