/*
 * Shows a dialog for picking one of four aspect ratios and stores the pick in
 * AppPreferences.ratio. Click listeners built with this dialog and an index are set on the
 * buttons. The companion handlers write a ratio and call updateUI, which repaints every option
 * from the stored value. The OK handler logs, notifies the CallBack and dismisses, so the caller
 * reads the chosen ratio from AppPreferences rather than from the callback.
 */
package com.bramerel.edit.ui.video.view.dialog

import android.content.DialogInterface
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import com.bramerel.edit.R
import com.bramerel.edit.base.BaseDialog
import com.bramerel.edit.databinding.DialogChoseRatioBinding
import com.bramerel.edit.utils.AppPreferences
import com.bramerel.edit.utils.logFirebaseEvent

class RatioDialog(context: Context, private val callback: CallBack) :BaseDialog(context) {
    /**
     * Assigned in getLayoutID; updateUI and initAction read it, so they must not run before that
     * assignment.
     */
    private lateinit var binding: DialogChoseRatioBinding

    interface CallBack {
        fun onSaveRatio()
    }

    override fun declareUI() {
        updateUI()
    }

    override fun getLayoutID(): View {
        binding = DialogChoseRatioBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initAction() {
            // Each listener gets this dialog and its own index, 0 to 4, one per button.
            binding.bt43.setOnClickListener(RatioDialogClickListener(this, 0))
        binding.bt11.setOnClickListener(RatioDialogClickListener(this, 1))
        binding.bt916.setOnClickListener(RatioDialogClickListener(this, 2))
        binding.bt169.setOnClickListener(RatioDialogClickListener(this, 3))
        binding.tvOk.setOnClickListener(RatioDialogClickListener(this, 4))

    }

    override fun initUI() {
        setOnCancelListener(RatioDialogCancelListener())
    }

    companion object {
        @JvmStatic
        fun onRatio43Click(dialog: RatioDialog, v: View) {
            // Stores 4f/3f, about 1.333; updateUI compares against the same literal expression, so
            // the highlight matches exactly.
            AppPreferences.ratio = 4f/3f
            dialog.updateUI()
        }

        @JvmStatic
        fun onRatio11Click(dialog: RatioDialog, v: View) {
            AppPreferences.ratio = 1f
            dialog.updateUI()
        }

        @JvmStatic
        fun onRatio916Click(dialog: RatioDialog, v: View) {
            AppPreferences.ratio = 9f/16f
            dialog.updateUI()
        }

        @JvmStatic
        fun onRatio169Click(dialog: RatioDialog, v: View) {
            AppPreferences.ratio = 16f/9f
            dialog.updateUI()
        }

        @JvmStatic
        fun onOkClick(dialog: RatioDialog, v: View) {
            logFirebaseEvent("Ratio_Click_Create")
            // The callback carries no value; the chosen ratio exists only in AppPreferences.ratio,
            // written by the ratio handlers before OK is pressed.
            dialog.callback.onSaveRatio()
            dialog.dismiss()
        }

        @JvmStatic
        fun onPopupClosed(dialogInterface: DialogInterface) = logFirebaseEvent("Ratio_Close_Popup")
    }

    override fun initWindow() {
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame; the title feature is requested here because Android accepts window features only
        // before content is set.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /**
     * Resets all four icons and labels to the unselected look first, then highlights the one
     * matching the stored ratio; without the reset, a previously chosen option would stay
     * highlighted. Since declareUI calls this on open, the matching Ratio_Click event is logged
     * when the dialog is shown too, not only on clicks.
     */
    private fun updateUI() {
        binding.iv11.setImageResource(R.drawable.ic_ratio_11_unselect)
        binding.iv43.setImageResource(R.drawable.ic_ratio_43_unselect)
        binding.iv916.setImageResource(R.drawable.ic_ratio_916_unselect)
        binding.iv169.setImageResource(R.drawable.ic_ratio_169_unselect)
        binding.tv11.setTextColor(Color.parseColor("#B4C0C9"))
        binding.tv43.setTextColor(Color.parseColor("#B4C0C9"))
        binding.tv916.setTextColor(Color.parseColor("#B4C0C9"))
        binding.tv169.setTextColor(Color.parseColor("#B4C0C9"))
        // Exact float equality: a stored ratio other than these four literals, for example 3f/2f =
        // 1.5, matches no branch and leaves every option unselected.
        when(AppPreferences.ratio) {
            1f -> {
                logFirebaseEvent("Ratio_Click_11")
                binding.iv11.setImageResource(R.drawable.ic_ratio_11_selected)
                binding.tv11.setTextColor(Color.parseColor("#6C21F6"))
            }
            4f/3f -> {
                logFirebaseEvent("Ratio_Click_43")
                binding.iv43.setImageResource(R.drawable.ic_ratio_43_selected)
                binding.tv43.setTextColor(Color.parseColor("#6C21F6"))
            }
            9f/16f -> {
                logFirebaseEvent("Ratio_Click_916")
                binding.iv916.setImageResource(R.drawable.ic_ratio_916_selected)
                binding.tv916.setTextColor(Color.parseColor("#6C21F6"))

            }
            16f/9f -> {
                logFirebaseEvent("Ratio_Click_169")
                binding.iv169.setImageResource(R.drawable.ic_ratio_169_selected)
                binding.tv169.setTextColor(Color.parseColor("#6C21F6"))
            }
        }

    }
}
