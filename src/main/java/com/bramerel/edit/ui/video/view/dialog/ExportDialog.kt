/*
 * Collects a video name and an export quality, then hands them to the host through callback.
 * initUI preselects 1080, fills in a timestamped default name and registers the purchase actions.
 * initAction attaches listeners to the name field, the three quality buttons and the OK button.
 * The companion handlers keep the quality buttons mutually exclusive by unchecking the other two,
 * and onNextClick checks the name before reporting. Purchase grant and revoke only toggle
 * hasPurchase.
 */
package com.bramerel.edit.ui.video.view.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Toast
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.orhanobut.hawk.Hawk
import com.bramerel.edit.R
import com.bramerel.edit.base.BaseDialog
import com.bramerel.edit.databinding.DialogExportVideoBinding
import com.bramerel.edit.utils.logFirebaseEvent
import com.brinedor.purchase.PurchaseUtils

class ExportDialog constructor(context: Context) : BaseDialog(context) {
    private var hasPurchase: Boolean = false
    private var isShowIap = true
    var callback: CallBack? = null

    interface CallBack {
        fun onSaveVideo(name: String, quality: Int)
    }

    override fun declareUI() {
    }

    private lateinit var binding: DialogExportVideoBinding
    override fun getLayoutID(): View {
        binding = DialogExportVideoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initAction() {
        binding.edtVideoName.onFocusChangeListener = ExportDialogFocusListener()

        binding.rb480.setOnClickListener(ExportDialogClickListener(this, 0))
        binding.rb720.setOnClickListener(ExportDialogClickListener(this, 1))
        binding.rb1080.setOnClickListener(ExportDialogClickListener(this, 2))

        binding.tvOk.setOnClickListener(ExportDialogClickListener(this, 3))
    }

    companion object {
        @JvmStatic
        fun onNameFocusChanged(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                "Export_Enter_Name".logFirebaseEvent()
            }
        }

        @JvmStatic
        fun onSelect480Click(dialog: ExportDialog, v: View) = with(dialog) { "Export_Click_480".logFirebaseEvent();binding.rb1080.isChecked = false;binding.rb720.isChecked = false }

        @JvmStatic
        fun onSelect720Click(dialog: ExportDialog, v: View) = with(dialog) { "Export_Click_720".logFirebaseEvent();binding.rb1080.isChecked = false;binding.rb480.isChecked = false}

        @JvmStatic
        fun onSelect1080Click(dialog: ExportDialog, v: View) = with(dialog) { "Export_Click_1080".logFirebaseEvent();binding.rb720.isChecked = false;binding.rb480.isChecked = false}

        @JvmStatic
        fun onNextClick(dialog: ExportDialog, v: View) { with(dialog) {
            "video_export_next_click".logFirebaseEvent()
            // isBlank also rejects names made only of spaces; in that case the toast shows and the
            // callback is not called.
            if (binding.edtVideoName.text.toString().isBlank()) {
                Toast.makeText(context, context.getString(R.string.required_name), Toast.LENGTH_SHORT).show()
                return
            }
            Firebase.analytics.logEvent("Layout_Popup_Export") {
                param("event_type", "click_next")
            }
            // Checks 480, then 720, and otherwise falls back to 1080, so even with nothing checked
            // the export would use 1080.
            callback?.onSaveVideo(binding.edtVideoName.text.toString(), if (binding.rb480.isChecked) 480 else if (binding.rb720.isChecked) 720 else 1080)
        } }

        @JvmStatic
        fun onPurchaseGranted(dialog: ExportDialog): Any {
            dialog.hasPurchase = true
            return Unit
        }

        @JvmStatic
        fun onPurchaseRevoked(dialog: ExportDialog): Any {
            dialog.hasPurchase = false
            return Unit
        }
    }

    override fun initUI() {
        // Checked up front, so a user who never taps a quality exports at 1080, which matches the
        // event logged next.
        binding.rb1080.isChecked = true
        "Export_Click_1080".logFirebaseEvent()
        // For example, a call when currentTimeMillis returns 12345 gives the name Video_12345. The
        // name stays editable and is only checked for blankness.
        binding.edtVideoName.setText("Video_${System.currentTimeMillis()}")
        isShowIap = Hawk.get("IS_SHOW_IAP", true)
        PurchaseUtils.setActionPurchase(
                ExportDialogSupplier(this, 0) as () -> Unit,
                ExportDialogSupplier(this, 1) as () -> Unit
        )
    }

    override fun initWindow() {
        // The transparent background leaves only the inflated layout visible, without the default
        // dialog frame.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

}
