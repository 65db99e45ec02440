/*
 * Shows the connect-the-router step of quick setup and binds the QuickSetupViewModel returned by
 * findViewModel as viewModel. Binding is skipped when none exists.
 */
package app.network

import android.os.Bundle
import android.view.View
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import app.databinding.ButtonPairBinding

class QuickConnectRouterFragment : BaseBindingFragment<ButtonPairBinding>() {
    public override fun getContentViewID(): Int {
        return R.layout.ui_master_quick_connect_the_router
    }

    public override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        if (this.binding == null) {
            return
        }

        this.binding!!.viewModel = this.findViewModel<QuickSetupViewModel>(QuickSetupViewModel::class.java)
    }
}
