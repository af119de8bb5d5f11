package com.ixtatia.mbuikit.components.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogFragmentButtonGroup
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList

/**
 * The model of the kit's dialog layout (fragment_mb_dialog): title, message, buttons and the
 * scroll state. Scrollable content shows shadows; content that fits shows the dividers instead,
 * the top one only under a title. A tapped button is handed on through [clickedButton].
 */
open class MBGenericDialogViewModel(
    dialogTitle: String?,
    dialogMessage: CharSequence?
) : ViewModel(), DialogFragmentButtonGroup.OnButtonClickListener {

    val title: String? = dialogTitle

    val message: CharSequence? = dialogMessage

    val titleVisible = MutableLiveData(!title.isNullOrBlank())

    val isScrollable = MutableLiveData(false)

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

    val clickedButton = MutableLiveData<DialogClickable<*>>()

    override fun onButtonClicked(button: DialogClickable<*>) {
        clickedButton.value = button
    }
}
