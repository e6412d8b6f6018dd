package stubs.server

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.util.UUID

/**
 * Wallet and task jobs, state per user (the HEADER value): withdraw info and the two-pass withdraw,
 * lives, WeChat / Alipay binding, captcha and one-click phone checks, the limited activity sign-up,
 * task lists and their one-time rewards.
 */
fun AppServer.walletRoutes() {
    val w = seed.getAsJsonObject("wallet")
    val rules = w.getAsJsonArray("rules").map { it.asJsonObject }
    val tasks = w.getAsJsonArray("tasks").map { it.asJsonObject }
    fun JsonObject.int(key: String) = get(key)?.asInt ?: 0
    val minWx = BigDecimal("0.3")

    class User {
        var money = BigDecimal(w["money"].asString)
        var lives = w.int("lives")
        var videoDayNum = w.int("video_day_num")
        var bmCgStatus = w.int("bmCgStatus")
        var bindZfb = false
        var bindWx = false
        var zfbNonce = ""
        var phone = ""
        var captchaFails = 0
        var withdrawCount = 0
        val pending = HashSet<Int>()
        val withdrawn = HashSet<Int>()
        val captchaPassed = HashSet<String>()
        val taskStatus = tasks.associateTo(HashMap()) { it.int("id") to it.int("status") }
    }

    val users = HashMap<String, User>()
    val usedCodes = HashSet<String>()
    fun user(req: Req) = users.getOrPut(req.header) { User() }
    fun money(v: BigDecimal) = v.setScale(2).toPlainString()
    fun ruleStatus(u: User, r: JsonObject) = when {
        r.int("withdraw_id") in u.withdrawn -> 3
        w.int("energy") < r.int("energy") -> 1
        else -> 2
    }
    fun taskStatus(u: User, t: JsonObject) = u.taskStatus[t.int("id")]!!.let { s ->
        if (t.int("type") == 8 && s == 0 && u.withdrawCount > 0) 1 else s
    }

    route("Withdraw/cgtxym") { req ->
        val u = user(req)
        val ruleList = rules.map { r ->
            r.deepCopy().apply {
                remove("energy")
                addProperty("withdraw_status", ruleStatus(u, r))
                if (u.phone.isNotEmpty()) addProperty("is_verify_phone", 0)
            }
        }
        mapOf(
            "money" to money(u.money), "bind_zfb" to u.bindZfb, "bind_wx" to u.bindWx, "lives" to u.lives,
            "bmCgStatus" to u.bmCgStatus, "video_day_num" to u.videoDayNum, "video_num" to w.int("video_num"),
            "is_need_live_video" to w.int("is_need_live_video"), "ctivity_rules_link" to "${baseUrl}chuangguan/rules",
            "level_withdraw" to mapOf("title" to w["title"].asString, "desc" to w["desc"].asString, "rule_list" to ruleList)
        )
    }

    route("Withdraw/cycgtx") { req ->
        val u = user(req)
        val r = rules.find { it["withdraw_id"].asString == req.str("withdraw_id") } ?: throw ApiError(404, "没有该提现档位")
        val id = r.int("withdraw_id")
        val amount = BigDecimal(r["money"].asString)
        if (ruleStatus(u, r) != 2) throw ApiError(400, "该档位当前不可提现")
        if (amount > u.money) throw ApiError(400, "账户余额不足")
        // 1 微信，2 支付宝；未指定时用已绑定的账户
        val type = when (req.str("withdraw_type")) {
            "1" -> 1
            "2" -> 2
            else -> if (u.bindZfb) 2 else 1
        }
        if (type == 1 && amount < minWx) throw ApiError(400, "0.3元以下只能提现到支付宝")
        if (if (type == 2) !u.bindZfb else !u.bindWx) throw ApiError(400, "请先绑定提现账户")
        if (req.str("cash_withdraw") == "1") {
            if (r.int("is_verify_phone") == 1 && u.phone.isEmpty()) throw ApiError(400, "请先验证手机号")
            u.pending += id
            return@route mapOf("money" to money(amount))
        }
        if (id !in u.pending) throw ApiError(400, "请先发起提现")
        if (r["is_verify_captcha"]?.asBoolean == true && !u.captchaPassed.remove(r["captcha_id"].asString)) {
            throw ApiError(400, "请先完成安全验证")
        }
        u.pending -= id
        u.withdrawn += id
        u.withdrawCount++
        u.money -= amount
        mapOf(
            "money" to money(amount), "withdraw_tips_title" to "提现成功",
            "withdraw_tips" to "预计24小时内到账，余额${money(u.money)}元"
        )
    }

    route("getuserlive") { req ->
        val u = user(req)
        if (u.videoDayNum <= 0) throw ApiError(400, "今日领取次数已用完")
        u.videoDayNum--
        u.lives += w.int("video_num")
        mapOf("lives" to u.lives)
    }

    route("chuangguan/baoming") { req ->
        val u = user(req)
        val signed = u.bmCgStatus == 1
        if (signed) u.bmCgStatus = 2
        mapOf("status" to if (signed) "1" else "0")
    }
    rawRoute("chuangguan/rules") { ex ->
        val bytes = "<html><body>${w["rules_html"].asString}</body></html>".toByteArray()
        ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    route("Users/bindwx") { req ->
        val code = req.str("code")
        if (!code.startsWith("wx_") || !usedCodes.add(code)) throw ApiError(400, "微信授权无效")
        user(req).bindWx = true
        mapOf("bind_wx" to true)
    }
    route("AliPay/authStr") { req ->
        val u = user(req)
        u.zfbNonce = UUID.randomUUID().toString().replace("-", "")
        mapOf("authStr" to "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&scope=kuaijie&target_id=${u.zfbNonce}")
    }
    route("AliPay/userAuth") { req ->
        val u = user(req)
        if (u.zfbNonce.isEmpty() || req.str("auth_code") != "ac_${u.zfbNonce}") throw ApiError(400, "支付宝授权无效")
        u.zfbNonce = ""
        u.bindZfb = true
        mapOf("flag" to 1, "msg" to "绑定成功")
    }

    route("Yidun/verify") { req ->
        val u = user(req)
        val captchaId = req.str("captcha_id")
        val validate = req.str("validate")
        val ok = validate.startsWith("$captchaId:") && usedCodes.add(validate)
        if (ok) u.captchaPassed += captchaId
        mapOf("result" to ok)
    }
    route("Yidun/errRecord") { req ->
        val u = user(req)
        val out = ++u.captchaFails >= w.int("captcha_max_fails")
        mapOf("captcha_verify_out" to out, "captcha_verify_out_text" to if (out) "验证失败次数过多，请明天再试" else "验证失败，请重试")
    }
    route("Yidun/oneclick") { req ->
        val phone = req.str("phone")
        if (!phone.matches(Regex("\\+?\\d{5,15}")) || req.str("country_code").isEmpty()) throw ApiError(400, "本机号码验证失败")
        user(req).phone = phone
        mapOf("phone" to phone.take(3) + "****" + phone.takeLast(4))
    }

    route("Task/taskList") { req ->
        val u = user(req)
        val tab = req.str("type")
        mapOf("taskList" to tasks.filter { it["tab"].asString == tab }.map { t ->
            t.deepCopy().apply {
                remove("tab")
                addProperty("status", taskStatus(u, t))
            }
        })
    }
    route("Task/getTaskRed") { req ->
        val u = user(req)
        val t = tasks.find { it["id"].asString == req.str("id") } ?: throw ApiError(404, "没有该任务")
        if (taskStatus(u, t) != 1) throw ApiError(400, "该任务奖励不可领取")
        u.taskStatus[t.int("id")] = 2
        u.money += BigDecimal(t["red"].asString)
        mapOf("red" to t["red"].asString)
    }
}
