/*
 * Shows the login screen, swapping a child container between the local and remote login fragments
 * according to the activity-scoped loginSuccess flag. It leaves for MainActivity once UserManager
 * publishes a non-null user. True shows remote; false or null shows local. The mode button only
 * posts the opposite value, so the swap and the button text change happen when the observer fires.
 * currentFragment skips redundant replace transactions and is reset with the view, so a recreated
 * view adds its child again.
 */
package app.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.core.UserManager
import app.databinding.AbstractDataInitLoginBinding
import app.guide.GuideFragment
import app.localmodel.LocalModel
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.User
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import com.tellato.dalrivo.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginFragment : BaseBindingFragment<AbstractDataInitLoginBinding>() {

    private val viewModel by lazy {
        getViewModel(LoginViewModel::class.java, requireActivity())
    }

    /**
     * Looks up the class-name tag first, so a child restored after re-creation is reused instead
     * of duplicated. switchFragment commits under the same tag.
     */
    private val localFragment by lazy {
        childFragmentManager.findFragmentByTag(LocalLoginFragment::class.java.name) as? LocalLoginFragment
            ?: LocalLoginFragment()
    }

    private val remoteFragment by lazy {
        childFragmentManager.findFragmentByTag(RemoteLoginFragment::class.java.name) as? RemoteLoginFragment
            ?: RemoteLoginFragment()
    }

    private var currentFragment: Fragment? = null

    override fun getContentViewID(): Int = R.layout.ui_login

    override fun onDestroyView() {
        // Without this reset, the new view's first loginSuccess emission could match the old value
        // and skip the replace, leaving the container empty.
        currentFragment = null
        super.onDestroyView()
    }

    override fun bindLoading() {
        super.bindLoading()
        // The data-init view may be null if the binding is not available.
        viewModel.init(binding?.dataInitView)
    }

    override fun observeData() {
        super.observeData()
        // Observed with the view owner, so each new view replaces the previous observer.
        UserManager.currentUserLiveData.observe(viewLifecycleOwner) {
            onUserLoaded(it)
        }
        viewModel.rememberFlag.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }
        // 远程登录/本地登录模式切换
        viewModel.loginSuccess.observe(viewLifecycleOwner) {
            onLoginModeChanged(it)
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)

        binding?.let {
            it.loginMode.setOnClickListener { v ->
                onModeToggleClick(v)
            }
        }
    }

    private fun onUserLoaded(user: User?) {
        if (user != null) {
            // Saves the remote user's id as the last login name, which is null when remoteUser is
            // null. It then finishes the host activity and starts MainActivity only while the
            // fragment still has a context.
            CoroutineScope(Dispatchers.Main).launch {
                LocalModel.setLastLoginUserName(user.remoteUser?.id)

                activity?.finish()

                context?.let {
                    MainActivity.start(it)
                }
            }
        }
    }

    private fun onLoadingChanged(loadingFinish: Boolean?) {
        // Only true opens the guide; false and null are ignored.
        if (loadingFinish == true) {
            activity?.let {
                GuideFragment.start(it)
            }
        }
    }

    /**
     * 设置UI状态
     */
    private fun onLoginModeChanged(isRemote: Boolean?) {
        if (isRemote == true) {
            switchFragment(remoteFragment)
            binding?.loginMode?.setText(R.string.login_local_login)
        } else {
            switchFragment(localFragment)
            binding?.loginMode?.setText(R.string.login_remote_login)
        }
    }

    /**
     * 切换远程登录/本地登录模式
     */
    private fun onModeToggleClick(view: View) {
        // An unset (null) value counts as local, so the first tap posts true and switches to
        // remote.
        if (viewModel.loginSuccess.value == true) {
            // 切换为本地登录
            viewModel.loginSuccess.postValue(false)
        } else {
            // 切换为远程登录
            viewModel.loginSuccess.postValue(true)
        }
    }

    private fun switchFragment(fragment: Fragment) {
        // This is a reference comparison against the lazy instances, so asking for the fragment
        // already shown starts no transaction.
        if (currentFragment == fragment) {
            return
        }

        currentFragment = fragment
        // commit is asynchronous; the child appears after the transaction runs on the main thread.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment, fragment::class.java.name)
            .commit()
    }
}
