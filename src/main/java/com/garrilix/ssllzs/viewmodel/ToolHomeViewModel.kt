/*
 * Loads the tool page data and the device's mobile traffic figures, and publishes them through
 * LiveData for the page to observe. The traffic methods run in viewModelScope and query
 * AppCacheUtil.getTotalFlow over time windows using the caller's Activity. Each async block is
 * awaited right after it starts, so queries run one at a time and each LiveData is set once, after
 * the last query returns.
 */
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

class ToolHomeViewModel : BaseViewModel() {

    val availableFlowText = MutableLiveData("--")
    val usedFlowText = MutableLiveData("--")
    val averageFlowText = MutableLiveData<String>("--")
    val monthFlowText = MutableLiveData<String>("--")

    val monthFlow = MutableLiveData(0L)
    val remainingDaysText = MutableLiveData("--")

    val toolHomeList = MutableLiveData<ToolHomeListBean>()

    /**
     * Index 0 holds today's hourly values and index 1 holds yesterday's; each list starts with a
     * 0f before the first hour.
     */
    val hourlyFlows = MutableLiveData<MutableList<MutableList<Float>>>()




    //获取工具页面数据
    fun requestToolHomeList(){
        // Only the success callback stores anything; an empty result leaves toolHomeList
        // unchanged.
        HttpRequests.request(this).getToolHomeList(ResultPair(
            onSuccess = { data: ToolHomeListBean ->
                toolHomeList.value = data
            },
            onDataEmpty = {

            }
        ))
    }



    fun getThisMonthFlows(activity: Activity){
        viewModelScope.launch {
            val monthUsage = async {
                val startDayText = SpUtils.getString("MONTH_FLOW_START", "0")
                // An empty stored value falls back to "0"; a non-numeric one makes parseInt throw.
                val startDay = Integer.parseInt(if (!TextUtils.isEmpty(startDayText)) startDayText else "0")
                val startMillis = DateUtil.getStartMillis(startDay)
                val endMillis = System.currentTimeMillis()
                AppCacheUtil.getTotalFlow(
                    activity,
                    startMillis,
                    endMillis
                )
            }

            // The total covers the window from the start day's millis up to the moment of the
            // query.
            monthFlow.value = AppCacheUtil.bytesToMb(monthUsage.await().mobileTotalData)

        }
    }

    fun getHourlyFlows(activity: Activity){
        viewModelScope.launch {

            val todayHourlyFlows = mutableListOf<Float>()
            val yesterdayHourlyFlows = mutableListOf<Float>()
            val datas = mutableListOf<MutableList<Float>>()

            //获取今天到现在的每小时的流量
            val curHours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            // This leading 0f shifts the hours by one. At 14:xx curHours is 14, so the loop adds
            // 15 buckets (00–01 through 14–15) and the list ends with 16 entries.
            todayHourlyFlows.add(0f)
            for (i in 0..curHours){
                val hourUsage = async {
                    val startMillis = DateUtil.getTodayStartMillis() + i * 60 * 60 * 1000L
                    // For the current hour the window ends at the next full hour, so that bucket
                    // holds only the traffic up to now.
                    val endMillis = DateUtil.getTodayStartMillis() + ((i+1) * 60 * 60 * 1000L)

                    AppCacheUtil.getTotalFlow(
                        activity,
                        startMillis,
                        endMillis
                    )
                }
                val hourMb = AppCacheUtil.bytesToMb(hourUsage.await().mobileTotalData)
                AppLog.d("ToolHomeViewModel","today_tempData=$hourMb $curHours")
                todayHourlyFlows.add(hourMb.toFloat())
            }

            //获取昨天0到24S小时的流量总数
            yesterdayHourlyFlows.add(0f)
            for (i in 0 until 24){

                // Yesterday's start is taken as 24 hours before today's start. Bucket i covers
                // i:00 to i+1:00, giving 24 values plus the leading 0f, so 25 entries.
                val yesterdayZero = DateUtil.getTodayStartMillis() - 24 * 60 * 60 * 1000L
                val hourUsage = async {
                    val startMillis = yesterdayZero + i * 60 * 60 * 1000L
                    val endMillis = yesterdayZero + ((i+1) * 60 * 60 * 1000L)
                    AppCacheUtil.getTotalFlow(
                        activity,
                        startMillis,
                        endMillis
                    )
                }
                val hourMb = AppCacheUtil.bytesToMb(hourUsage.await().mobileTotalData)
                AppLog.d("ToolHomeViewModel","yesterday_tempData=$hourMb")
                yesterdayHourlyFlows.add(hourMb.toFloat())
            }


            datas.add(todayHourlyFlows)
            datas.add(yesterdayHourlyFlows)
            hourlyFlows.value = datas
        }
    }

}
