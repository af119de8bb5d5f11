/*
 * Handles the assistance-center contact tap by passing CONTACT_SUPPORT to
 * ContactServiceCoordinator inside viewModelScope, so the work is cancelled once this view model
 * is cleared.
 */
package com.ixtatia.mycar.aftersales.ui.screens.mobilo.subpages

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.aftersales.data.domain.model.common.CtaContactSupport
import com.ixtatia.mycar.aftersales.ui.utils.ContactServiceCoordinator
import kotlinx.coroutines.launch

class MobiloServiceDetailsViewModel(
    private val contactServiceCoordinator: ContactServiceCoordinator
) : ViewModel() {
    /**
     * The caller's Context is handed straight to the coordinator and is kept by the coroutine
     * until contactService returns or the scope is cancelled.
     */
    fun onContactAssistanceCenterClick(context: Context) {
        viewModelScope.launch {
            contactServiceCoordinator.contactService(
                context,
                CtaContactSupport.CONTACT_SUPPORT
            )
        }
    }
}
