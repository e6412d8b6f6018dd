// Stand-in for com.zzxy.httplibrary (the maker's HTTP library): its reply envelope {code, msg, data}.
package com.zzxy.httplibrary

class QdResponse<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)
