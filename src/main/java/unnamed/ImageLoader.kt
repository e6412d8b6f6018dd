/*
 * Thin Glide wrappers, where Glide.with(context) ties each request to that context's lifecycle.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * 图片加载（Glide）
 */
object ImageLoader {

    @JvmStatic
    fun loadImage(context: Context, url: String?, view: ImageView) {
        Glide.with(context).load(url).into(view)
    }

    fun loadIcon(context: Context, icon: Drawable?, view: ImageView) {
        Glide.with(context).load(icon).into(view)
    }

    /** [radius] in px. */
    fun loadRounded(context: Context, url: String?, view: ImageView, radius: Int) {
        // CenterCrop runs first, so the corners are rounded on the image after it has been
        // cropped.
        Glide.with(context).load(url).transform(CenterCrop(), RoundedCorners(radius)).into(view)
    }
}
