/*
 * Adapts HttpCallback results into plain lambdas. Both classes turn an error Resource's code and
 * message into a RequestFailModel, which by default goes to logFailure and is logged at error
 * level.
 */
package unnamed

import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.network.HttpCallback
import com.garrilix.common.network.Resource
import com.garrilix.common.network.Status
import com.zzxy.httplibrary.QdResponse

private val logFailure = { fail: RequestFailModel -> AppLog.e("HttpRequests", "${fail.code}: ${fail.msg}") }

/** Success (with or without data) to [onSuccess]; an error reply or a failed request to [onError]. */
class ResultWrapper<T>(
    private val onSuccess: (T?) -> Unit,
    private val onError: (RequestFailModel) -> Unit = logFailure,
) : HttpCallback<T> {
    /**
     * Any status other than ERROR, EMPTY included, reaches onSuccess, so data may be null.
     */
    override fun onResult(resource: Resource<T>) =
        if (resource.status == Status.ERROR) onError(RequestFailModel(resource.code, resource.message))
        else onSuccess(resource.data)
}

/** Success with data to [onSuccess], success without data to [onDataEmpty], failures to [onError]. */
class ResultPair<T>(
    private val onSuccess: (T) -> Unit,
    private val onDataEmpty: () -> Unit = {},
    private val onError: (RequestFailModel) -> Unit = logFailure,
) : HttpCallback<T> {
    // The when is used as an expression, so it must cover every Status value, and a new one will
    // not compile until it is handled here.
    override fun onResult(resource: Resource<T>) = when (resource.status) {
        // A SUCCESS resource must carry data, since !! throws otherwise.
        Status.SUCCESS -> onSuccess(resource.data!!)
        Status.EMPTY -> onDataEmpty()
        Status.ERROR -> onError(RequestFailModel(resource.code, resource.message))
    }
}

/** Gets the reply envelope as it came, or null when no reply came. */
fun interface ResponseCallback<T> {
    fun onResponse(response: QdResponse<T>?)
}
