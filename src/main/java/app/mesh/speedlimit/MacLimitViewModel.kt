/*
 * Loads the router's MAC limit list, picks or adds the entry for mac, publishes that entry through
 * liveLimit and later writes the whole list back. fetchLimitList must succeed before saveLimit can
 * do anything, because saving runs only while limitList is set. The published entry is the same
 * object kept inside limitList, so changes a caller makes to it travel with the list that
 * saveLimit sends.
 */
package app.mesh.speedlimit

import androidx.lifecycle.MutableLiveData
import app.topology.TopologyViewModel
import callback.LambdaCallback
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshMacLimit
import com.tellato.dalrivo.entity.mesh.MeshMacLimitList
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import action.ActionCallback

class MacLimitViewModel : TopologyViewModel() {
    val liveLimit = MutableLiveData<MeshMacLimit>()

    /**
     * Null until a fetch succeeds, and replaced on every successful fetch.
     */
    var limitList: MeshMacLimitList? = null

    fun fetchLimitList(loadingDialog: LoadingDialog, actionCallback: ActionCallback?) {
        // With no routerModel nothing runs, not even actionCallback.onStart.
        routerModel?.let {
            actionCallback?.onStart()
            loadingDialog.runTasks(it.getMacLimitList(LambdaCallback<MeshMacLimitList?>(
                    { value ->
                        actionCallback?.onSuccess()

                        // A null reply becomes an empty list, so a new entry can still be added
                        // and saved.
                        limitList = value ?: MeshMacLimitList()

                        var listData = limitList?.list
                        // A missing inner list is replaced and captured in listData, so the add
                        // below lands inside limitList.
                        if (listData == null) {
                            limitList?.list = ArrayList<MeshMacLimit>().apply {
                                listData = this
                            }
                        }

                        // First entry whose MAC matches, ignoring case
                        var limit: MeshMacLimit? = null
                        listData?.forEach {
                            // The limit == null test keeps the first match and ignores later
                            // duplicates.
                            if (limit == null && mac.equals(it.macAddress, true)) {
                                limit = it
                            }
                        }

                        if (limit == null) {
                            // When mac has no entry yet, a disabled one with zero rates is
                            // appended, so a list of two entries becomes three.
                            limit = MeshMacLimit().apply {
                                enable = 0
                                txRateLimit = 0
                                rxRateLimit = 0
                                description = deviceName
                                macAddress = mac
                            }
                            listData?.add(limit!!)
                        }

                        // postValue hands the entry to observers on the main thread.
                        liveLimit.postValue(limit)
                    },
                    { value ->
                        postMessage(value.message)

                        actionCallback?.onFailure()
                    }
            )
            ))
        }
    }

    fun saveLimit(loadingDialog: LoadingDialog, success: () -> Unit) {
        // Sends the whole list, not only the edited entry, and does nothing before a successful
        // fetch.
        limitList?.let { limitList ->
            routerModel?.let {
                loadingDialog.runTasks(it.setMacLimitList(limitList, LambdaCallback<Any?>(
                        { value ->
                            success()
                            postMessageRes(R.string.app_setting_success)
                        },
                        { value ->
                            postMessage(value.message)
                        }
                )
                ))
            }
        }
    }
}
