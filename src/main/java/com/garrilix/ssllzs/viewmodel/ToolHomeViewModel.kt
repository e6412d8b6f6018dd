package com.garrilix.ssllzs.viewmodel

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.common.bean.ssllzs.ToolHomeListBean
import com.garrilix.common.network.HttpRequests
import com.garrilix.common.utils.AppCacheUtil
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AppLog
import unnamed.DateUtil
import unnamed.ResultPair
import unnamed.SpUtils
import java.util.Calendar

/**
 * Text fields start as "--" so the screen shows a placeholder until a value is posted.
 */
class ToolHomeViewModel : BaseViewModel() {

    val todayFlow = MutableLiveData("--")
    val yesterdayFlow = MutableLiveData("--")
    val weekFlowText = MutableLiveData<String>("--")
    val monthFlowText = MutableLiveData<String>("--")

    val monthFlow = MutableLiveData(0L)
    val dayFlowText = MutableLiveData("--")

    val toolHomeList = MutableLiveData<ToolHomeListBean>()

    val sevenDayFlows = MutableLiveData<MutableList<MutableList<Float>>>()




    //获取工具页面数据
    fun requestToolHomeList(){
        HttpRequests.request(this).getToolHomeList(ResultPair(
            onSuccess = { data: ToolHomeListBean ->
                toolHomeList.value = data
            },
            onDataEmpty = {

            }
        ))
    }



    fun getThisMonthFlows(mActivity: Activity){
        viewModelScope.launch {
            val monthFlows = async {
                val totalFlow = SpUtils.getString("MONTH_FLOW_START", "0")
                // An empty stored value counts as 0; any other value must parse as an Int, or
                // parseInt throws.
                val googleFlow = Integer.parseInt(if (!TextUtils.isEmpty(totalFlow)) totalFlow else "0")
                val startMillis = DateUtil.getStartMillis(googleFlow)
                val endMillis = System.currentTimeMillis()
                AppCacheUtil.getTotalFlow(
                    mActivity,
                    startMillis,
                    endMillis
                )
            }

            // viewModelScope runs on the main thread, so the value can be set directly.
            monthFlow.value = AppCacheUtil.bytesToMb(monthFlows.await().mobileTotalData)

        }
    }

    fun getRecentSevenDayFlows(mActivity: Activity){
        viewModelScope.launch {

            val today_tempDatas = mutableListOf<Float>()
            val yesterday_tempDatas = mutableListOf<Float>()
            val datas = mutableListOf<MutableList<Float>>()

            //获取今天到现在的每小时的流量
            val curHours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            // The leading 0f shifts each hour by one slot. At 14:xx the list holds 16 values: 0,
            // then hours 0 to 14.
            today_tempDatas.add(0f)
            // The range is inclusive, so the current, unfinished hour is queried up to its end.
            for (i in 0..curHours){
                // Each async is awaited at once, so the hourly queries run one after another.
                val dayFlows = async {
                    // Hour i covers i to i+1 hours after midnight. For example, i = 3 covers 03:00
                    // to 04:00.
                    val startMillis = DateUtil.getTodayStartMillis() + i * 60 * 60 * 1000L
                    val endMillis = DateUtil.getTodayStartMillis() + ((i+1) * 60 * 60 * 1000L)

                    AppCacheUtil.getTotalFlow(
                        mActivity,
                        startMillis,
                        endMillis
                    )
                }
                val tempData = AppCacheUtil.bytesToMb(dayFlows.await().mobileTotalData)
                AppLog.d("ToolHomeViewModel","today_tempData=$tempData $curHours")
                today_tempDatas.add(tempData.toFloat())
            }

            //获取昨天0到24S小时的流量总数
            yesterday_tempDatas.add(0f)
            for (i in 0 until 24){

                val yesterdayZero = DateUtil.getTodayStartMillis() - 24 * 60 * 60 * 1000L
                val dayFlows = async {
                    val startMillis = yesterdayZero + i * 60 * 60 * 1000L
                    val endMillis = yesterdayZero + ((i+1) * 60 * 60 * 1000L)
                    AppCacheUtil.getTotalFlow(
                        mActivity,
                        startMillis,
                        endMillis
                    )
                }
                val tempData = AppCacheUtil.bytesToMb(dayFlows.await().mobileTotalData)
                AppLog.d("ToolHomeViewModel","yesterday_tempData=$tempData")
                yesterday_tempDatas.add(tempData.toFloat())
            }


            // Index 0 holds today and index 1 holds yesterday.
            datas.add(today_tempDatas)
            datas.add(yesterday_tempDatas)
            sevenDayFlows.value = datas
        }
    }

}
