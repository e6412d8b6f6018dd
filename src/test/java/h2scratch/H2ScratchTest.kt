package h2scratch

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.common.bean.WallpaperTypeModel
import com.garrilix.common.decoration.GridSpacingItemDecoration
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.widget.SwitchButton
import com.garrilix.ssllzs.R
import com.garrilix.ssllzs.ui.adapter.ToolWallpaperTypeAdapter
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.yangp.ypwaveview.YPWaveView
import com.weldeza.home.health.dialog.RealNameAuthCloseDialog
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class H2ScratchTest {
    @Test
    fun all() {
        val activity = Robolectric.buildActivity(AnswerQYActivity::class.java).setup().get()
        val rv = RecyclerView(activity)
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        root.addView(rv, FrameLayout.LayoutParams(1080, 1920))
        val adapter = ToolWallpaperTypeAdapter()
        rv.layoutManager = GridLayoutManager(activity, 3)
        rv.addItemDecoration(GridSpacingItemDecoration(3, 30, false))
        rv.adapter = adapter
        adapter.setList(listOf(WallpaperTypeModel("a", true), WallpaperTypeModel("b", false), WallpaperTypeModel("c", false)))
        var clicked = -1
        adapter.setOnItemClickListener { _, _, p -> clicked = p }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, rv.childCount)
        rv.getChildAt(1).performClick()
        assertEquals(1, clicked)
        val tv = rv.getChildAt(0).findViewById<android.widget.TextView>(R.id.tvTitle)
        assertEquals("a", tv.text.toString())
        assertEquals(View.INVISIBLE, rv.getChildAt(1).findViewById<View>(R.id.view_bottom).visibility)
        println("child lefts " + (0..2).map { rv.getChildAt(it).left to rv.getChildAt(it).width })
        adapter.ત(1, WallpaperTypeModel("z", true)); adapter.remove(adapter.getItem(0))
        assertEquals(listOf("z", "c"), adapter.data.map { it.title })

        val bar = TitleBar(activity)
        var left = 0; var right = 0
        bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) { left++ }
            override fun ᑕ(titleBar: TitleBar?) { right++ }
        })
        bar.leftView.performClick(); bar.rightView.performClick()
        assertEquals(1, left); assertEquals(1, right)

        val sw = SwitchButton(activity)
        var checked: Boolean? = null
        sw.setOnCheckedChangeListener { _, c -> checked = c }
        sw.performClick(); assertEquals(true, checked)
        sw.isEnabled = false
        sw.measure(0, 0); println("switch ${sw.measuredWidth}x${sw.measuredHeight}")

        val wave = YPWaveView(activity); wave.max = 100; wave.progress = 40
        wave.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY)); wave.layout(0,0,200,200)
        val bmp = android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888)
        wave.draw(android.graphics.Canvas(bmp))

        val lrv = RecyclerView(activity); lrv.layoutManager = LinearLayoutManager(activity)
        lrv.addItemDecoration(LinearSpacingItemDecoration(2, -1, true, 15))
        val a2 = ToolWallpaperTypeAdapter(); lrv.adapter = a2; a2.setList(listOf(WallpaperTypeModel("a", true), WallpaperTypeModel("b", false)))
        root.addView(lrv, FrameLayout.LayoutParams(500, 800))
        lrv.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)); lrv.layout(0,0,500,800)
        println("linear tops " + (0 until lrv.childCount).map { lrv.getChildAt(it).top })
        lrv.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(500, 800, android.graphics.Bitmap.Config.ARGB_8888)))

        val dlg = RealNameAuthCloseDialog(activity) { }
        com.lxj.xpopup.XPopup.Builder(activity).Ⴡ(300).asCustom(dlg)
        dlg.ऎ(); shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dlg.parent === root)
        assertEquals(androidx.lifecycle.Lifecycle.State.RESUMED, dlg.lifecycle.currentState)
        dlg.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        println("content width " + dlg.popupContentView.measuredWidth + " h " + dlg.popupContentView.layoutParams.height)
        dlg.performClick(); assertFalse(dlg.ᄢ()); assertNull(dlg.parent)
        assertEquals(androidx.lifecycle.Lifecycle.State.CREATED, dlg.lifecycle.currentState)
    }
}
