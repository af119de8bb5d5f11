/*
 * A recycler row that the legal screen fills in steps. showProgress and hideProgress toggle the
 * spinner, and updateImprint sets the text and headline, which the layout observes.
 */
package mercedesbenz.feature.legal.tou.ldsso

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import mercedesbenz.feature.legal.BR
import mercedesbenz.feature.legal.R

/**
 * The imprint at the top of the legal screen: its headline and text, with a spinner while it loads.
 */
class LdssoImprintItem : MBBaseRecyclerItem(), Observable by BaseObservable() {

    /**
     * False at first, so no spinner shows until showProgress is called.
     */
    val spinnerVisible = ObservableBoolean(false)
    /**
     * Both imprint and headline stay empty until updateImprint is called.
     */
    val imprint = ObservableField<CharSequence>()
    val headline = ObservableField<CharSequence>()

    override fun getLayoutRes(): Int = R.layout.item_ldsso_imprint

    override fun getModelId(): Int = BR.model

    fun showProgress() = spinnerVisible.set(true)

    fun hideProgress() = spinnerVisible.set(false)

    /**
     * Sets the imprint before the headline.
     */
    fun updateImprint(imprint: CharSequence, headline: CharSequence) {
        this.imprint.set(imprint)
        this.headline.set(headline)
    }
}
