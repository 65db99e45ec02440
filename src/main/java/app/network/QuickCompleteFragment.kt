/*
 * Shows the quick-setup completion screen. initView binds QuickSetupViewModel as the model, and
 * bindLoading plays a GIF resource in closeIcon, whose listener limits it to one playthrough.
 */
package app.network

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import app.databinding.ActionSheetBinding

class QuickCompleteFragment : BaseBindingFragment<ActionSheetBinding>() {
    public override fun getContentViewID(): Int {
        return R.layout.ui_master_quick_complete_setting
    }

    public override fun bindLoading() {
        super.bindLoading()
        // Both lifecycle hooks stop early when no binding exists, so nothing is loaded or bound.
        if (this.binding == null) {
            return
        }

        val view = this.binding!!.closeIcon
        if (view != null) {
            // override(320) makes Glide decode the GIF at 320 by 320 pixels instead of the view's
            // measured size.
            Glide.with(this).asGif()
                .load(R.drawable.completed).override(320)
                .listener(CompletedImageListener())
                .into(view)
        }
    }

    private class CompletedImageListener : RequestListener<GifDrawable?> {
        public override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<GifDrawable?>?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false leaves failure handling to Glide, such as showing an error
            // placeholder.
            return false
        }

        public override fun onResourceReady(
            resource: GifDrawable?,
            model: Any?,
            target: Target<GifDrawable?>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            if (resource == null) {
                return false
            }
            // 动画只播放一次
            resource.setLoopCount(1)
            // Returning false lets Glide still set the drawable on the target after the loop count
            // has been changed.
            return false
        }
    }

    public override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        if (this.binding == null) {
            return
        }

        this.binding!!.setModel(this.findViewModel<QuickSetupViewModel>(QuickSetupViewModel::class.java))
    }
}
