/*
 * Shows the wizard's time zone step. It binds QuickSetupViewModel into the layout, fills a spinner
 * from the loaded list, and keeps the spinner and the selected time zone in sync both ways. Next
 * hands the selection to applyTimeZone.
 */
package app.network

import android.os.Bundle
import android.view.View
import app.databinding.TimeZoneBaseBinding
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshTimeZoneList
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import click.ClickThrottle

class TimeZoneSettingFragment : BaseBindingFragment<TimeZoneBaseBinding>() {
    override fun getContentViewID() =
        R.layout.ui_master_quick_time_zone_setting

    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)
        (binding ?: return).timeZoneModel = findViewModel(QuickSetupViewModel::class.java)
    }

    /**
     * The observers reach the view model through binding.timeZoneModel, so initView must have set
     * it first; otherwise none are registered.
     */
    override fun observeData() {
        super.observeData()
        binding?.timeZoneModel?.timeZoneList?.observe(this) {
            ((binding ?: return@observe).timeZoneSpinner ?: return@observe).setNewData(it?.list)
        }

        binding?.timeZoneModel?.timeZone?.observe(this) {
            // A null time zone selects the entry with index 0; matching uses each time zone's own
            // index, not the spinner position.
            val selectedTimeZoneIndex = it?.index ?: 0

            ((binding ?: return@observe).timeZoneSpinner ?: return@observe).also { spinner ->
                spinner.data.withIndex().forEach {
                    (it.value as? MeshTimeZoneList.TimeZone)?.let { timeZone ->
                        if (timeZone.index == selectedTimeZoneIndex) {
                            spinner.setCurrItem(it.index)
                            return@forEach
                        }
                    }
                }
            }
        }

        binding?.timeZoneSpinner?.also { spinner ->
            spinner.setOnItemSelectedListener { position ->
                val timeZone = spinner.data[position] as? MeshTimeZoneList.TimeZone ?: return@setOnItemSelectedListener
                (binding ?: return@setOnItemSelectedListener).timeZoneModel?.timeZone?.value?.also {
                    // Writes only the index into the existing object and reposts it; with no time
                    // zone loaded, the selection is dropped.
                    it.index = timeZone.index
                    (binding ?: return@setOnItemSelectedListener).timeZoneModel?.timeZone?.postValue(it)
                }
            }
        }

        (binding ?: return).next?.setOnClickListener {
            // ignore clicks that come too fast
            if (ClickThrottle.check(it) == null) return@setOnClickListener
            (binding ?: return@setOnClickListener).timeZoneModel?.applyTimeZone(LoadingDialog(it.context, lifecycle))
        }
    }
}
