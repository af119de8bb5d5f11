/*
 * Adds an expected PIN length and observable PIN text to the generic dialog model.
 */
package com.branovex.mbuidesignkit.interoperability.components.viewmodels

import androidx.lifecycle.MutableLiveData

class MBPinDialogViewModel(title: String, msg: CharSequence, val pinLength: Int): MBGenericDialogViewModel(title, msg) {
    val pin: MutableLiveData<String> = MutableLiveData()

    fun onPinInputChanged(s: String) {
        // postValue works from any thread and delivers the value later on the main thread.
        pin.postValue(s)
    }
}
