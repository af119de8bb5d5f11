/*
 * Defines one package-wide URL constant used by the Android car key screens.
 */
package com.ixtatia.mycar.screen.leafpage.androidcarkey

const val DCK_SUPPORTED_PHONES_LINK = "https://supported-phones.example/"
