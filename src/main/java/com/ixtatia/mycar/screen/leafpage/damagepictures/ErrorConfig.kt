/*
 * Bundles an error's title, description, button label and button click action.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures

data class ErrorConfig(val title:String, val description:String, val buttonLabel:String, val buttonCallback:() -> Unit)
