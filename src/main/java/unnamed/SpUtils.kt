/*
 * Keeps settings in one private SharedPreferences file, looked up from Ktx.app on every access.
 * Simple values are stored directly, while lists are stored as JSON strings by putList and read
 * back by getList given the element class.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import me.hgj.jetpackmvvm.base.Ktx

/**
 * 本地设置存储（SharedPreferences "app_settings"）
 */
object SpUtils {
    private val gson = Gson()

    private val sp: SharedPreferences
        get() = Ktx.app.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    fun getString(key: String, default: String = ""): String = sp.getString(key, default) ?: default

    /**
     * apply updates memory at once and writes to disk in the background, as every put here does,
     * and a null value removes the key.
     */
    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    fun getBoolean(key: String, default: Boolean = false): Boolean = sp.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun getInt(key: String, default: Int = 0): Int = sp.getInt(key, default)

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun getLong(key: String, default: Long = 0L): Long = sp.getLong(key, default)

    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    /** 读取以 JSON 保存的列表，未保存过时为空列表 */
    fun <T> getList(key: String, clazz: Class<T>): List<T> {
        val json = sp.getString(key, null) ?: return emptyList()
        // The parameterized List type makes Gson build clazz elements and not maps, and malformed
        // JSON throws JsonSyntaxException.
        return gson.fromJson(json, TypeToken.getParameterized(List::class.java, clazz).type)
    }

    fun putList(key: String, list: List<*>) = putString(key, gson.toJson(list))
}
