/*
 * Shows the placement step of the add-slave flow. Its only work is giving the layout's binding the
 * flow's AddSlaveViewModel, and it runs no step logic itself.
 */
package app.addslave

import android.os.Bundle
import android.view.View
import app.databinding.ActionButtonBinding
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.BaseBindingFragment

class PlaceSlaveRouterFragment : BaseBindingFragment<ActionButtonBinding>() {
    override fun getContentViewID(): Int = R.layout.ui_slave_add_place_slave_router

    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)
        // Shares the parent activity's AddSlaveViewModel with the other steps.
        binding?.setModel(findViewModel(AddSlaveViewModel::class.java))
    }

}
