/*
 * View model for the bullet dialog, adding the bullet list to the generic title and message.
 */
package com.ixtatia.ris.enterprise.shared.ui.popup.bulletpoint

import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel

class MBBulletPointDialogViewModel(title: String?, msg: CharSequence?, val bulletPointList: ArrayList<String>?) :
    MBGenericDialogViewModel(title, msg)
