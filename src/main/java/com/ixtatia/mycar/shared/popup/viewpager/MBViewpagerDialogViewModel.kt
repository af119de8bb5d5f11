/*
 * Generic dialog view model extended with a read-only close-button flag alongside its title and
 * message.
 */
package com.ixtatia.mycar.shared.popup.viewpager

import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel

class MBViewpagerDialogViewModel(title:String?, msg: CharSequence?, val hasCloseButton:Boolean) : MBGenericDialogViewModel(title, msg) {
}
