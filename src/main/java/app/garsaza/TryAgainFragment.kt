package app.garsaza

import android.os.Bundle
import android.view.View
import app.databinding.DeviceBinding
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.BaseBindingFragment

class TryAgainFragment : BaseBindingFragment<DeviceBinding>() {
    override fun getContentViewID(): Int = R.layout.ui_slave_add_try_again_setting

    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)
        binding?.setDevice(findViewModel(AddSlaveViewModel::class.java))
    }
}
