/*
 * Builds one Retrofit client for the configured server and wraps its ToolApiService calls. Each
 * request method sends the install's header and a form map, and send turns the reply envelope into
 * a Resource for an HttpCallback. A Requests object is bound to one ViewModel, whose scope cancels
 * every pending call when it ends. The client is rebuilt whenever the stored base URL changes, but
 * a Requests keeps the api it made at construction.
 */
package com.garrilix.common.network

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrilix.common.bean.Wallpaper
import com.garrilix.common.bean.ssllzs.DeleteSpeedHistoryResultBean
import com.garrilix.common.bean.ssllzs.SpeedHistoryListBean
import com.garrilix.common.bean.ssllzs.ToolHomeListBean
import com.weldeza.home.R
import com.zzxy.httplibrary.QdResponse
import kotlinx.coroutines.Job
import me.hgj.jetpackmvvm.base.Ktx
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AppLog
import unnamed.ResponseCallback
import unnamed.ResultPair
import unnamed.ResultWrapper
import unnamed.SpUtils
import unnamed.ToolApiService
import java.util.Objects
import java.util.UUID

/**
 * Calls to the app's server. The base URL is the "server_base_url" setting (default: the
 * server_base_url string); replies are QdResponse envelopes, code [SUCCESS_CODE] meaning success.
 * Results reach the callbacks on the main thread, and not at all once the view model is cleared.
 */
object HttpRequests {
    const val SUCCESS_CODE = 200

    /**
     * Cached client; retrofit() replaces it when its URL no longer matches baseUrl().
     */
    private var retrofit: Retrofit? = null

    fun baseUrl() = SpUtils.getString("server_base_url", Ktx.app.getString(R.string.server_base_url))

    /**
     * Synchronized so the compare, build and store happen as one step when several threads ask at
     * once. The callback executor posts every result to the main looper.
     */
    @Synchronized
    private fun retrofit(): Retrofit = retrofit?.takeIf { it.baseUrl().toString() == baseUrl() }
        ?: Retrofit.Builder().baseUrl(baseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build().also { retrofit = it }

    fun request(vm: ViewModel) = Requests(vm)

    class Requests(private val vm: ViewModel) {
        // Taken once here, so every request from this object goes to the base URL that was current
        // when it was made.
        val api: ToolApiService = retrofit().create(ToolApiService::class.java)

        /** The HEADER value: this install's id, so the server keeps each user's state apart. */
        val header: String
            get() = SpUtils.getString("device_id").ifEmpty {
                // Made only when nothing is stored yet; later reads return the same saved id.
                UUID.randomUUID().toString().also { SpUtils.putString("device_id", it) }
            }

        fun getToolHomeList(callback: ResultPair<ToolHomeListBean>) =
            send(api.mainPageMenuList(header, mapOf()), callback)

        fun getTestHistoryList(callback: ResultWrapper<SpeedHistoryListBean>) =
            send(api.getNetTestSpeedList(header, mapOf()), callback)

        fun deleteTestHistory(ids: String, callback: ResultWrapper<DeleteSpeedHistoryResultBean>) =
            send(api.delNetTestSpeedLog(header, mapOf("ids" to ids)), callback)

        // Uses enqueue directly: the callback gets the raw envelope, or null on failure, with no
        // code check and no message.
        fun reportTestHistory(net: String, up_flow: String, down_flow: String, callback: ResponseCallback<Objects>) =
            enqueue(api.netTestSpeedRecord(header, mapOf("net" to net, "up_flow" to up_flow, "down_flow" to down_flow))) { reply, _ ->
                callback.onResponse(reply)
            }

        fun getWallpaper(type: String, callback: ResultWrapper<Wallpaper>) =
            send(api.wallpaperList(header, mapOf("type" to type)), callback)

        fun getWallpaperCollect(callback: ResultWrapper<Wallpaper>) =
            send(api.wallpaperCollectList(header, mapOf()), callback)

        fun collectWallpaper(ids: String, type: String, callback: ResultWrapper<Any>) =
            send(api.wallpaperCollect(header, mapOf("ids" to ids, "type" to type)), callback)

        /** Sends any call of [api]; the outcome reaches [callback] as a Resource. */
        fun <T> send(call: Call<QdResponse<T>>, callback: HttpCallback<T>) = enqueue(call) { reply, error ->
            callback.onResult(
                when {
                    // No envelope: error code -1 with enqueue's message. For example, a 404 gives
                    // "HTTP 404" and a 200 with no body gives "empty reply".
                    reply == null -> Resource.error(error, -1)
                    reply.code != SUCCESS_CODE -> Resource.error(reply.msg, reply.code)
                    // A success envelope without data is EMPTY, not SUCCESS with null.
                    reply.data == null -> Resource.empty()
                    else -> Resource.success(reply.data)
                }
            )
        }

        /** [done] gets the envelope, or null and the failure's message when no reply came. */
        private fun <T> enqueue(call: Call<QdResponse<T>>, done: (QdResponse<T>?, String?) -> Unit) {
            // When the view model is cleared, its scope's job completes and this handler cancels
            // the call.
            val cancel = vm.viewModelScope.coroutineContext[Job]!!.invokeOnCompletion { call.cancel() }
            call.enqueue(object : Callback<QdResponse<T>> {
                override fun onResponse(call: Call<QdResponse<T>>, response: Response<QdResponse<T>>) {
                    // Detach the handler once a result arrives, so finished calls don't stay
                    // attached to the job.
                    cancel.dispose()
                    // A cancelled call still reports back, usually as a failure; dropping it keeps
                    // results away from a cleared view model.
                    if (call.isCanceled) return
                    done(response.body(), if (response.isSuccessful) "empty reply" else "HTTP ${response.code()}")
                }

                override fun onFailure(call: Call<QdResponse<T>>, t: Throwable) {
                    cancel.dispose()
                    if (call.isCanceled) return
                    AppLog.e("HttpRequests", "${call.request().url()}: $t")
                    done(null, t.message ?: t.toString())
                }
            })
        }
    }
}
