/*
 * Shows device facts in two lists on one screen: hardware and system rows, then network rows.
 * initData builds PhoneInfo rows, taking memory and storage figures from two helpers that each
 * return a used percentage plus used and free text. It hands each row list to its own adapter.
 * initView binds those same lazily created adapters to two RecyclerViews, so the rows appear in
 * whichever list holds that adapter. The back button closes the hosting activity.
 */
package com.garrilix.ssllzs.ui.fragment

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.garrilix.common.bean.PhoneInfo
import com.garrilix.common.utils.PhoneUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.ssllzs.databinding.FragmentPhoneInfoBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.StatusBarUtils

class PhoneInfoFragment :
    BaseDbFragment<BaseViewModel, FragmentPhoneInfoBinding>() {
        /**
         * Both adapters are the same type; only the RecyclerView each is bound to in initView
         * tells them apart.
         */
        private val phoneInfoAdapter by lazy { PhoneInfoAdapter() }
        private val netInfoAdapter by lazy { PhoneInfoAdapter() }
        private val phoneInfoList by lazy { mutableListOf<PhoneInfo>() }
        private val netInfoList by lazy { mutableListOf<PhoneInfo>() }
        override fun createObserver() {
            super.createObserver()
            mDatabind.ivBack.setOnClickListener { onBackClick() }
        }

        /**
         * 获取内存使用情况
         * @return Triple<百分比, 已用内存字符串, 剩余内存字符串>
         */
        private fun getMemoryUsage(): Triple<Int, String, String> {
            val activityManager = activity?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)

            val totalMemory = memoryInfo.totalMem
            val availableMemory = memoryInfo.availMem
            val usedMemory = totalMemory - availableMemory
            // The percentage is cut toward zero by toInt. For example, 8 GB total with 3 GB free
            // gives 5 / 8 * 100 = 62.5, shown as 62.
            val percentage = ((usedMemory.toFloat() / totalMemory) * 100).toInt()

            return Triple(
                percentage,
                Formatter.formatFileSize(activity, usedMemory),
                Formatter.formatFileSize(activity, availableMemory)
            )
        }

        @SuppressLint("MissingPermission")
        override fun initData() {
            super.initData()
            phoneInfoList.add(PhoneInfo("设备型号", PhoneUtils.getPhoneModel()))
            phoneInfoList.add(PhoneInfo("软件版本", "Android ${Build.VERSION.RELEASE}"))
            // Only the first entry of SUPPORTED_ABIS is shown, which is the device's preferred
            // ABI.
            phoneInfoList.add(PhoneInfo("CPU信息", Build.SUPPORTED_ABIS[0]))
            val (memoryPercentage, usedMemoryStr, availableMemoryStr) = getMemoryUsage()
            // The four-argument row carries the usage percentage between the used and free labels.
            phoneInfoList.add(PhoneInfo("运行内存", "已用$usedMemoryStr", memoryPercentage, "剩余$availableMemoryStr"))
            val (storagePercentage, usedStorageStr, availableStorageStr) = getStorageInfo()
            phoneInfoList.add(PhoneInfo("存储空间", "已用$usedStorageStr", storagePercentage, "剩余$availableStorageStr"))
            phoneInfoAdapter.setList(phoneInfoList)
            netInfoList.add(PhoneInfo("MAC地址", "02:00:00:00:00:00"))
            netInfoList.add(PhoneInfo("网络状态", PhoneUtils.getNetworkTypeName(activity)))
            netInfoList.add(PhoneInfo("IP地址", NetworkUtils.getIPAddress(true)))
            netInfoAdapter.setList(netInfoList)
        }
        private fun onBackClick() {
            // Finishes the whole activity rather than popping only this fragment.
            mActivity.finish()
        }

        /**
         * 获取存储空间信息
         * @return Triple<百分比, 已用存储字符串, 剩余存储字符串>
         */
        @SuppressLint("SetTextI18n")
        private fun getStorageInfo(): Triple<Int, String, String> {
            // Measures the volume that holds the external storage root.
            val stat = StatFs(Environment.getExternalStorageDirectory().absolutePath)
            val blockSize = stat.blockSize.toLong()
            val totalBlocks = stat.blockCount.toLong()
            val availableBlocks = stat.availableBlocks.toLong()

            // Integer division rounds each total down to whole 1024-based units before the
            // subtraction. So used space and the percentage come from rounded values: 127.9 total
            // and 40.6 free become 127 and 40, giving used 87 and 87 / 127 = 68%.
            val totalStorage = totalBlocks * blockSize / 1024 / 1024 / 1024
            val availableStorage = availableBlocks * blockSize / 1024 / 1024 / 1024
            val usedStorage = totalStorage - availableStorage

            val percentage = ((usedStorage.toFloat() / totalStorage) * 100).toInt()

            return Triple(
                percentage,
                "${usedStorage}GB",
                "${availableStorage}GB"
            )
        }
        override fun initView(savedInstanceState: Bundle?) {
            StatusBarUtils.setLightMode(mActivity)
            // Each RecyclerView gets its own vertical LinearLayoutManager together with its
            // adapter.
            mDatabind.rvPhoneInfo.setupRecyclerView(LinearLayoutManager(requireContext()), phoneInfoAdapter)
            mDatabind.rvNetInfo.setupRecyclerView(LinearLayoutManager(requireContext()), netInfoAdapter)
        }
    }
