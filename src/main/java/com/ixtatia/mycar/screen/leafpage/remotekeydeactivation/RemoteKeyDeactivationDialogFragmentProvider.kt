package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment that owns the dialog's ViewModel.
 */
internal class RemoteKeyDeactivationDialogFragmentProvider(
    private val thisGetViewModel: Fragment
) : () -> Fragment {

    /**
     * Returns the same fragment instance on every call and creates nothing.
     */
    override fun invoke() = thisGetViewModel
}
