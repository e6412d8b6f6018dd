/*
 * Shows the wallpapers passed in through the arguments as a vertical list that snaps one page at a
 * time, opens at a chosen position, and lets the user download or favorite each one. newInstance
 * packs the list and the position. initView unpacks them, builds the list and registers the
 * permission launcher. initData marks items whose image URL is already in the persisted download
 * list, then loads the adapter and scrolls. A download tap stores the target in fields, passes
 * through the storage permission check, and ends in downloadWallpaper. A favorite tap records its
 * row and asks the view model, and the observed collectResult is written back into that row.
 */
package com.common.wallpaper.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.common.wallpaper.R
import com.common.wallpaper.databinding.ToolFragmentWallpaperDetailBinding
import com.common.wallpaper.ui.adapter.ToolWallpaperDetailAdapter
import com.common.wallpaper.ui.viewmodel.ToolWallpaperDetailViewModel
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.bean.Wallpaper
import com.garrilix.common.utils.PermissionUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import unnamed.ImageSaver
import unnamed.SpUtils
import unnamed.StatusBarUtils

class ToolWallpaperDetailFragment :
    BaseDbFragment<ToolWallpaperDetailViewModel, ToolFragmentWallpaperDetailBinding>() {
    companion object {
        fun newInstance(
            data: ArrayList<Wallpaper.Result>,
            position: Int
        ): ToolWallpaperDetailFragment {
            val fragment = ToolWallpaperDetailFragment()
            val bundle = Bundle()
            bundle.putInt("POSITION", position)
            bundle.putSerializable("WALLPAPER_LIST", data)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set true when a download starts and back to false in both the failure and the success
     * callbacks. While it is true, further download taps only show a wait toast.
     */
    private var downloading = false
    private var startPosition = 0
    /**
     * Row of the most recent favorite tap. onCollectChanged writes the observed result into this
     * row, whichever row the result actually came from.
     */
    private var clickedPosition = 0

    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private var wallpaperList: ArrayList<Wallpaper.Result> = arrayListOf()
    /**
     * wallpaperId and imageUrl hold the download target chosen by the last tap. They are read
     * later by downloadWallpaper, which may run only after the permission result arrives.
     */
    private var wallpaperId: String? = null
    private val wallpaperDetailAdapter by lazy { ToolWallpaperDetailAdapter() }
    private val recyclerView by lazy { RecyclerView(mActivity) }
    private val snapHelper by lazy { PagerSnapHelper() }

    /**
     * Image URLs stored under WALLPAPER_DOWNLOAD_LIST. Each successful download appends one URL
     * and writes the whole list back.
     */
    private val downloadList: MutableList<String> by lazy { arrayListOf() }

    private var imageUrl: String = ""

    override fun createObserver() {
        super.createObserver()
        mViewModel.collectResult.observe(viewLifecycleOwner) {
            onCollectChanged(it)
        }
    }

    override fun initData() {
        super.initData()
        // Relies on wallpaperList having already been read from the arguments, because the
        // matching and the scroll both use it.
        markDownloadedWallpapers()
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setTransparent(mActivity)

        // 顶部留出状态栏高度
        StatusBarUtils.setPaddingTop(
            mDatabind.flTranslucent,
            StatusBarUtils.getStatusBarHeight(mActivity)
        )

        mDatabind.run {
            arguments?.let {
                startPosition = it.getInt("POSITION", 0)
                it.getString("REPORT_URL", "")
                wallpaperList =
                    it.getSerializable("WALLPAPER_LIST") as ArrayList<Wallpaper.Result>
            }
            initRecyclerView()
            titleBar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar) {
                    activity?.finish()
                }
            })
        }

        // Registration has to happen before the fragment reaches STARTED.
        // requestPermissionsOrDownload launches this later.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                onPermissionResult(it)
            }

    }

    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        PermissionUtils.dismissRationale()
        // Downloads only when every requested permission came back granted. For example, with 2
        // requested and 1 granted, the counts 1 and 2 differ and only the toast is shown.
        val grantedPermissions: Map<String, Boolean> = permissions.filterValues { it }
        val grantedNames =
            grantedPermissions.mapNotNull {
                it.key
            }
        // 判断权限授予情况
        when (grantedNames.size) {
            permissions.size -> {
                downloadWallpaper()
            }
            else -> {
                ToastUtils.showLongToast("下载图片需要读取多媒体文件才能正常使用！")
            }
        }
    }

    private fun requestPermissionsOrDownload() {
        val storagePermissions = listOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        // True as soon as either of the two permissions is granted. In that case the download
        // starts without any request.
        val hasPermission = storagePermissions.any {
            ContextCompat.checkSelfPermission(
                mActivity,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }

        // 权限还没有被授予，发起权限请求
        if (!hasPermission) {
            permissionLauncher.launch(
                storagePermissions.toTypedArray()
            )


            // The rationale is shown after the system request is launched. onPermissionResult
            // dismisses it when the answer arrives.
            PermissionUtils.showRationale(
                mActivity,
                "为了实现壁纸的下载功能，需访问您的存储权限，您如果拒绝开启，将无法使用上述功能。"
            )
        } else {
            //权限已被被授予
            downloadWallpaper()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        recyclerView.setupRecyclerView(
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false),
            wallpaperDetailAdapter,
            false
        )
        mDatabind.pagerWrap.addView(recyclerView)
        // The snap helper makes every scroll settle on exactly one full item, so the vertical list
        // behaves like a pager.
        snapHelper.attachToRecyclerView(recyclerView)
        wallpaperDetailAdapter.run {
            setOnItemChildClickListener { _, view, pos ->
                when (view.id) {
                    R.id.llDownload -> {
                        // A row already marked as downloaded only shows a toast, so the same image
                        // is not saved twice from this screen.
                        if (data[pos].isDownload) {
                            ToastUtils.showShortToast("该图片已下载，请到相册内查看")
                        } else {
                            if (downloading) {
                                ToastUtils.showShortToast("下载中，请稍后")
                            } else {
                                // The target is kept in fields because the download may only
                                // continue from the permission callback, which gets no row.
                                wallpaperId = data[pos].id.toString()
                                imageUrl = data[pos].img
                                requestPermissionsOrDownload()
                            }
                        }
                    }
                    R.id.ll_favorite -> {
                        clickedPosition = pos
                        // Toggles the state. 0 requests 1, and any other value requests 0. The row
                        // itself only changes once collectResult emits.
                        if (data[pos].isCollect == 0) {
                            mViewModel.collectWallpaper(
                                data[pos].id.toString(),
                                1
                            )
                        } else {
                            mViewModel.collectWallpaper(
                                data[pos].id.toString(),
                                0
                            )
                        }
                    }
                }
            }
        }
    }

    private fun onCollectChanged(collectState: Int) {
        // The observed value becomes the new isCollect of the row whose favorite was tapped last.
        wallpaperDetailAdapter.data[clickedPosition].isCollect = collectState
        wallpaperDetailAdapter.notifyItemChanged(clickedPosition)
    }

    private fun markDownloadedWallpapers() {
        // Nested scan that matches by image URL. An item is flagged when its img equals any stored
        // URL, and repeated URLs just set the flag again.
        downloadList.addAll(SpUtils.getList("WALLPAPER_DOWNLOAD_LIST", String::class.java))
        for (i in 0 until wallpaperList.size) {
            for (j in 0 until downloadList.size) {
                if (wallpaperList[i].img == downloadList[j]) {
                    wallpaperList[i].isDownload = true
                }
            }
        }
        updateList()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun downloadWallpaper() {
        ToastUtils.showNormal("开始下载")
        downloading = true
        // The first lambda handles failure and the second handles success. Both clear downloading
        // so that a new tap can start again.
        ImageSaver.downloadImage(
            requireContext(),
            imageUrl, {
                downloading = false
                ToastUtils.showNormal("下载失败")
            },
            {
                downloadList.add(imageUrl)
                SpUtils.putList("WALLPAPER_DOWNLOAD_LIST", downloadList)
                // The row is found by the id string saved at tap time, and the first match is
                // used. The full refresh then redraws the download label.
                wallpaperDetailAdapter.data.find { it.id.toString() == wallpaperId }?.isDownload = true
                wallpaperDetailAdapter.notifyDataSetChanged()
                downloading = false
                ToastUtils.showNormal("下载成功！可在相册中查看")
            }
        )

    }


    @SuppressLint("NotifyDataSetChanged")
    private fun updateList() {
        wallpaperDetailAdapter.setList(wallpaperList)
        // Jumps straight to the row chosen by the caller, so the detail view opens on that
        // wallpaper instead of the first.
        recyclerView.scrollToPosition(startPosition)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
