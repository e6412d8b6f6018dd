/*
 * Stands in for the platform's network-usage service under Robolectric. NetUsage holds seeded
 * traffic records; ShadowNetStatsManager answers summary queries by picking records of one network
 * type inside a [start, end) window. ShadowNetStats then replays those records as buckets and
 * keeps a count of summaries opened and not yet closed. NetUsage.install must run before the app
 * asks for NetworkStatsManager, since it registers the binder service the manager is built on.
 */
package com.garrilix.ssllzs.flow

import android.app.AppOpsManager
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.INetworkStatsService
import android.net.NetworkTemplate
import android.os.Process
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** Usage the shadows below serve: each record is traffic of one uid at one moment on one network type. */
object NetUsage {
    /**
     * One traffic sample: network type, uid, timestamp in milliseconds, and bytes received and
     * sent.
     */
    class Record(val type: Int, val uid: Int, val time: Long, val rx: Long, val tx: Long)

    /**
     * Copy-on-write, so a query iterating the list is not disturbed when records are added on
     * another thread.
     */
    val records = CopyOnWriteArrayList<Record>()

    /** Summaries handed out and not closed yet. */
    val openStats = AtomicInteger()

    /** The framework has no "netstats" service here; registering one lets getSystemService build the manager. */
    fun install() {
        records.clear()
        openStats.set(0)
        ShadowServiceManager.addBinderService("netstats", INetworkStatsService::class.java, INetworkStatsService.Default())
    }

    /**
     * Sent bytes default to zero, so most tests only give received bytes.
     */
    fun add(type: Int, uid: Int, time: Long, rxBytes: Long, txBytes: Long = 0) {
        records += Record(type, uid, time, rxBytes, txBytes)
    }

    fun setUsageAccess(context: Context, allowed: Boolean) {
        // The mode is set for this app's uid and package only; IGNORED stands for refused access.
        val ops = context.getSystemService(AppOpsManager::class.java)
        org.robolectric.Shadows.shadowOf(ops).setMode(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName,
            if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED
        )
    }

    /**
     * Start is inclusive and end exclusive; uid is not filtered, so callers get every app's
     * records.
     */
    fun select(type: Int, start: Long, end: Long) = records.filter { it.type == type && it.time >= start && it.time < end }

    fun bucket(uid: Int, rx: Long, tx: Long): NetworkStats.Bucket = NetworkStats.Bucket().also { copy(uid, rx, tx, it) }

    /**
     * Bucket's fields are private and set by the framework, so reflection writes uid and byte
     * counts; other fields keep their defaults.
     */
    fun copy(uid: Int, rx: Long, tx: Long, to: NetworkStats.Bucket) {
        ReflectionHelpers.setField(to, "mUid", uid)
        ReflectionHelpers.setField(to, "mRxBytes", rx)
        ReflectionHelpers.setField(to, "mTxBytes", tx)
    }
}

@Implements(NetworkStatsManager::class)
class ShadowNetStatsManager {
    @Implementation
    fun querySummaryForUser(type: Int, subscriberId: String?, start: Long, end: Long): NetworkStats.Bucket {
        // Records of every uid in the window are summed into one bucket, with uid -1.
        val hits = NetUsage.select(type, start, end)
        return NetUsage.bucket(-1, hits.sumOf { it.rx }, hits.sumOf { it.tx })
    }

    @Implementation
    fun querySummary(type: Int, subscriberId: String?, start: Long, end: Long): NetworkStats {
        // Built with null context, template and service; the shadowed constructor below ignores
        // its arguments and only counts the instance.
        val stats = ReflectionHelpers.callConstructor(
            NetworkStats::class.java,
            ClassParameter.from(Context::class.java, null), ClassParameter.from(NetworkTemplate::class.java, null),
            ClassParameter.from(Int::class.javaPrimitiveType, 0), ClassParameter.from(Long::class.javaPrimitiveType, start),
            ClassParameter.from(Long::class.javaPrimitiveType, end), ClassParameter.from(INetworkStatsService::class.java, null)
        )
        // Each summary gets its own queue of matching records, so two open summaries never drain
        // each other.
        Shadow.extract<ShadowNetStats>(stats).pending.addAll(NetUsage.select(type, start, end))
        return stats
    }
}

@Implements(NetworkStats::class)
class ShadowNetStats {
    /**
     * Records still to hand out, oldest first; drained by getNextBucket.
     */
    val pending = ArrayDeque<NetUsage.Record>()

    @Implementation
    fun __constructor__(c: Context?, t: NetworkTemplate?, flags: Int, start: Long, end: Long, s: INetworkStatsService?) {
        // Counted per construction and lowered by close, so a nonzero count after a test means a
        // summary was never closed.
        NetUsage.openStats.incrementAndGet()
    }

    @Implementation
    fun getNextBucket(bucket: NetworkStats.Bucket): Boolean {
        // Returns false once drained, which ends the usual hasNextBucket/getNextBucket loop.
        val r = pending.removeFirstOrNull() ?: return false
        NetUsage.copy(r.uid, r.rx, r.tx, bucket)
        return true
    }

    @Implementation
    fun hasNextBucket(): Boolean = pending.isNotEmpty()

    @Implementation
    fun close() {
        NetUsage.openStats.decrementAndGet()
    }

    /** The framework's finalizer closes what the app left open; only the app's own close is counted. */
    @Implementation
    protected fun finalize() {
    }
}
