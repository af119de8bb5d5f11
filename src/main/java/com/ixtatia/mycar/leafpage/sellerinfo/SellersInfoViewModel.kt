/*
 * Dialog view model that forwards only a title, passing null otherwise.
 */
package com.ixtatia.mycar.leafpage.sellerinfo

import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel

class SellersInfoViewModel(title: String) :
    MBGenericDialogViewModel(title, null)
