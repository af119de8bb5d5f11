/*
 * The actions a scheduling footer button can perform.
 */
package com.ixtatia.mycar.usfeature.scheduling

enum class FooterButtonAction {
    Continue,
    Submit,
    Retry,
}
