package com.ixtatia.mbsupportkit.ui.models

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.provider.UserInformationProvider
import com.ixtatia.mbsupportkit.utils.StringProvider

/**
 * A concrete implementation of [FaqListProvider] backed by local string resources.
 *
 * responsibilities:
 * 1. Retrieving localized FAQ strings from the specific [StringProvider].
 * 2. adhering to market-specific rules (e.g., extra FAQs for specific countries).
 * 3. Managing the currently selected FAQ state for the detail screen.
 *
 * @param stringProvider The provider used to fetch localized resources.
 * @param userInformationProvider Used to determine if the user is logged in to fetch the correct set of FAQs.
 */
class LocalFaqListProvider(
    private val stringProvider: StringProvider,
    private val userInformationProvider: UserInformationProvider
) : FaqListProvider {

    /**
     * The position of the currently selected [FaqItem] in the FAQ list for the detail view.
     */
    private var currentFaqIndex: Int = 0

    /**
     * Checks if the current user's country code is in the list of allowed markets
     * that have special FAQs. This is determined by checking for a non-null value.
     *
     * @return `true` if the country code exists and is in the allowed list, `false` otherwise.
     */
    private fun isMarketAllowed(): Boolean = MBSupportKit.userCountryCode?.let { allowedMarkets.contains(it) } ?: false

    /**
     * Calculates the total number of FAQs to display for the current user.
     * This count can vary based on the user's country market.
     *
     * @return The total calculated number of FAQ items to be loaded and displayed.
     */
    private fun definedNumberOfFaqs(): Int {
        val userCountryCode = MBSupportKit.userCountryCode
        val isMarketAllowed = isMarketAllowed()

        MBLoggerKit.d(
            "Market '$userCountryCode' is allowed: $isMarketAllowed (allowedMarkets: $allowedMarkets, size: ${allowedMarkets.size})",
            tag = "rssm"
        )

        // The base count is 10, and an allowed market such as "SK" adds one, giving 11 items
        // numbered 1 to 11.
        var numberOfFaqs = BASE_NUMBER_OF_FAQS
        if (isMarketAllowed()) {
            numberOfFaqs += EXTRA_FAQ_COUNT_MARKET_BASED
        }

        return numberOfFaqs
    }

    override fun retrieveFaqList(): List<FaqItem> {
        // Login state is read on each call. Pre- and post-login lists share the same count and
        // numbering but use different keys.
        return if (userInformationProvider.isLoggedIn()) {
            retrieveFaqForLoggedInUser()
        } else {
            retrieveFaqForLoggedOutUser()
        }
    }

    /**
     * Builds the list of FAQs for a user who is logged in.
     *
     * It determines the number of questions to fetch based on market rules via [definedNumberOfFaqs]
     * and then retrieves the localized string for each question and its corresponding answer.
     *
     * @return A list of [FaqItem] objects tailored for a logged-in user.
     */
    private fun retrieveFaqForLoggedInUser(): List<FaqItem> {
        val faqList = mutableListOf<FaqItem>()
        val totalFaqs = definedNumberOfFaqs()

        // Identifiers run from 1 to totalFaqs and match the number in the resource key, so an
        // item's list position is its identifier - 1.
        for (i in 1..totalFaqs) {
            faqList.add(
                FaqItem(
                    identifier = i,
                    title = getQuestionString(faqPostLogin, i),
                    explanation = getAnswerString(faqPostLogin, i)
                )
            )
        }
        return faqList
    }

    /**
     * Builds the list of FAQs for a user who is logged out.
     *
     * It determines the number of questions to fetch via [definedNumberOfFaqs]
     * and then retrieves the localized "pre-login" questions and answers.
     *
     * @return A list of [FaqItem] objects tailored for a logged-out user.
     */
    private fun retrieveFaqForLoggedOutUser(): List<FaqItem> {
        val faqList = mutableListOf<FaqItem>()
        val totalFaqs = definedNumberOfFaqs()

        for (i in 1..totalFaqs) {
            faqList.add(
                FaqItem(
                    identifier = i,
                    title = getQuestionString(faqPreLogin, i),
                    explanation = getAnswerString(faqPreLogin, i)
                )
            )
        }
        return faqList
    }

    /**
     * Fetches the localized string for a specific FAQ question.
     *
     * Uses a key composed of a prefix, a login status identifier ("pre" or "post"),
     * a login suffix and a unique number to find the string in the resource files.
     *
     * @param postOrPre The string ("pre" or "post") that represents the user's login state.
     * @param number The unique number of the FAQ item.
     * @return The retrieved question string, or an empty string if not found.
     */
    private fun getQuestionString(postOrPre: String, number: Int): String {
        // Key example: faqStringQuestionPrefix + "post" + faqLoginSuffix + 3 gives
        // "rssm_faq_question_post_login_3". A missing resource yields "", so the item is still
        // listed with an empty title.
        return stringProvider.getStringByIdentifier(
            "$faqStringQuestionPrefix$postOrPre" + "$faqLoginSuffix$number"
        ) ?: ""
    }

    /**
     * Fetches the localized string for a specific FAQ answer.
     *
     * Its functionality is identical to [getQuestionString] but uses a different key
     * prefix to target the string resource containing the answer.
     *
     * @param postOrPre The string ("pre" or "post") that represents the user's login state.
     * @param number The unique number of the FAQ item.
     * @return The retrieved answer string, or an empty string if not found.
     */
    private fun getAnswerString(postOrPre: String, number: Int): String {
        // Uses the same key shape with the answer prefix, e.g. "rssm_faq_answer_pre_login_1". A
        // missing answer becomes an empty explanation.
        return stringProvider.getStringByIdentifier(
            "$faqStringAnswerPrefix$postOrPre" + "$faqLoginSuffix$number"
        ) ?: ""
    }

    /**
     * Stored as given and read against whichever list fetchCurrentFaqItem builds next, so it must
     * fit that list's size.
     */
    override fun updateSelectedIndex(index: Int) {
        currentFaqIndex = index
    }

    /**
     * Rebuilds the list on every call, so the item follows the current login state and market.
     * currentFaqIndex is 0-based, so identifier n sits at index n - 1, and it must stay below 10,
     * or 11 in allowed markets.
     */
    override fun fetchCurrentFaqItem(): FaqItem {
        return retrieveFaqList()[currentFaqIndex]
    }

    companion object {
        /**
         * The number of added market based FAQ questions per country.
         */
        private const val EXTRA_FAQ_COUNT_MARKET_BASED = 1

        private const val SLOVAKIA_MARKET = "SK"

        val allowedMarkets = listOf(SLOVAKIA_MARKET)
        const val BASE_NUMBER_OF_FAQS = 10

        // login status parts of the FAQ string keys
        const val faqPreLogin = "pre"
        const val faqPostLogin = "post"
        const val faqLoginSuffix = "_login_"
        // resource identifier for question strings
        const val faqStringQuestionPrefix = "rssm_faq_question_"
        // resource identifier for answer strings
        const val faqStringAnswerPrefix = "rssm_faq_answer_"
    }
}
