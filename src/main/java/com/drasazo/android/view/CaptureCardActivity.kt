/*
 * Native card form. onCreate fills the labels from a translation map passed as a serializable
 * extra, builds month and year spinners whose first item is a placeholder label, and sets up the
 * consent switch from extras. Confirm runs save, which validates through enteredCard, then creates
 * the asset on the IO dispatcher through CardInputController and ends through finishWith on the UI
 * thread. finishWith maps an asset, backend error, runtime error or throwable onto one of three
 * result extras with RESULT_OK, so the caller tells success from failure by which extra is
 * present.
 */
package com.drasazo.android.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import com.drasazo.android.AssetOptions
import com.drasazo.android.BaseUri
import com.drasazo.android.Error
import com.drasazo.android.R
import com.drasazo.android.api.impl.CardInputController
import com.drasazo.android.api.threeds.ThreedsFlowHooksRepository
import com.drasazo.android.model.Asset
import com.drasazo.android.model.CaptureCardParams
import com.drasazo.android.model.Card
import com.drasazo.android.model.Token
import com.drasazo.android.utils.convertToFrontendModel
import com.drasazo.android.utils.text.CCStringProvider
import java.io.Serializable
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The older entry API's native card form: holder, number, expiry and security code, and the consent to keep the card
 * where the integrator shows it. Saving tokenizes the card, passes its 3-D Secure check and keeps it as an asset; the
 * screen ends with the asset ("RETURN_ASSET") or the error.
 */
class CaptureCardActivity : AppCompatActivity() {

    /**
     * The current year Y and the next fifteen, Y to Y+15, 16 entries; spinner position p from 1 up
     * maps to years[p - 1].
     */
    private val years = Calendar.getInstance().get(Calendar.YEAR).let { (it..it + 15).toList() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.capture_card_activity)
        @Suppress("UNCHECKED_CAST")
        val texts = CCStringProvider(serializable("stringProviderMap") as? HashMap<*, *> ?: HashMap<String, String>())
        findViewById<TextView>(R.id.title).text = texts.creditCardFormHeadline
        findViewById<EditText>(R.id.nameEditText).hint = texts.creditCardFormHolderNameLabel
        findViewById<EditText>(R.id.cardNumberEditText).hint = texts.creditCardFormNumberLabel
        findViewById<EditText>(R.id.cvvEditText).hint = texts.creditCardFormCvcLabel
        findViewById<Spinner>(R.id.monthSpinner).adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_item, listOf(texts.creditCardFormExpiryMonthLabel) + (1..12).map { "%02d".format(it) }
        )
        findViewById<Spinner>(R.id.yearSpinner).adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_item, listOf(texts.creditCardFormExpiryYearLabel) + years.map(Int::toString)
        )
        // The switch shows only when both extras are true.
        val consentShown = intent.getBooleanExtra("consentUiActive", false) && intent.getBooleanExtra("consentTOggleShown", false)
        findViewById<SwitchCompat>(R.id.consentCheckBox).apply {
            visibility = if (consentShown) View.VISIBLE else View.GONE
            // The preset value applies even while the switch is hidden, but save ignores a hidden
            // switch.
            isChecked = intent.getBooleanExtra("consentOverriddenValue", false)
            text = texts.creditCardFormConsentLabel
        }
        findViewById<Button>(R.id.confirmButton).apply {
            // A button text from the extras wins over the translated label.
            text = intent.getStringExtra("btnText") ?: texts.creditCardFormSubmitLabel
            setOnClickListener { save(texts) }
        }
    }

    /**
     * From API 33 the typed getter is used, on older versions the deprecated untyped one.
     */
    private fun serializable(key: String): Serializable? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(key, Serializable::class.java)
        else @Suppress("DEPRECATION") intent.getSerializableExtra(key)

    /** The card as entered; a field left empty or a month or year not chosen is shown with the form's error. */
    internal fun enteredCard(texts: CCStringProvider): Card? {
        val fields = listOf(R.id.nameEditText, R.id.cardNumberEditText, R.id.cvvEditText).map { findViewById<EditText>(it) }
        // Every field is checked before returning, so each blank field shows its error at once;
        // filled ones have their old error cleared.
        fields.forEach { it.error = if (it.text.isBlank()) texts.errorsEmpty else null }
        val month = findViewById<Spinner>(R.id.monthSpinner).selectedItemPosition
        val year = findViewById<Spinner>(R.id.yearSpinner).selectedItemPosition
        val message = findViewById<TextView>(R.id.body)
        // Position 0 of either spinner is the placeholder, meaning nothing was chosen.
        message.text = if (month == 0 || year == 0) texts.errorsExpirationDatesInvalid else ""
        if (fields.any { it.error != null } || month == 0 || year == 0) return null
        // The number keeps only digits, so "4111 1111-1111 1111" becomes "4111111111111111"; year
        // position 3 gives years[2], which is Y+2.
        return Card(
            holder = fields[0].text.toString().trim(),
            number = fields[1].text.filter(Char::isDigit).toString(),
            cvc = fields[2].text.toString().trim(),
            expiryMonth = month,
            expiryYear = years[year - 1],
        )
    }

    private fun save(texts: CCStringProvider) {
        val card = enteredCard(texts) ?: return
        val baseUri = serializable("baseUri") as BaseUri
        val token = serializable("initTokenEncoded") as Token
        val consent = findViewById<SwitchCompat>(R.id.consentCheckBox).let { it.visibility == View.VISIBLE && it.isChecked }
        // Consent UI off means the card is never stored; on with the toggle not shown means it is
        // always stored; on with the toggle shown stores it only when switched on.
        val storeAsset = intent.getBooleanExtra("consentUiActive", false) && (consent || !intent.getBooleanExtra("consentTOggleShown", false))
        // The button stays disabled until the screen finishes, so a second tap cannot start a
        // second save.
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        findViewById<Button>(R.id.confirmButton).isEnabled = false
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Both callbacks post to the UI thread because finishing touches the activity.
                CardInputController(baseUri).createAsset(
                    this@CaptureCardActivity,
                    CaptureCardParams(token.value, card, AssetOptions(storeAsset), Locale.getDefault()),
                    onSuccessCallback = { asset -> runOnUiThread { finishWith(asset) } },
                    onFailureCallback = { error -> runOnUiThread { finishWith(error) } },
                    threedsFlowHooks = ThreedsFlowHooksRepository.get(),
                )
            } catch (failure: Exception) {
                // An exception thrown by createAsset itself ends the screen the same way as a
                // failure callback.
                runOnUiThread { finishWith(failure) }
            }
        }
    }

    private fun finishWith(result: Any?) {
        val data = Intent()
        when (result) {
            is Asset -> data.putExtra("RETURN_ASSET", result.convertToFrontendModel())
            is Error.BackendError -> data.putExtra("RETURN_ERROR", result.error)
            is Error.RuntimeError -> data.putExtra("RETURN_THROWABLE", result.throwable)
            is Throwable -> data.putExtra("RETURN_THROWABLE", result)
            else -> data.putExtra("RETURN_THROWABLE", IllegalStateException("card not added: $result"))
        }
        // RESULT_OK is set for errors as well; only the extra tells the outcome.
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
