package com.drasazo.android.controllers.cardcapture.modal.nativeimpl

import com.drasazo.android.utils.view.hideError
import com.drasazo.android.utils.view.showError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes to the same name field as NameErrorCollector. Whichever emits last wins.
 */
internal class NameErrorCollectorAlt(private val fragment: CardCaptureNativeFragment) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) fragment.binding.nameEditText.showError(value)
        else fragment.binding.nameEditText.hideError()
    }
}
