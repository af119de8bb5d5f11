/*
 * Defines each screen of the stolen-vehicle case flow: the fragment it shows, the bottom action
 * bar variant and its position in its step's progress indicator. Each read of fragment builds a
 * new fragment instance. previous and next move by declaration order across all screens, not
 * within a step, so reordering the constants changes navigation.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import androidx.fragment.app.Fragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseoverview.TheftCaseOverviewFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.ConfirmationStepOneFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.ConfirmationStepSecondFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact.PoliceContactEnterCaseFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact.PoliceContactOverviewFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.supportcontact.SupportContactOverviewFragment

enum class Screen : CaseAssistScreen {
    CONFIRMATION_STEP_1 {
        override val fragment: Fragment
            get() = ConfirmationStepOneFragment()

        override val actionBottomView: ActionBottomView
            get() = ActionBottomView.GENERAL

        override val progressIndex: Int
            get() = PROGRESS_INDEX_1
    },
    CONFIRMATION_STEP_2 {
        override val fragment: Fragment
            get() = ConfirmationStepSecondFragment()

        override val actionBottomView: ActionBottomView
            get() = ActionBottomView.GENERAL

        override val progressIndex: Int
            get() = PROGRESS_INDEX_2
    },
    /**
     * This is the only screen that uses the call-police bottom bar.
     */
    POLICE_CONTACT_1 {
        override val fragment: Fragment
            get() = PoliceContactOverviewFragment()

        override val actionBottomView: ActionBottomView
            get() = ActionBottomView.CALL_POLICE

        override val progressIndex: Int
            get() = PROGRESS_INDEX_1
    },
    POLICE_CONTACT_2 {
        override val fragment: Fragment
            get() = PoliceContactEnterCaseFragment()

        override val actionBottomView: ActionBottomView
            get() = ActionBottomView.GENERAL

        override val progressIndex: Int
            get() = PROGRESS_INDEX_2
    },
    SUPPORT_CONTACT_1 {
        override val fragment: Fragment
            get() = SupportContactOverviewFragment()

        override val actionBottomView: ActionBottomView
            get() = ActionBottomView.CALL_SUPPORT

        override val progressIndex: Int
            get() = PROGRESS_INDEX_1
    },
    /**
     * This is the only screen that uses the single-button bottom bar.
     */
    THEFT_CASE_OVERVIEW {
        override val fragment: Fragment
            get() = TheftCaseOverviewFragment()

        override val actionBottomView: ActionBottomView
            get() = ActionBottomView.SINGLE_BUTTON

        override val progressIndex: Int
            get() = PROGRESS_INDEX_1
    };

    /**
     * Returns null before the first screen. For example, CONFIRMATION_STEP_1.previous() is null,
     * and POLICE_CONTACT_1.previous() is CONFIRMATION_STEP_2 across the step boundary.
     */
    fun previous() = values().getOrNull(ordinal - 1)
    /**
     * Returns null after THEFT_CASE_OVERVIEW. values() allocates a new array on each call.
     */
    fun next() = values().getOrNull(ordinal + 1)

    companion object {
        // Zero-based index within a step: the first screen of a step uses 0 and the second uses 1,
        // which matches each screen's position in StepType.screenList.
        const val PROGRESS_INDEX_1 = 0
        const val PROGRESS_INDEX_2 = 1
    }
}
