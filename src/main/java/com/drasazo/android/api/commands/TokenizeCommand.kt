package com.drasazo.android.api.commands

import android.util.Base64
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.drasazo.android.BaseUri
import com.drasazo.android.Either
import com.drasazo.android.Error
import com.drasazo.android.model.Card
import com.drasazo.android.model.SessionConfig
import com.drasazo.android.model.TokenizeRequest
import com.drasazo.android.model.TokenizedCreditCard
import com.drasazo.android.model.output.CseToken
import com.drasazo.android.utils.Encryption
import com.drasazo.android.utils.HttpClient
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

/**
 * Encrypts the card fields with the session's RSA public key and exchanges the ciphertext at
 * secureUri for a CSE token.
 */
internal class TokenizeCommand(
  private val sessionConfig: SessionConfig,
  private val card: Card,
  private val httpClient: HttpClient,
  private val secureUri: BaseUri
) : Command<Either<Error, CseToken>>() {

  /**
   * The order is fixed: encode the card, import the key, encrypt, then exchange. A malformed key
   * throws from run() instead of producing an Either.Error.
   */
  override fun run() {

    // The credit card data encoded in a data packet
    val creditCardData = encodeCreditCardData()

    // Importing the public key...
    val publicKey = importPublicKey()

    // Encrypting the data packet...
    val encryptedData = Encryption(publicKey).encryptData(data = creditCardData)

    // Invokes the service request to obtain the card token...
    val response = exchangeToCseToken(encryptedData)

    // Returning the response information to the client...
    callback(response)
  }

  /**
   * Exchanges the [encryptedCreditCardData] with the web service for a CSE token.
   */
  private fun exchangeToCseToken(encryptedCreditCardData: ByteArray): Either<Error, CseToken> {
    // The exchange is easy, just ask for the CSE token with the encrypted credit card
    // data, the session id comes from the session configuration
    val encodedCreditCard = Base64.encodeToString(encryptedCreditCardData, Base64.NO_WRAP)
    // NO_WRAP keeps the ciphertext on one line inside the JSON request.
    val tokenizeRequest =
      TokenizeRequest(sessionId = sessionConfig.sessionId, encryptedCreditCardData = encodedCreditCard)
    return when (val tokenizedCreditCardEither =
      httpClient.postOrPutJson<TokenizedCreditCard>(
        jwt = null,
        data = tokenizeRequest,
        uri = secureUri.uri,
        requestType = HttpClient.Companion.RequestType.POST,
        dataType = TokenizedCreditCard::class.java
      )) {
      is Either.Value -> {
        val creditCardToken: TokenizedCreditCard = tokenizedCreditCardEither.right
        // Only the token string is kept from the response.
        Either.Value(CseToken(creditCardToken.token))
      }
      is Either.Error -> {
        Either.Error(tokenizedCreditCardEither.left)
      }
    }
  }

  /**
   * Produces compact JSON, e.g. {"holder":"A
   * B","number":"4111…","expiryMonth":…,"expiryYear":…,"validationCode":"123"}. The cvc travels
   * under the key "validationCode". Kotlin's toByteArray() encodes as UTF-8.
   */
  private fun encodeCreditCardData(): ByteArray {
    val jsonData = JsonObject()
    jsonData.add("holder", JsonPrimitive(card.holder))
    jsonData.add("number", JsonPrimitive(card.number))
    jsonData.add("expiryMonth", JsonPrimitive(card.expiryMonth))
    jsonData.add("expiryYear", JsonPrimitive(card.expiryYear))
    jsonData.add("validationCode", JsonPrimitive(card.cvc))
    return jsonData.toString().toByteArray()
  }

  private fun importPublicKey(): PublicKey {
    // The key is Base64 of an X.509 SubjectPublicKeyInfo. DEFAULT decoding accepts line breaks in
    // the encoded text.
    val publicKeyBytes = Base64.decode(sessionConfig.publicKey, Base64.DEFAULT)
    val keySpec = X509EncodedKeySpec(publicKeyBytes)
    return KeyFactory.getInstance("RSA").generatePublic(keySpec)
  }
}
