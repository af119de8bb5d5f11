/*
 * Connects the payment SDK's AssetFetcher contract to the DrasaZo SDK by loading stored payment
 * assets and opening DrasaZo's card-capture and asset-picker screens. fetchAssets asks DrasaZo's
 * asset repository for credit cards, plus SEPA mandates when allowed, and maps the response into
 * an AssetResult. addCard and changePaymentMethod each return a callbackFlow that stays open while
 * the screen is shown, and a callback object receives the flow's ProducerScope so it can emit the
 * outcomes. The DrasaZo instance, the constructor Context and baseUri are shared by every call.
 */
package com.ixtatia.mycar.app.fuel.drasazo

import android.content.Context
import com.ixtatia.mycar.app.fuel.drasazo.mapper.mapErrorToAssetResult
import com.ixtatia.mycar.app.fuel.drasazo.mapper.mapToAssetResult
import com.ixtatia.payment.berthapaysdk.payment.AssetFetcher
import com.ixtatia.payment.berthapaysdk.payment.models.AssetResult
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAssetType
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentMethodCaptureResult
import com.drasazo.android.DrasaZo
import com.drasazo.android.controllers.assetpicker.AssetPickerParams
import com.drasazo.android.controllers.assetpicker.router.AssetPickerController
import com.drasazo.android.controllers.cardcapture.CardCaptureParams
import com.drasazo.android.controllers.cardcapture.router.CardCaptureController
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.AssetRequestHeader
import com.drasazo.android.data.model.AssetType
import com.drasazo.android.data.model.BaseUri
import com.drasazo.android.data.model.CardBrand
import com.drasazo.android.data.model.CreditCardConfigurationParams
import com.drasazo.android.data.model.NativePredefinedMode
import com.drasazo.android.data.model.PreselectedAsset
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.SepaConfigurationParams
import com.drasazo.android.data.model.StoredAssetTypeWithConfigurationParams
import com.drasazo.android.data.model.Token
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.util.Locale

class RealAssetFetcher(
  private val drasaZo: DrasaZo,
  private val context: Context,
  internal val baseUri: BaseUri,
) : AssetFetcher {
  /**
   * The context argument is ignored, and the fetch depends only on the token and the SEPA flag.
   */
  override suspend fun fetchAssets(
    context: Context,
    initToken: String,
    isSepaAllowed: Boolean
  ): AssetResult = fetchAssetsResult(
    initToken,
    isSepaAllowed
  )

  /**
   * Each collection of the returned flow shows a new card-capture screen.
   */
  override fun addCard(context: Context, initToken: String): Flow<PaymentMethodCaptureResult> = callbackFlow {
    // coroutineScope does not return until every child coroutine started in it by show has
    // finished, so awaitClose is reached only after that.
    coroutineScope {
      cardCaptureController().show(
        context = context,
        coroutineScope = this,
        params = CardCaptureParams(
          creditCardConfigurationParams = CreditCardConfigurationParams(false),
          baseUri = baseUri,
          token = Token(initToken),
          locale = Locale.getDefault(),
          nativePredefinedMode = NativePredefinedMode.Profile
        ),
        callback = CardCaptureActions(this@callbackFlow)
      )
    }
    // callbackFlow needs awaitClose here; otherwise the block ends and the flow fails with an
    // IllegalStateException, and the channel could close before CardCaptureActions has sent
    // anything.
    awaitClose()
  }

  override fun changePaymentMethod(
    context: Context,
    initToken: String,
    isSepaAllowed: Boolean,
    sepaAdditionalTextRes: Int
  ): Flow<PaymentMethodCaptureResult> = callbackFlow {
    // The flow's own ProducerScope is passed as the scope, so cancelling the collector also
    // cancels the work that show starts in it.
    assetPickerController().show(
      context = context,
      coroutineScope = this,
      params = AssetPickerParams(
        token = initToken,
        locale = Locale.getDefault(),
        supportedStoredAssetsWithConfigurationParams = createAvailablePaymentMethods(isSepaAllowed, sepaAdditionalTextRes),
        preselectedAsset = selectedPaymentMethodManager()?.let { PreselectedAsset.of(it) },
        baseUri = baseUri,
        ccPredefinedMode = NativePredefinedMode.Profile
      ),
      callback = AssetPickerCallback(
        preferredPaymentAssetId = preferredPaymentAssetId,
        flowProducerScope = this@callbackFlow
      )
    )
    // Keeps the flow open until it is closed or the collector cancels; without this, callbackFlow
    // throws an IllegalStateException.
    awaitClose()
  }

  /**
   * Returns a set that always holds a credit-card entry and, when isSepaAllowed is true, also
   * holds a SEPA mandate entry, for example {CreditCard, SepaMandate}.
   */
  private fun createAvailablePaymentMethods(
    isSepaAllowed: Boolean,
    sepaAdditionalTextRes: Int
  ) = mutableSetOf<StoredAssetTypeWithConfigurationParams>().run {
    add(StoredAssetTypeWithConfigurationParams.CreditCard(CreditCardConfigurationParams()))

    // The resource is read only when SEPA is allowed, so sepaAdditionalTextRes has to be a valid
    // string resource only in that case. An invalid id then throws Resources.NotFoundException.
    if (isSepaAllowed) {
      add(
        StoredAssetTypeWithConfigurationParams.SepaMandate(
          SepaConfigurationParams(
            additionalMandateExplanation = context.getText(sepaAdditionalTextRes).toString()
          )
        )
      )
    }

    this
  }

  /**
   * Maps the preselected payment method to actual Asset stored on the payment SDK
   *
   * @return an instance of Asset with only identifiable fields (all other fields are not present),
   * or null if there is no preselected payment asset id or type
   */
  private fun selectedPaymentMethodManager(): Asset? =
    when (preferredPaymentAssetId) {
      // With no stored id, the picker opens with nothing preselected.
      null -> null
      else -> when (getPreferredPaymentAssetType()) {
        // The Asset carries only the stored id. Every other field gets false, null or
        // CardBrand.Unknown.
        PaymentAssetType.SEPA -> Asset.SepaMandate(
          preferredPaymentAssetId!!,
          null,
          false,
          false,
          false,
          false,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null
        )

        PaymentAssetType.CREDIT_CARD -> Asset.CreditCard(
          preferredPaymentAssetId!!,
          null,
          false,
          false,
          false,
          false,
          false,
          CardBrand.Unknown,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null,
          null
        )

        else -> null
      }
    }

  /**
   * Example: with isSepaAllowed false, the request asks only for {CreditCard}. With true, it asks
   * for {CreditCard, SepaMandate}.
   */
  private suspend fun fetchAssetsResult(
    token: String,
    isSepaAllowed: Boolean
  ): AssetResult = mutableSetOf<AssetType.Stored>(AssetType.CreditCard)
    .run {
      if (isSepaAllowed) {
        this.add(AssetType.SepaMandate)
      }
      this
    }
    .run {
      // A failed request does not throw here. It comes back as Response.Error, and its payload is
      // mapped into an AssetResult.
      drasaZo
        .assetRepository()
        .getAssets(AssetRequestHeader(token), assetTypes = this)
    }
    .let { response ->
      when (response) {
        is Response.Success -> response.payload.mapToAssetResult()
        is Response.Error ->
          response
            .payload
            .mapErrorToAssetResult()
      }
    }

  /**
   * Returns the CardCaptureController.
   */
  internal fun cardCaptureController(): CardCaptureController {
    return drasaZo.cardCaptureController()
  }

  private fun assetPickerController(): AssetPickerController {
    return drasaZo.assetPickerController()
  }
}
