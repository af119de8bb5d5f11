/*
 * Holds header state and click events for a leaf page. The page posts icon and visibility values
 * into the LiveData fields, and each onClick method sends Unit through its matching event, which
 * the page observes for back, cancel and save.
 */
package com.ixtatia.ris.enterprise.mymap.ui.leafpage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

class LeafPageViewModel(
    val onSave: MutableLiveEvent<Unit> = MutableLiveEvent(),
    val onBack: MutableLiveEvent<Unit> = MutableLiveEvent(),
    val onCancel: MutableLiveEvent<Unit> = MutableLiveEvent(),
    val onAction: MutableLiveEvent<Unit> = MutableLiveEvent()
) : ViewModel() {
    /**
     * Has no value until the page posts one, unlike the flags below, which start false.
     */
    val imageLeftRes = MutableLiveData<Int>()
    val imageRightRes = MutableLiveData<Int>()
    val isBackVisible = MutableLiveData<Boolean>()
    val isCancelVisible = MutableLiveData(false)
    val isActionVisible = MutableLiveData(false)
    val isSaveTextVisible = MutableLiveData(false)
    val isCancelTextVisible = MutableLiveData(false)

    fun onClickBack() {
        onBack.sendEvent(Unit)
    }

    fun onClickSave() {
        onSave.sendEvent(Unit)
    }

    fun onClickCancel() {
        onCancel.sendEvent(Unit)
    }

    fun onClickAction() {
        onAction.sendEvent(Unit)
    }
}
