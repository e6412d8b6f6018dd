package unnamed

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.UpdateInfoBean
import com.zzxy.httplibrary.QdResponse

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 应用更新、账号注销与我的页面 API 定义
 */
interface MiscApiService {

    /** 更新App */
    @FormUrlEncoded
    @POST("/Index/appUpdate")
    fun appUpdate(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<UpdateInfoBean?>>

    /** 账号注销 */
    @FormUrlEncoded
    @POST("Users/clearUser")
    fun clearUser(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<BaseRequestModel?>>

    // ─────────────────────────── 我的页面 ───────────────────────────
    /** 获取我的页面信息 */
    @FormUrlEncoded
    @POST("SsllzsTool/my")
    fun toolMain(@Header("HEADER") header: String, @FieldMap requestBodyParams: Map<String, String>): Call<QdResponse<MyInfoBean>>

}
