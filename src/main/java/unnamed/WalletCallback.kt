/*
 * VerifyHelper reports through the two bind methods, and onBindZfbError may receive null.
 */
package unnamed

/** 钱包页：支付宝绑定结果与刷新 */
interface WalletCallback {
    fun onBindZfbError(msg: String?)
    fun onBindZfbSuccess()
    fun onWalletRefresh()
}
