package com.ixtatia.mycar.screen.shared.legalinfodialog

import android.view.View

import androidx.fragment.app.FragmentManager

/** Displays leaf page related legal info dialogs. */
interface LegalInfoDialogHandler {
    /** Displays the dialog if it wasn't displayed for the given leaf page yet. */
    fun displayOnFirstOpen(
        view: View,
        title: String,
        content: String,
        leafPageName: String,
        parentFragmentManager: FragmentManager,
        infoType: LegalInfoContent
    )

    /** Displays the legal info dialog. */
    fun display(
        infoType: LegalInfoContent,
        leafPageName: String,
        title: String,
        content: String,
        fragmentManager: FragmentManager
    )
}
