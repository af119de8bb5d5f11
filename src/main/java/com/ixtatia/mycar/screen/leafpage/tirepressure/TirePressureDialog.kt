/*
 * Shows the tire pressure dialog, fed by TirePressureViewModel through two LiveData streams that
 * are observed only for non-null values. The base class gets the view model from createViewModel
 * and uses the title and layout given here. onViewCreated subscribes the top-view picture first
 * and then the tire labels. Each state rewrites all four tire TextViews and the footnote.
 */
package com.ixtatia.mycar.screen.leafpage.tirepressure

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.ris.enterprise.shared.ui.setWarningColor
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TirePressureDialog :
    BaseDialogFragment<TirePressureViewModel>() {

    override fun createViewModel(): TirePressureViewModel =
        getViewModel<TirePressureViewModel>()

    override val titleRes: Int
        get() = R.string.mycar_leafpage_tirepressure_title

    override fun getLayoutRes(): Int = R.layout.dialog_tire_pressure

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.topViewState.observeFilterNotNull(this, topViewStateObserver(view))
        // Every emission looks the TextViews up again through requireView. The map pairs each
        // corner's TextView with the label of the same corner from the state.
        viewModel.viewState.observeFilterNotNull(this) { state ->
            val tireElements = mapOf(
                requireView().findViewById<TextView>(R.id.tire_front_left) to state.tireFrontLeft,
                requireView().findViewById<TextView>(R.id.tire_front_right) to state.tireFrontRight,
                requireView().findViewById<TextView>(R.id.tire_rear_left) to state.tireRearLeft,
                requireView().findViewById<TextView>(R.id.tire_rear_right) to state.tireRearRight
            )
            // Each TextView gets both its text and its warning color from its label, so a label
            // that was highlighted earlier loses the highlight once isWarning turns false.
            tireElements.forEach { (txtElement, textConfig) ->
                txtElement.text = textConfig.text
                txtElement.setWarningColor(textConfig.isWarning, R.color.black_99)
            }

            requireView().findViewById<TextView>(R.id.txt_footnote).text = state.importantInfo
        }
    }
}
