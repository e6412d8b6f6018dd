/*
 * Downloads an image with OkGo into a jxcd folder under the public Downloads directory and names
 * it by the current time. It reports the outcome through the caller's callbacks. On success it
 * also announces the saved file to the media scanner so galleries can list it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Response
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 图片保存工具
 */
object ImageSaver {

    /**
     * 下载图片并保存到系统下载目录
     * @param context 上下文
     * @param url 图片地址
     * @param onError 下载失败回调
     * @param onSuccess 下载成功回调
     */
    fun downloadImage(
        context: Context,
        url: String,
        onError: () -> Unit,
        onSuccess: (File) -> Unit
    ) {
        // 生成带时间戳的文件名
        val date = Date(System.currentTimeMillis())
        // Names have only second precision, so two saves started within the same second get the
        // same file name.
        val sdf = SimpleDateFormat("yyyyMMddHHmmss")
        // Any url containing "gif" anywhere in the string gets a .gif name; every other url gets
        // .jpg.
        val fileName = if (url.contains("gif")) {
            "${sdf.format(date)}.gif"
        } else {
            "${sdf.format(date)}.jpg"
        }

        OkGo.get<File>(url)
            .execute(object : FileCallback(getDownloadDir(), fileName) {
                override fun onSuccess(response: Response<File>) {
                    onSuccess(response.body())
                    context.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(response.body())
                        )
                    )
                }

                override fun onError(response: Response<File>) {
                    super.onError(response)
                    onError()
                }
            })
    }

    /**
     * 获取下载目录路径
     */
    fun getDownloadDir(): String {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/jxcd/"
    }
}
