/*
 * NetworkStateObserver calls this on the main thread, once for each change of type.
 */
package unnamed

interface NetworkStateListener {
    /** type: NetType.ordinal */
    fun onNetworkStateChanged(type: Int)
}
