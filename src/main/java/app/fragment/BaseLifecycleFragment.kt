/*
 * Base fragment that inflates the layout given by getContentViewID. From onViewCreated it runs
 * initView, onPreInit, observeData and bindLoading in that order. Disposables registered with
 * addLifecycleTask are disposed in onDestroyView before the superclass call.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.disposables.Disposable
import java.util.WeakHashMap

abstract class BaseLifecycleFragment : Fragment(), ContentViewProvider {
    // Tasks disposed together when the view is destroyed
    private val lifecycleTasks: WeakHashMap<Disposable, Any?> = WeakHashMap()

    fun addLifecycleTask(task: Disposable) {
        // A task that is already disposed is not stored.
        if (!task.isDisposed) {
            lifecycleTasks[task] = task
        }
    }

    fun disposeLifecycleTasks() {
        // Disposes every stored task but does not clear the map.
        for (task in lifecycleTasks.keys) {
            task.dispose()
        }
    }

    open fun onPreInit() {}

    open fun observeData() {}

    open fun bindLoading() {}

    open fun initView(rootView: View, savedInstanceState: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false, so the container only supplies layout parameters.
        return inflater.inflate(this.getContentViewID(), container, false)
    }

    override fun onDestroyView() {
        disposeLifecycleTasks()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        onPreInit()
        observeData()
        bindLoading()
    }
}
