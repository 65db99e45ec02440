package app.guide

import android.content.Context
import android.os.Bundle
import android.view.View
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import com.tellato.dalrivo.ui.common.WebActivity
import app.core.ApiConfig
import app.databinding.DualButtonBinding
import app.localmodel.LocalModel
import app.text.SpanInfo
import app.text.SpanUtils
import toast.ToastUtils
import click.ClickThrottle
import common.ThemeColors
import app.util.ActivityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class GuideFragment: BaseBindingFragment<DualButtonBinding>() {

    companion object {

        fun start(context: Context) {
            // Hosts this fragment in a generic activity with no arguments.
            CommonActivity.start(context, GuideFragment::class.java, null)
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        binding?.let { binding ->
            SpanUtils.setSpans(
                binding.bottomText,
                SpanInfo(
                    getString(R.string.guide_high_light_privacy_policy),
                    ThemeColors.getAttrColor(binding.bottomText.context, R.attr.colorPrimary),
                ) {
                    WebActivity.start(
                        binding.bottomText.context,
                        getString(R.string.main_left_menu_privacy_policy),
                        ApiConfig.privacyPolicyUrl
                    )
                },
                SpanInfo(
                    getString(R.string.guide_high_light_terms_of_service),
                    ThemeColors.getAttrColor(binding.bottomText.context, R.attr.colorPrimary),
                ) {
                    // Terms of service opens the fallback privacy policy URL, not a separate terms
                    // URL.
                    WebActivity.start(
                        binding.bottomText.context,
                        getString(R.string.main_left_menu_term_of_service),
                        ApiConfig.privacyPolicyFallbackUrl
                    )
                }
            )
            // The icon acts as the "agree to conditions" checkbox
            binding.icon.setOnClickListener {
                ClickThrottle.clickThrottle(it) {
                    it.isSelected = !it.isSelected
                }
            }
            binding.firstButton.setOnClickListener {
                ClickThrottle.clickThrottle(it) {
                    // Declining finishes the host activity; the flag stays true, so onDestroyView
                    // then closes the rest of the app.
                    activity?.finish()
                }
            }
            binding.secondButton.setOnClickListener {
                ClickThrottle.clickThrottle(it) {
                    // The icon's selected state is the agreement; without it only a hint is shown
                    // and nothing is stored.
                    if (binding.icon.isSelected) {
                        // A fresh scope not tied to the fragment lifecycle, so the write and
                        // finish still run after the view is torn down.
                        CoroutineScope(Dispatchers.Main).launch {
                            // Clearing the flag before finish matters: onDestroyView checks it,
                            // and a true value would close every activity.
                            LocalModel.setFirstBoot(false)
                            activity?.finish()
                        }
                    } else {
                        ToastUtils.showToast(R.string.guide_agree_conditions_hint)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Leaving the guide without agreeing closes the whole app
        val leaving = activity?.isFinishing == true || isRemoving
        CoroutineScope(Dispatchers.Main).launch {
            // Reads the persisted flag after the view is gone; if it is still true the user never
            // agreed, so every tracked activity is finished, which ends the app.
            val firstBoot = LocalModel.firstBootFlow.first()
            if (leaving && firstBoot) {
                // Entries are weak references; activities already collected give null and are
                // skipped.
                ActivityTracker.createdActivities.forEach {
                    it.get()?.finish()
                }
            }
        }
        super.onDestroyView()
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_guide
    }
}
