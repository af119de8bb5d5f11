/*
 * Declares a ViewModel with no state or behaviour, built by the support feedback activity.
 */
package com.ixtatia.mycar.rating

import androidx.lifecycle.ViewModel

class InAppRatingSupportFeedbackViewModel : ViewModel() {
}
