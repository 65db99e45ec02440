/*
 * Shows the completion screen of the add-slave flow. It binds the AddSlaveViewModel returned by
 * findViewModel into the layout, then loads a completion GIF into the binding's icon view.
 */
package app.addslave

import android.os.Bundle
import android.view.View
import app.databinding.DeviceItemBinding6
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.BaseBindingFragment

class PlaceCompleteFragment : BaseBindingFragment<DeviceItemBinding6>() {
    override fun getContentViewID(): Int = R.layout.ui_slave_add_complete_add_slave

    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)
        // The view model is passed to the layout as its device variable.
        binding?.setDevice(findViewModel(AddSlaveViewModel::class.java))
    }

    override fun bindLoading() {
        super.bindLoading()
        // Nothing is loaded if the binding or its icon view is missing.
        binding?.icon?.let {
            // override(320) asks Glide to decode the GIF at 320 by 320 pixels instead of its full
            // size.
            Glide.with(this).asGif().load(R.drawable.completed).override(320).listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide, so the target gets its
                    // normal failure treatment.
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Plays the loaded GIF once, then returns false so the target still shows
                    // it.
                    resource?.setLoopCount(1)
                    return false
                }

            }).into(it)
        }
    }
}
