package mercedesbenz.feature.legal.tou

import android.content.Context
import android.content.Intent
import mercedesbenz.feature.common.legal.tou.AgreementActivityType

/**
 * Creates the intents that start the agreements screen.
 */
object MBAgreementsActivity {
    /**
     * These keys name intent extras. Callers read them by these exact strings, so renaming a value
     * breaks them.
     */
    const val ARG_AGREEMENTS_TYPE = "arg.result.agreements.type"
    const val ARG_MANDATORY_ACCEPTED = "arg.result.agreements.mandatory.accepted"


    /**
     * Create a new MBAgreementsActivity intent.
     * This intent can both be started or returned for a activity result.
     *
     * @param context The context to be used for creating the intent
     *
     * @param type Defines the type of the wanted agreements document.
     *
     * @param toolbarButtonClose A boolean if set to true the toolbar button is shown as Close.
     *     Defaults to false.
     *
     * @return Intent for the MBAgreementsActivity
     **/
    fun getStartIntent(context: Context, type: AgreementActivityType, toolbarButtonClose: Boolean = false) =
        AgreementsActivity.getStartIntent(context, type, toolbarButtonClose)

    /**
     * Create a new MBAgreementsActivity intent.
     * This intent can both be started or returned for a activity result.
     *
     * @return Intent for the MBAgreementsActivity for the assignment document.
     **/
    fun getStartIntentForAssignment(context: Context) =
        AgreementsActivity.getStartIntentForAssignment(context)
}
