/*
 * Robolectric tests of FragmentToolHomeBinding. Inflating fills the view fields and stores the
 * binding on the root, and bind refuses views with a wrong or missing layout tag. View-model
 * LiveData reaches the views only while the owner is at least STARTED.
 */
package androidx.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.garrilix.ssllzs.R
import com.garrilix.ssllzs.databinding.FragmentToolHomeBinding
import com.garrilix.ssllzs.viewmodel.ToolHomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewDataBindingTest {
    private val context = RuntimeEnvironment.getApplication()

    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    /**
     * Runs posted main-looper work, such as the rebind that a LiveData change schedules, before
     * each assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun bindingFindsViewsAndFollowsLiveDataOnlyWhileStarted() {
        val binding = FragmentToolHomeBinding.inflate(LayoutInflater.from(context))
        // tagged views and id'd views land in their fields; the root now carries the binding
        assertEquals(R.id.rv_list_top, binding.rvListTop.id)
        // The tags the mapper read to find bound views are cleared, so this one is null.
        assertNull(binding.tvMonthlyFlow.tag)
        // Binding the root again returns the binding already stored on it, not a new one.
        assertSame(binding, DataBindingUtil.bind<FragmentToolHomeBinding>(binding.root))

        val owner = Owner().apply { registry.currentState = Lifecycle.State.CREATED }
        binding.lifecycleOwner = owner
        val vm = ToolHomeViewModel()
        binding.setViewModel(vm)
        binding.executePendingBindings()
        assertEquals("--", binding.tvMonthlyFlow.text.toString())

        vm.monthFlowText.value = "12.5"
        idle()
        // At CREATED the LiveData observer is inactive, so the new value does not reach the view.
        assertEquals("--", binding.tvMonthlyFlow.text.toString())

        owner.registry.currentState = Lifecycle.State.RESUMED
        idle()
        // Reaching RESUMED activates the observer, which gets the latest value at once.
        assertEquals("12.5", binding.tvMonthlyFlow.text.toString())
        vm.averageFlowText.value = "7"
        idle()
        // The layout wraps the value in a unit and a second-line label, so 7 is shown this way.
        assertEquals("7 MB\n日均流量", binding.tvAverageFlow.text.toString())

        owner.registry.currentState = Lifecycle.State.CREATED
        vm.monthFlowText.value = "3"
        idle()
        // Back at CREATED, delivery stops again, so the view keeps 12.5.
        assertEquals("12.5", binding.tvMonthlyFlow.text.toString())
    }

    @Test
    fun mapperRejectsViewsWithoutTheLayoutTag() {
        val wrong = FrameLayout(context).apply { tag = "layout/fragment_flow_ranking_0" }
        // A tag naming another layout gives IllegalArgumentException, and an untagged view also
        // throws.
        assertThrows(IllegalArgumentException::class.java) { FragmentToolHomeBinding.bind(wrong) }
        assertThrows(RuntimeException::class.java) { FragmentToolHomeBinding.bind(FrameLayout(context)) }
        assertThrows(IllegalArgumentException::class.java) {
            DataBindingUtil.bind<ViewDataBinding>(FrameLayout(context).apply { tag = "layout/unknown_0" })
        }
    }
}
