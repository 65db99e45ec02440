/*
 * Runs a multi-screen wizard for adding a mesh node: the "Step" extra picks which section this
 * instance shows, and each move starts a fresh instance through start2 with a new step and the
 * same topology info. Step 3 is the waiting screen. It starts a 120-second timeout, polls the
 * add-node status every second, and watches the mesh node list. A status of 4 or a change in the
 * node count leads to step 5 (success). Status 0 or 5, a start error or the timeout leads to the
 * failure screen or back home.
 */
package com.tellato.dalrivo.ui_v1.setting.addMesh

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.bumptech.glide.Glide
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshStatus
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import app.databinding.DashboardBinding
import app.manage.DeviceDetailViewModel
import app.addslave.AddSlaveViewModel
import app.util.ActivityTracker

class AddNodeDeviceActivity : DataBindingActivity<DashboardBinding>() {

    private lateinit var loadingDialog: LoadingDialog

    /**
     * 1000 * 120 gives 120000 ms with a one-second tick; only onFinish does anything, so the timer
     * works purely as a deadline.
     */
    private val timeoutTimer by lazy { TimeoutTimer(1000 * 120) }

    private var topologyInfo: MasterRouterTopologyInfo? = null

    /**
     * Holds the node count from the first list report, used as the baseline; 0 means no baseline
     * yet.
     */
    private var meshNodeCount = 0

    /**
     * Default 1 here, so a missing extra takes the non-step-3 path in onCreate, which requires
     * topology info.
     */
    private val step by lazy {
        intent.getIntExtra("Step", 1)
    }

    private val addNodeViewModel by lazy {
        createViewModel(AddSlaveViewModel::class.java)
    }
    private val timerViewModel by lazy {
        createViewModel(DeviceDetailViewModel::class.java)
    }

    inner class TimeoutTimer(millisInFuture: Long) :
        CountDownTimer(millisInFuture, 1000) {

        /**
         * The pending refresh is removed from next2, the same view it was posted on, or it could
         * start a new status task after the timeout.
         */
        override fun onFinish() {
            // Removing the pending refresh and closing the attached task stop the status polling
            // before the timeout dialog appears.
            dataBinding.next2.removeCallbacks(refreshRunnable)
            loadingDialog.closeable?.close()

            AlertDialog.Builder(this@AddNodeDeviceActivity)
                .setMessage(getString(R.string.setting_add_node_device_add_time_out))
                .setPositiveButton(getString(R.string.app_button_ok)) { di, _ ->
                    di.dismiss()
                    loadingDialog.dismiss()
                    // Every activity the tracker holds is finished before home is opened, so the
                    // wizard screens do not stay on the back stack.
                    ActivityTracker.createdActivities.forEach { it.get()?.finish() }
                    HomeActivity.start(this@AddNodeDeviceActivity)
                }
                .create().show()
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.activity_add_node_device
    }

    override fun initListeners() {
        super.initListeners()

        timerViewModel.meshMap.observe(this) { map ->
            onNodeListChanged(map?.list)
        }

        addNodeViewModel.meshStatus
            .observe(this) { status ->
                onMeshStatusChanged(status)

            }

    }

    // A change in the node count after the first report means the new node has joined.
    private fun onNodeListChanged(list: List<*>?) {
        list ?: return

        // An empty first list leaves the count at 0, so the next list becomes the baseline
        // instead. Example: a first report of 2 nodes sets the baseline to 2, and a later report
        // of 3 calls finishWithSuccess.
        if (meshNodeCount == 0) {
            meshNodeCount = list.size
        } else {
            if (meshNodeCount != list.size) {
                finishWithSuccess()
            }
        }
    }

    private fun onMeshStatusChanged(meshStatus: MeshStatus?) {

        // A null status, or a status that cannot be read as a number, skips the when, but the
        // loading dialog is still dismissed below.
        meshStatus?.status?.toInt()?.let {
            when (it) {
                0 -> {
                    start2(this, 4, topologyInfo)
                    finish()
                }

                // These states mean the add is still in progress, so another check is scheduled
                // one second later. This repeats until the state leaves 1 to 3 or the timeout
                // removes the callback.
                1, 2,
                3 -> {
                    dataBinding.next2.postDelayed(refreshRunnable, 1000)
                }

                4 -> {
                    finishWithSuccess()
                }

                5 -> {
                    start2(this, 4, topologyInfo)
                    finish()
                }

                else -> {

                }
            }
        }
        // This runs after every status report, including the re-poll states.
        loadingDialog.dismiss()

    }

    private fun finishWithSuccess() {
        // The timer is cancelled first so its failure dialog cannot appear on top of the success
        // screen.
        timeoutTimer.cancel()
        start2(this, 5, topologyInfo)
        finish()
    }

    private val refreshRunnable = Runnable {
        checkStatus()
    }

    private fun checkStatus() {
        // The handle of the running status task is stored on the dialog so the timeout can close
        // it through closeable.
        loadingDialog.closeable = addNodeViewModel.startStatusTask(lifecycle)
    }

    fun openStep2(view: View) {
        start2(this, 2, topologyInfo)
    }

    fun openStep3(view: View) {
        start2(this, 3, topologyInfo)
    }

    fun goHomeAfterSuccess(view: View) {
        loadingDialog.dismiss()
        ActivityTracker.createdActivities.forEach { it.get()?.finish() }
        HomeActivity.start(this)
    }

    fun retryAddNode(view: View) {
        start2(this, 3, topologyInfo)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.bindDevice_title))

        // Only step 3 restores view-model state from the extras. Any exception while reading them
        // ends the activity.
        if (step == 3) {
            try {
                intent.extras?.let {
                    addNodeViewModel.restoreFromBundle(it)
                }
                topologyInfo =
                    intent.getSerializableExtra("MasterRouterTopologyInfo") as? MasterRouterTopologyInfo
            } catch (e: Exception) {
                finish()
            }

        } else {
            topologyInfo =
                intent.getSerializableExtra("MasterRouterTopologyInfo") as? MasterRouterTopologyInfo
            // Every screen other than step 3 needs topology info to pass on to the next step, so a
            // missing value ends the activity.
            if (topologyInfo == null) {
                finish()
            }
        }

        loadingDialog = LoadingDialog(this@AddNodeDeviceActivity, lifecycle)

        dataBinding.apply {
            // This reads the extra with default 0, unlike step, so an intent without "Step"
            // matches no branch.
            when (intent.getIntExtra("Step", 0)) {
                1 -> {
                    step1.visibility = View.VISIBLE
                    step2.visibility = View.GONE
                    step3.visibility = View.GONE

                    next1.setOnClickListener {
                        openStep2(it)
                    }
                }

                2 -> {
                    step1.visibility = View.GONE
                    step2.visibility = View.VISIBLE
                    step3.visibility = View.GONE

                    next2.setOnClickListener {
                        openStep3(it)
                    }
                }

                3 -> {
                    step1.visibility = View.GONE
                    step2.visibility = View.GONE
                    step3.visibility = View.VISIBLE

                    Glide.with(this@AddNodeDeviceActivity)
                        .asGif()
                        .load(R.drawable.setting_add_node_device_third_step_img)
                        .into(img3)

                    // Cancelling before starting restarts the full 120 seconds even if this
                    // instance had already started it.
                    timeoutTimer.cancel()
                    timeoutTimer.start()

                    // The first status check runs inside this block. Each later check is driven by
                    // the re-poll branch in onMeshStatusChanged. A failure here goes straight to
                    // the failure screen.
                    addNodeViewModel.runWithLoading(LoadingDialog(this@AddNodeDeviceActivity, lifecycle),
                        block = {
                            loadingDialog.show()
                            checkStatus()
                        },
                        error = {
                            start2(this@AddNodeDeviceActivity, 4, topologyInfo)
                            finish()
                        }
                    )

                    // The topology is handed to the second view model before it is bound and run;
                    // its meshMap feeds onNodeListChanged.
                    timerViewModel.topologyInfo.value = this@AddNodeDeviceActivity.topologyInfo
                    timerViewModel.bindLifecycle(lifecycle)
                    timerViewModel.runWithLoading(
                        loadingDialog = LoadingDialog(this@AddNodeDeviceActivity, lifecycle),
                        null
                    )
                }

                4 -> {
                    step1.visibility = View.GONE
                    step2.visibility = View.GONE
                    step3.visibility = View.GONE
                    addSuccess.visibility = View.GONE

                    addFail.visibility = View.VISIBLE

                    // Retry reopens step 3 in a new instance, which starts a new timeout and new
                    // polling.
                    retry.setOnClickListener {
                        retryAddNode(it)
                    }
                }

                5 -> {
                    step1.visibility = View.GONE
                    step2.visibility = View.GONE
                    step3.visibility = View.GONE

                    addSuccess.visibility = View.VISIBLE

                    success.setOnClickListener {
                        goHomeAfterSuccess(it)
                    }
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()

        timeoutTimer.cancel()
    }

    companion object {
        fun start2(context: Context, step: Int = 1, topologyInfo: MasterRouterTopologyInfo?) {
            val intent = Intent(context, AddNodeDeviceActivity::class.java)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK on Android.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("Step", step)
            // The topology travels with every step so each new instance can read it back in
            // onCreate.
            intent.putExtra("MasterRouterTopologyInfo", topologyInfo)
            context.startActivity(intent)
        }
    }
}
