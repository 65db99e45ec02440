/*
 * Camera barcode scanner for adding a device. A decoded code or a tap on manual entry both open
 * EnterSNCodeActivity, passing whether the v1 flow is active. BarcodeCameraScanActivity drives the
 * camera and calls back into the layout, flashlight, analyzer and result hooks here. Analysis is
 * switched off as soon as a result arrives and back on in onResume, so returning from the entry
 * screen restarts scanning. The v1 flag is a companion var shared by all instances, and each
 * onCreate overwrites it from the intent extra.
 */
package com.tellato.dalrivo.ui_v1.setting

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.google.zxing.Result
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.camera.scan.util.PermissionUtils
import com.king.zxing.BarcodeCameraScanActivity
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.tellato.claro.android.R

class ScanCodeActivity : BarcodeCameraScanActivity() {
    private val dialogBuilder by lazy {
        AlertDialog.Builder(this)
    }

    // Scan result: stop analyzing and open the SN entry screen with the scanned text
    override fun onScanResultCallback(result: AnalyzeResult<Result>) {
        val resultPair = result.result
        // Stopping analysis first keeps later frames from delivering more results and opening
        // EnterSNCodeActivity again while it launches.
        cameraScan.setAnalyzeImage(false)
        EnterSNCodeActivity.LAUNCHER.start(this, resultPair.text, isV1Version)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields false here, not the companion's initial true. The start method
        // always puts the extra.
        isV1Version = intent.getBooleanExtra("is_v1_version", false)
        findViewById<TextView>(R.id.title).apply {
            setOnClickListener {
                finish()
            }
            text = getString(R.string.setting_add_device_scan_code)
        }
        findViewById<View>(R.id.enterSN).setOnClickListener {
            // Manual entry sends only the flag and no scanned text.
            EnterSNCodeActivity.LAUNCHER.start(this, isV1 = isV1Version)
        }

        findViewById<View>(R.id.ivFlashlight).visibility = View.VISIBLE
    }

    // Layout of the scan screen
    override fun getLayoutId(): Int {
        return R.layout.activity_scan_code
    }

    // Flashlight toggle view
    override fun getFlashlightId(): Int {
        return R.id.ivFlashlight
    }

    override fun initCameraScan(cameraScan: CameraScan<Result>) {
        super.initCameraScan(cameraScan)
        // The beep and flashlight-view settings are applied after the base setup so they replace its
        // defaults.
        cameraScan.setPlayBeep(false)
        cameraScan.bindFlashlightView(null)
    }

    // Barcode analyzer with its decode options
    override fun createAnalyzer(): Analyzer<Result> {
        val mDefaultOptions = DecodeConfig()
        // Decoding is limited to the scan area rather than the whole frame. ALL_HINTS lets the
        // analyzer try every format DecodeFormatManager provides.
        mDefaultOptions.setFullAreaScan(false)
        mDefaultOptions.setHints(DecodeFormatManager.ALL_HINTS)
        // Vertical-code and luminance-invert support let it read codes turned sideways and
        // light-on-dark codes.
        mDefaultOptions.setSupportVerticalCode(true)
        mDefaultOptions.setSupportLuminanceInvert(true)
        return MultiFormatAnalyzer(mDefaultOptions)
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the analysis that onScanResultCallback disabled, so coming back from the SN
        // screen resumes scanning.
        cameraScan.setAnalyzeImage(true)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The base class handles the result only when camera permission is granted. Otherwise the
        // user is offered the app's system settings page.
        if (PermissionUtils.requestPermissionsResult(Manifest.permission.CAMERA, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        } else {
            dialogBuilder.setMessage(getString(R.string.setting_add_device_please_grant_camera_permission))
                .setPositiveButton(getString(R.string.setting_add_device_go_to_setting)) { dialog, which ->
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                    startActivity(intent)
                    // After opening settings the scanner closes, so returning lands on the screen
                    // that launched it rather than on a camera without permission.
                    finish()
                    dialog.dismiss()
                }
                .setNegativeButton(getString(R.string.app_button_cancel)) { dialog, which ->
                    dialog.dismiss()
                }
                .create()
                .show()
        }
    }

    companion object {
        /**
         * Static state shared across instances. It starts true, is replaced in each onCreate and
         * is read when launching EnterSNCodeActivity. The start parameter of the same name shadows
         * it and is only sent as the extra.
         */
        var isV1Version = true
        fun start(context: Context, isV1Version: Boolean) {
            val intent = Intent(context, ScanCodeActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("is_v1_version", isV1Version)
            // If a ScanCodeActivity is already in the task, the screens above it are cleared and
            // that instance is reused.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }
}
