package com.ixtatia.ris.enterprise.shared.ui.popup.clickableInfo

import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel

/**
 * ViewModel class for clickable info dialog
 * @param title title for the dialog
 * @param msg message for the dialog
 * @param clickableInfoButton ClickableInfoButton to show
 */
class MBClickableInfoDialogViewModel(title: String?, msg: CharSequence?, val clickableInfoButton: ClickableInfoButton) : MBGenericDialogViewModel(title, msg)
