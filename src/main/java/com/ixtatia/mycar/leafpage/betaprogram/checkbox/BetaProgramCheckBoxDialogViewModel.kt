/*
 * Holds the beta-program dialog's texts and a checkbox state that starts false. Each change to the
 * checkbox tracks an opt-in event before the new state is stored.
 */
package com.ixtatia.mycar.leafpage.betaprogram.checkbox

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramEvent

class BetaProgramCheckBoxDialogViewModel(title: String,
                                         val msg: CharSequence,
                                         val checkboxText: String,
                                         val spannableText: CharSequence?) :
    MBGenericDialogViewModel(title, msg) {

    val checked: MutableLiveData<Boolean> = MutableLiveData(false)

    fun onCheckBoxClicked(value: Boolean) {
        BetaProgramEvent.OptInPopUp("notifications", "mbux_beta_program").trackEvent()
        // postValue applies the value later on the main thread, not at once.
        checked.postValue(value)
    }
}
