/*
 * Base activity handling locale, system bars, a no-internet dialog and runtime permissions.
 * onCreate applies the optional transparent status bar before super, runs initBinding, initView,
 * addEvent and addObserve in that order, and records the language in use. Each resume re-hides the
 * navigation bar, recreates the activity if the persisted language changed and sets purchase
 * callbacks again; each start registers a connectivity receiver that stop removes. Both permission
 * requests keep their caller's callback in the one onPermissionResult field, which the static
 * result handlers invoke.
 */
package com.bramerel.edit.base

import androidx.activity.result.ActivityResultCallback
import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.bramerel.edit.ui.home.dialog.NoInternetDialogFragment
import com.bramerel.edit.utils.AppUtils
import com.bramerel.edit.utils.LocaleHelper
import com.brinedor.purchase.PurchaseUtils

abstract class BaseActivity : AppCompatActivity() {
    private var currentLanguage: String? = null
    private var receiver: BroadcastReceiver? = null
    private var networkDialog: NoInternetDialogFragment? = null
    //ad
    private var frameAd: FrameLayout? = null
    /**
     * Set by markPurchased and cleared by clearPurchase.
     */
    var hasPurchase = false
    //permission
    private var onPermissionResult: ((Boolean) -> Unit)? = null

    open fun initBinding() {}
    open fun initView() {}

    open fun addEvent() {}

    open fun addObserve() {}

    open fun isFullScreen() = false

    override fun attachBaseContext(newBase: Context) {
        // Resources are resolved through the context returned by LocaleHelper.onAttach.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags are set before super.onCreate so they apply before any content is attached.
        if (isFullScreen()) setStatusBarHomeTransparent()
        super.onCreate(savedInstanceState)
        initBinding()
        // checkAndRefreshLocale compares the persisted language against this value at every
        // resume.
        currentLanguage = LocaleHelper.getPersistedLanguage(this)
        initView()
        addEvent()
        addObserve()
    }

    override fun onStart() {
        super.onStart()
        //register network
        // Only while started, so no dialog is shown after the state is saved; the sticky
        // connectivity broadcast brings the current state at each start.
        registerNetworkReceiver()
    }

    override fun onStop() {
        // Pairs with the registration in onStart, so the receiver lives only while the activity is
        // started.
        receiver?.let { unregisterReceiver(it) }
        super.onStop()
    }

    override fun onDestroy() {
        try {
            frameAd?.removeAllViews()
        } catch (_: Exception) {

        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
        hideSystemUI()
        checkAndRefreshLocale()
        PurchaseUtils.setActionPurchase(ActivityTask(this, 0) as () -> Unit, ActivityTask(this, 1) as () -> Unit)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hidden again on each focus change, since the bars can reappear while a dialog or another
        // window holds focus.
        hideSystemUI()
    }

    fun toastShort(message: String?) {
        // Thong bao
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun toastLong(message: String?) {
        // Thong bao
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    @SuppressLint("ObsoleteSdkInt")
    fun setStatusBarHomeTransparent() {
        window.apply {
            navigationBarColor = Color.TRANSPARENT
            // LAYOUT_FULLSCREEN lets content draw under the status bar and LAYOUT_STABLE keeps
            // insets fixed as bars show or hide; clearing FLAG_TRANSLUCENT_STATUS lets the
            // transparent statusBarColor take effect.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            statusBarColor = Color.TRANSPARENT
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
                false // Chuyển icon thanh status bar màu trắng
        }

    }

    private fun checkAndRefreshLocale() {
        val persisted = LocaleHelper.getPersistedLanguage(this)
        // Example: created with "en", then another screen persists "vi"; on returning the values
        // differ and the activity is recreated. A null persisted value never triggers recreate.
        if (persisted != null && persisted != currentLanguage) {
            recreate()
        }
    }

    private fun hideSystemUI() {
        WindowCompat.setDecorFitsSystemWindows(window, true) // Cho UI tự co về khi có status bar
        val windowInsetsController = WindowInsetsControllerCompat(
            window,
            window.decorView.findViewById(android.R.id.content)
        )
        windowInsetsController.apply {
            // Only the navigation bar is hidden; a swipe brings it back briefly.
            hide(WindowInsetsCompat.Type.navigationBars())
            systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    private fun setWindowFlag(bits: Int, on: Boolean) {
        val layoutParams = window.attributes
        if (on) {
            layoutParams.flags = layoutParams.flags or bits
        } else {
            // Example: flags 0b0110 with bits 0b0100 give 0b0010 when turning off; turning on ORs
            // the bits in instead.
            layoutParams.flags = layoutParams.flags and bits.inv()
        }
    }

    // network
    fun registerNetworkReceiver() {
        val localityReceiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context?, intent: Intent?) {
                // ctx is nullable by signature, so the activity stands in for it.
                val connected = isConnectedNow(ctx ?: this@BaseActivity)
                Log.d("AppDev-NETWORK", "onReceive -> connected = $connected")
                if (!connected) {
                    showNetworkDialog()
                } else {
                    hideNetworkDialog()
                }
            }
        }
        receiver = localityReceiver
        AppUtils.registerReceiverNotExported(
            this,
            localityReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    private fun isConnectedNow(context: Context): Boolean {
        val cm =
            context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network or no capabilities counts as offline; otherwise only the INTERNET
        // capability is checked, not whether it was validated.
        val nw = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(nw) ?: return false

        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    private fun ensureNetworkDialog(): NoInternetDialogFragment {
        // One instance is created lazily and reused, so show and hide act on the same fragment.
        if (networkDialog == null) {
            networkDialog = NoInternetDialogFragment()
        }
        return networkDialog as NoInternetDialogFragment
    }

    private fun showNetworkDialog() {
        val dialog = ensureNetworkDialog()
        // Repeated offline broadcasts would otherwise add the same fragment twice, which throws.
        val alreadyShown = dialog.isAdded || dialog.isVisible
        if (!alreadyShown) {
            Log.d("AppDebug", "showNetworkDialog: show()")
            dialog.show(
                supportFragmentManager,
                NoInternetDialogFragment().tag
            )
        } else {
            Log.d("AppDebug", "showNetworkDialog: already shown")
        }
    }

    private fun hideNetworkDialog() {
        val dialog = networkDialog
        Log.d("AppDebug", "hideNetworkDialog: dialog = $dialog, isAdded = ${dialog?.isAdded}")
        if (dialog != null && dialog.isAdded) {
            // dismissAllowingStateLoss does not throw if the state was already saved.
            dialog.dismissAllowingStateLoss()
        }
    }

    //permission
    private val storagePermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ActivityResultInsetsListener(this, 0) as ActivityResultCallback<Map<String, Boolean>>)

    fun requestStoragePermissions(onResult: (Boolean) -> Unit) {
        onPermissionResult = onResult
        // Android 14 and later request READ_MEDIA_VISUAL_USER_SELECTED as well, so a partial photo
        // selection can be granted; 13 uses READ_MEDIA_IMAGES, older versions
        // READ_EXTERNAL_STORAGE.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {  // Android 14 (API 34+)
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13 (API 33)
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        storagePermissionLauncher.launch(permissions)
    }

    /**
     * Like the storage launcher, registered in a property initializer during construction, since
     * registerForActivityResult must run before the activity starts.
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ActivityResultInsetsListener(this, 1) as ActivityResultCallback<Boolean>)

    fun requestCameraPermission(onResult: (Boolean) -> Unit) {
        onPermissionResult = onResult
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    companion object {
        @JvmStatic
        fun markPurchased(activity: BaseActivity): Any {
            activity.hasPurchase = true
            return Unit
        }

        @JvmStatic
        fun clearPurchase(activity: BaseActivity): Any {
            activity.hasPurchase = false
            return Unit
        }

        @JvmStatic
        fun onStoragePermissionResult(activity: BaseActivity, results: Map<String, Boolean>) {
            // Granted when any permission was granted. Example: on Android 14 with
            // READ_MEDIA_IMAGES denied and READ_MEDIA_VISUAL_USER_SELECTED granted, the result is
            // true. An empty map, as when the request is cancelled, gives false.
            val granted = results.isNotEmpty() && results.any { it.value }
            activity.onPermissionResult?.invoke(granted)
        }

        @JvmStatic
        fun onCameraPermissionResult(activity: BaseActivity, isGranted: Boolean) {
            activity.onPermissionResult?.invoke(isGranted)
        }
    }
}
