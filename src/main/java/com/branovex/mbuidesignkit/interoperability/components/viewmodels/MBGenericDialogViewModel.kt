package com.branovex.mbuidesignkit.interoperability.components.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.buttons.DialogButtonOrientation
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.buttons.DialogClickable
import com.branovex.mbuidesignkit.interoperability.components.dialogfragments.buttons.DialogFragmentButtonGroup
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit

/**
 * The model of the kit's dialog layout (fragment_mb_dialog_v2): title, message, buttons and the
 * scroll state. Scrollable content shows shadows; content that fits shows the dividers instead,
 * the top one only under a title. A tapped button is handed on once through [clickedButton].
 */
open class MBGenericDialogViewModel(
    val title: String,
    val message: CharSequence
) : ViewModel(), DialogFragmentButtonGroup.OnButtonClickListener {

    val titleVisible = MutableLiveData(title.isNotBlank())

    val isScrollable = MutableLiveData(false)

    val isDefaultVersion = MutableLiveData(MBUIDesignKit.isDefaultTheme())

    val showTopDivider = MediatorLiveData<Boolean>().apply {
        val update = { value = isScrollable.value != true && titleVisible.value == true }
        addSource(isScrollable) { update() }
        addSource(titleVisible) { update() }
    }

    val showBottomDivider = MediatorLiveData<Boolean>().apply {
        addSource(isScrollable) { value = it != true }
    }

    val buttonOrientation = MutableLiveData(DialogButtonOrientation.HORIZONTAL)

    val buttons = MutableLiveArrayList<DialogClickable<*>>()

    val clickedButton = MutableLiveEvent<DialogClickable<*>>()

    override fun onButtonClicked(button: DialogClickable<*>) {
        clickedButton.sendEvent(button)
    }
}
