/*
 * Same title and message as the generic dialog model, under its own type.
 */
package com.branovex.mbuidesignkit.interoperability.components.viewmodels

class MBErrorDialogViewModel(title: String, msg: CharSequence):
    MBGenericDialogViewModel(title, msg)
