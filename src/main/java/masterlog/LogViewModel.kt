/*
 * Fetches pages of router system log entries through the inherited routerModel and passes each
 * reply, converted to a LogInfo list, to the caller. Both methods take an inclusive start and end
 * index. The first ties the request to a lifecycle and reports a short page as the end of the log;
 * the second drives an ActionCallback and runs the request under a LoadingDialog.
 */
package masterlog

import androidx.lifecycle.Lifecycle
import advancesetting.MeshStatusViewModel
import callback.LambdaCallback
import com.tellato.dalrivo.entity.mesh.LogInfo
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import action.ActionCallback

class LogViewModel : MeshStatusViewModel() {

    fun loadLogPage(
        lifecycle: Lifecycle,
        start: Int,
        endIndex: Int,
        onPageData: (ArrayList<LogInfo>)->Unit,
        success: ()->Unit,
        failure: ()->Unit,
        end: ()->Unit) {
        // With no router model, the method returns without calling any callback, so the caller's
        // load-more state stays pending.
        val model = routerModel ?: return
        model.getSystemLog(start, endIndex, LambdaCallback(
            { data ->
                data?.let {
                    it.toLogList()?.let { logList->
                        onPageData(logList)
                    }
                }

                // A page shorter than requested means there are no more entries
                if (data?.log?.size ?: 0 < endIndex - start + 1) {
                    end()
                }else {
                    success()
                }
            },
            {
                postError(it)
                failure()
            }
        )).lifecycle = lifecycle

    }

    fun loadLogPageWithDialog(
        loadingDialog: LoadingDialog,
        start: Int,
        end: Int,
        actionCallback: ActionCallback?,
        onPageData: (ArrayList<LogInfo>)->Unit) {

        val model = routerModel ?: return
        actionCallback?.onStart()
        val request =  model.getSystemLog(start, end, LambdaCallback(
            { data ->
                data?.let {
                    it.toLogList()?.let { logList->
                        onPageData(logList)
                    }
                }

                actionCallback?.onSuccess()
            },
            {
                postError(it)
                actionCallback?.onFailure()
            }
        ))

        loadingDialog.runTasks(request)
    }
}
