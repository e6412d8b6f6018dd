// Stand-in for OkGo (com.lzy.okgo): the callback base and the file-saving callback.
package com.lzy.okgo.callback

import android.util.Log
import com.lzy.okgo.model.Response
import java.io.File

abstract class AbsCallback<T> {
    /** Turns the HTTP reply into the result (OkHttp's thread). */
    abstract fun convertResponse(response: okhttp3.Response): T

    abstract fun onSuccess(response: Response<T>)

    open fun onError(response: Response<T>) {
        Log.e("OkGo", "request failed", response.exception)
    }
}

/** Saves the body as [destFileName] in the folder [destFileDir] (created if missing). */
abstract class FileCallback(private val destFileDir: String, private val destFileName: String) : AbsCallback<File>() {
    override fun convertResponse(response: okhttp3.Response): File {
        val file = File(destFileDir, destFileName)
        file.parentFile?.mkdirs()
        response.body()!!.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }
}
