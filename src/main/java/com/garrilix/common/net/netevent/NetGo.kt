/*
 * Fans network-type changes out to registered listeners. The one NetworkStateObserver is built
 * lazily, on the first register call, with the app context and this dispatcher as its target.
 */
package com.garrilix.common.net.netevent

import java.util.Collections
import java.util.WeakHashMap
import me.hgj.jetpackmvvm.base.Ktx
import unnamed.NetworkStateListener
import unnamed.NetworkStateObserver

/**
 * 网络变化分发：注册的监听（弱引用）在网络类型变化时收到 onNetworkStateChanged(NetType.ordinal)
 */
class NetGo private constructor() : NetworkStateListener {
    /**
     * Weak keys let a listener that nothing else references drop out without unregistering.
     */
    private val listeners = Collections.newSetFromMap(WeakHashMap<NetworkStateListener, Boolean>())
    private val observer by lazy { NetworkStateObserver(Ktx.app, this) }

    fun register(listener: NetworkStateListener) {
        observer
        listeners.add(listener)
    }

    override fun onNetworkStateChanged(type: Int) {
        // Copy first, so listeners may register during delivery.
        listeners.toList().forEach { it.onNetworkStateChanged(type) }
    }

    companion object {
        private val INSTANCE = NetGo()

        fun getInstance() = INSTANCE
    }
}
