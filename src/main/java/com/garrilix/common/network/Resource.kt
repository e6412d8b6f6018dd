/*
 * Carries a request's result as a status plus optional data, message and server code;
 * HttpRequests.send picks the factory from the reply envelope, and code stays 0 except for errors.
 */
package com.garrilix.common.network

enum class Status { SUCCESS, EMPTY, ERROR }

/** The outcome of one request: SUCCESS with data, EMPTY (success without data) or ERROR with the server's message. */
data class Resource<out T>(val status: Status, val data: T?, val message: String? = null, val code: Int = 0) {
    companion object {
        /**
         * Nothing here stops data being null; send only passes non-null data.
         */
        fun <T> success(data: T?) = Resource(Status.SUCCESS, data)
        fun <T> empty() = Resource<T>(Status.EMPTY, null)
        fun <T> error(message: String?, code: Int) = Resource<T>(Status.ERROR, null, message, code)
    }
}

/** Takes every outcome of a request made through HttpRequests, on the main thread. */
fun interface HttpCallback<T> {
    fun onResult(resource: Resource<T>)
}

/** A screen whose binding shows a Resource's state through its `resource` variable. */
interface StateView

/** A view that can load its data again (pull to refresh, retry). */
interface DataRefreshListener {
    fun refreshData()
}
