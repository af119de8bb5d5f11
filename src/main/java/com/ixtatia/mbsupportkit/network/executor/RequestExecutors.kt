/*
 * Each executor subclasses RequestExecutor with the type read from the call and the result type it
 * hands on. Its only override, onHandleResponseBody, here always wraps the body in
 * RequestResult.Success and never builds an error.
 */
package com.ixtatia.mbsupportkit.network.executor

import com.ixtatia.mbsupportkit.network.model.BotResponse
import com.ixtatia.mbsupportkit.network.model.CategoryFaqDetailResponse
import com.ixtatia.mbsupportkit.network.model.CategoryListResponse
import com.ixtatia.mbsupportkit.network.model.CompassResponse
import com.ixtatia.mbsupportkit.network.model.ConfirmationResponse
import com.ixtatia.mbsupportkit.network.model.EmailResponse
import com.ixtatia.mbsupportkit.network.model.FeedbackResponse
import com.ixtatia.mbsupportkit.network.model.PhoneResponse
import com.ixtatia.mbsupportkit.network.model.PopularFaqResponse
import com.ixtatia.mbsupportkit.network.model.ProdLogPreSignedUrlResponse
import com.ixtatia.mbsupportkit.network.model.WidgetKeyResponse

/**
 * An executor whose result is the response body itself.
 */
internal abstract class BodyRequestExecutor<T> : RequestExecutor<T, T>() {
    /**
     * Input and output types are the same, so the body passes through unchanged.
     */
    override fun onHandleResponseBody(body: T): RequestResult<T> = RequestResult.Success(body)
}

/**
 * Each of these eight adds nothing but its response type. Another plain body call needs only one
 * more line like these.
 */
internal class PhoneRequestExecutor : BodyRequestExecutor<PhoneResponse>()
internal class BotRequestExecutor : BodyRequestExecutor<BotResponse>()
internal class ConfirmationRequestExecutor : BodyRequestExecutor<ConfirmationResponse>()
internal class WidgetKeyRequestExecutor : BodyRequestExecutor<WidgetKeyResponse>()
internal class EmailRequestExecutor : BodyRequestExecutor<EmailResponse>()
internal class CacCallDataExecutor : BodyRequestExecutor<CompassResponse>()
internal class FeedbackRequestExecutor : BodyRequestExecutor<FeedbackResponse>()
internal class LogFileRequestExecutor : BodyRequestExecutor<ProdLogPreSignedUrlResponse>()

/**
 * The popular FAQs of the user's locale.
 */
internal class DynamicFaqRequestExecutor : RequestExecutor<PopularFaqResponse, DynamicFaqRequestExecutor.Result>() {
    /**
     * Wraps the body in a named field instead of passing it through, but the content is the same.
     */
    data class Result(val faqs: PopularFaqResponse)

    override fun onHandleResponseBody(body: PopularFaqResponse): RequestResult<Result> = RequestResult.Success(Result(body))
}

/**
 * The sub-categories (with their articles) of one FAQ category.
 */
internal class CategoryListingRequestExecutor :
    RequestExecutor<List<CategoryListResponse>, CategoryListingRequestExecutor.Result>() {
    /**
     * The list is wrapped as it is, so an empty list is still a Success.
     */
    data class Result(val categories: List<CategoryListResponse>)

    override fun onHandleResponseBody(body: List<CategoryListResponse>): RequestResult<Result> =
        RequestResult.Success(Result(body))
}

/**
 * One FAQ of a category by its slug.
 */
internal class FaqDetailsRequestExecutor :
    RequestExecutor<CategoryFaqDetailResponse, FaqDetailsRequestExecutor.Result>() {
    data class Result(val faqDetail: CategoryFaqDetailResponse)

    /**
     * Returns Success even when the body's faq is null, since that nullable field is passed on
     * untouched.
     */
    override fun onHandleResponseBody(body: CategoryFaqDetailResponse): RequestResult<Result> =
        RequestResult.Success(Result(body))
}

/**
 * The upload of a production log file to its pre-signed URL; a successful answer has no content.
 */
internal class ProdLogFileUploadRequestExecutor : RequestExecutor<Unit, ProdLogFileUploadRequestExecutor.Result>() {
    data class Result(val success: Boolean)

    /**
     * The Unit body carries nothing, so reaching this method is itself the success signal.
     */
    override fun onHandleResponseBody(body: Unit): RequestResult<Result> = RequestResult.Success(Result(true))
}
