package com.ixtatia.ris.enterprise.mymap.utils

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import com.branovex.mbuidesignkit.interoperability.widgets.setTextResValue

/**
 * [BindingAdapter] class to add text for all the Widgets in MBUIDesignKit
 */
object MBDesignKitBindings {

    /**
     * The value is read once at bind time, and a null value is passed through as is.
     */
    @BindingAdapter("android:text")
    @JvmStatic
    fun MBBaseAbstractComposeView.setText(text: MutableLiveData<String>) {
        setText(text.value)
    }

    /**
     * The Int overload treats the value as a string resource id.
     */
    @BindingAdapter("android:text")
    @JvmStatic
    fun MBBaseAbstractComposeView.setText(text: LiveData<Int>) {
        setTextResValue(text.value)
    }

    @BindingAdapter("android:textColor")
    @JvmStatic
    fun MBBaseAbstractComposeView.setTextColor(text: LiveData<Int>) {
        // Without a colour yet, the view keeps its current one.
        text.value?.let { setTextColor(it) }
    }

    @BindingAdapter("android:textColor")
    @JvmStatic
    fun MBBaseAbstractComposeView.setTextColor(textRes: Int) {
        setTextColor(textRes)
    }
}
