/*
 * Shows the rain sensor status as a one-line text inside the sunroof dialog. It can also open an
 * explanatory alert when tapped. Each call to bind resets the visibility, the text and the click
 * listener from the given status, so no state from an earlier status is kept.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewRainSensorBinding
import com.ixtatia.mycar.screen.shared.model.RainSensorStatus
import com.ixtatia.ris.enterprise.shared.extension.supportFragmentManager

class RainSensorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val viewBinding: ViewRainSensorBinding = ViewRainSensorBinding.inflate(LayoutInflater.from(context), this)

    fun bind(rainSensorStatus: RainSensorStatus?) {
        // A null status hides the view and removes any tap handler left from an earlier bind.
        if (rainSensorStatus == null) {
            visibility = View.GONE
            setOnClickListener(null)
            return
        }
        // The text is set even when an invalid status hides the view.
        visibility = if (!rainSensorStatus.isInvalid) View.VISIBLE else View.GONE
        viewBinding.viewRainSensorTextValue.text = resources.getString(rainSensorStatus.getStatusTextRes())
        // A no-value status still shows its text, but tapping it does nothing.
        if (rainSensorStatus.isNoValue) {
            setOnClickListener(null)
            return
        }
        // The alert message is taken from the status captured at bind time. If no fragment manager
        // is found, the tap has no effect.
        setOnClickListener { context.supportFragmentManager?.run {
            MBDialogFragment.Builder().run {
                withTitle(resources.getString(R.string.mystar_rainsensor_alert_title))
                withMessage(resources.getString(rainSensorStatus.getAlertStatusTextRes()))
                withPositiveButton(resources.getString(R.string.mystar_rainsensor_alert_close_button))
                this
            }.build().show(this, null)
        }
        }
    }
}
