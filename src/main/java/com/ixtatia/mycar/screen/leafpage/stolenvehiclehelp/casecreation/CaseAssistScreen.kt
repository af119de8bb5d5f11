package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import androidx.fragment.app.Fragment

/**
 * A page of the theft case assistant: its fragment, the actions below it and its place in the progress bar.
 */
interface CaseAssistScreen {
    val fragment: Fragment
    val actionBottomView: ActionBottomView
    val progressIndex: Int
}
