/*
 * Base fragment that requires its host context to implement ZalriDexNavigation, which onAttach
 * checks once, and passes close and message requests on to that host. close and showMessage go
 * through navigation(), while displayError goes through the host cast as MessageDisplay and always
 * uses TypeMessage.MESSAGE_DETAIL_ERROR. All three read the context at call time, so they work
 * only while the fragment is attached.
 */
package com.ixtatia.mbreachmekit.presentation

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.ixtatia.mbreachmekit.core.utils.enums.TypeMessage
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.presentation.zalridex.MessageDisplay
import com.ixtatia.mbreachmekit.presentation.zalridex.ZalriDexNavigation

abstract class ZalriDexFragment<B : ViewDataBinding, T : ViewModel> : MBBaseViewModelFragment<B, T>() {

    /**
     * onAttach checks only ZalriDexNavigation, so this cast throws if the host context does not
     * also implement MessageDisplay.
     */
    private fun getMessageDisplay(): MessageDisplay = context as MessageDisplay

    /**
     * Casts again on every call instead of caching the host; once the fragment is detached the
     * context is null and this cast throws.
     */
    internal fun navigation() = context as ZalriDexNavigation

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is ZalriDexNavigation) {
            throw IllegalArgumentException(
                    "Parent activity of " + ZalriDexFragment::class.java.simpleName + " must implement " +
                            ZalriDexNavigation::class.java
            )
        }
    }

    protected fun close() {
        navigation().onClose()
    }

    protected fun showMessage(message: Message) {
        navigation().onShowMessage(message)
    }

    protected fun displayError(errorMessage: String) {
        getMessageDisplay().displayMessage(errorMessage, TypeMessage.MESSAGE_DETAIL_ERROR)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
