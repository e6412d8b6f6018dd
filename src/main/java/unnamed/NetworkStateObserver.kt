/*
 * Registers itself as the default-network callback as soon as it is built, and its callbacks
 * arrive on the main looper. Capability updates map to WIFI or MOBILE, loss maps to NONE, and
 * changed passes on only real transitions, as ordinals. Unregistering happens only at the owner's
 * ON_DESTROY, so with a null owner nothing here unregisters it.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.garrilix.common.net.netevent.NetType

/**
 * 监听默认网络，类型变化时在主线程通知 listener；随 owner（默认 context 为 LifecycleOwner 时即 context）销毁注销
 */
class NetworkStateObserver(
    context: Context,
    private val listener: NetworkStateListener,
    owner: LifecycleOwner? = context as? LifecycleOwner
) : ConnectivityManager.NetworkCallback() {
    private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var last: NetType? = null

    init {
        cm.registerDefaultNetworkCallback(this, Handler(Looper.getMainLooper()))
        owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) cm.unregisterNetworkCallback(this)
        })
    }

    /**
     * Any transport that is not Wi-Fi, Ethernet included, reports MOBILE.
     */
    override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) =
        changed(if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) NetType.WIFI else NetType.MOBILE)

    override fun onLost(network: Network) = changed(NetType.NONE)

    private fun changed(type: NetType) {
        // Capability updates repeat for the same network, and this check drops the repeats. All
        // calls run on the main looper, so last needs no lock.
        if (type == last) return
        last = type
        listener.onNetworkStateChanged(type.ordinal)
    }
}
