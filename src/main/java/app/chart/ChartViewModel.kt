/*
 * Holds one device's chart request parameters and its loaded statistics. parseArguments must run
 * first so that mac and type are set. requestData then fetches the series while a loading dialog
 * is shown and posts the result to statisticalInfos.
 */
package app.chart

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.server.ServerModel
import com.tellato.dalrivo.entity.server.StatisticalInfo
import com.tellato.dalrivo.ui.base.BaseViewModel
import com.tellato.dalrivo.ui.dialog.LoadingDialog

/**
 * The cloud statistics of one device for a chart: its mac and device type, which data
 * ("dataType") over which period ("timeType"), all taken from the screen's arguments.
 */
class ChartViewModel : BaseViewModel() {
    var mac = ""
    var type = 0
    val dataType = MutableLiveData<Int>()
    val timeType = MutableLiveData<Int>()
    val statisticalInfos = MutableLiveData<ArrayList<StatisticalInfo>?>()

    fun parseArguments(arguments: Bundle) {
        mac = arguments.getString("mac") ?: ""
        type = arguments.getInt("type")
        // A missing key falls back to 1 for both dataType and timeType; a missing mac becomes an
        // empty string and a missing type becomes 0.
        dataType.value = arguments.getInt("dataType", 1)
        timeType.value = arguments.getInt("timeType", 1)
    }

    fun requestData(loadingDialog: LoadingDialog, dataType: Int, timeType: Int) {
        // Copies are taken before launching, so a later parseArguments does not change a request
        // already started.
        val mac = mac
        val type = type
        loadingDialog.launchWithLoading(viewModelScope) {
            val response = ServerModel.getStatisticalInfos(mac, type, dataType, timeType)
            // response.data is posted before isFailed is checked, so observers also get whatever a
            // failed response carries.
            statisticalInfos.postValue(response.data)
            if (response.isFailed) postMessage(response.hint)
        }
    }
}
