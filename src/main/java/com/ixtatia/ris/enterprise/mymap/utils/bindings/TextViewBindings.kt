/*
 * Data-binding adapters for text views: resource text, a tinted start drawable, an energy-price
 * unit label, and a unit label tied to an EditText. For the EditText case, the focus and
 * text-change callbacks both end in updateUnitVisibility. Text changes also report focused edits
 * to an optional tracker.
 */
package com.ixtatia.ris.enterprise.mymap.utils.bindings

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import com.ixtatia.mbuikit.utils.extensions.afterTextChanged
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents
import com.ixtatia.ris.enterprise.shared.utils.Currency
import com.ixtatia.ris.enterprise.shared.utils.convertToSystem
import com.ixtatia.ris.enterprise.shared.utils.PriceTextWatcher

@BindingAdapter("textResourceId")
fun setTextResourceId(view: TextView, @StringRes resId: Int) {
    view.setText(resId)
}

@BindingAdapter("drawableStart", "drawableTint")
fun setDrawableStart(view: TextView, @DrawableRes resId: Int, @ColorInt tint: Int) {
    // Zeros clear the top, end and bottom drawables, so only the start slot is kept.
    view.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)

    view.compoundDrawables.getOrNull(0)?.apply {
        setTint(tint)
    }
}

/**
 * Visible when focused or when the field holds text, and hidden only if unfocused and empty. The
 * default reads focus live because text callbacks carry no focus flag.
 */
private fun updateUnitVisibility(text: EditText, view: TextView, focused: Boolean = text.hasFocus()) {
    view.visibility = if (!focused && !text.text.isNullOrEmpty() || focused) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

@BindingAdapter(value = ["toggleByFocus", "fieldTracker"], requireAll = false)
fun toggleByFocus(view: TextView, fromView: EditText, tracker: MyChargingStationEvents.TrackableField?) {
    fromView.setOnFocusChangeListener { _: View, focused: Boolean ->
        updateUnitVisibility(fromView, view, focused)
    }

    fromView.afterTextChanged {
        updateUnitVisibility(fromView, view)

        (fromView.tag as? MyChargingStationEvents.InteractingField)?.also { field ->
            if (fromView.hasFocus()) tracker?.interact(field)
        }
    }

    fromView.addTextChangedListener(PriceTextWatcher(fromView))
}


@BindingAdapter("priceEnergyUnit")
fun priceEnergyUnit(view: TextView, currency: Currency) {
    view.text = "${currency.convertToSystem().symbol}/${view.context.getString(R.string.mycar_common_unit_kwh)}"
}
