package app.garsaza

import android.os.Bundle
import android.view.View
import app.databinding.DeviceItemBinding6
import com.bumptech.glide.Glide
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import b2.a_2
import d2.q_2
import o2.c_2
import t2.e_2
import u2.h

class PlaceCompleteFragment : BaseBindingFragment<DeviceItemBinding6>() {
    override fun getContentViewID(): Int = R.layout.ui_slave_add_complete_add_slave

    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)
        binding?.device = findViewModel(AddSlaveViewModel::class.java)
    }

    override fun bindLoading() {
        super.bindLoading()
        binding?.icon?.let {
            // Loads the completed drawable at 320 px into the icon.
            Glide.with(this).n().x0(R.drawable.completed).V(320).k0(object : e_2<c_2> {
                override fun a(
                    e: q_2?,
                    model: Any?,
                    target: h<c_2>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to the default target.
                    return false
                }

                override fun b(
                    resource: c_2?,
                    model: Any?,
                    target: h<c_2>?,
                    dataSource: a_2?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Sets the loaded resource to 1, then returns false so the target still shows
                    // it.
                    resource?.n(1)
                    return false
                }

            }).v0(it)
        }
    }
}
