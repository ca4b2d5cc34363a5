/*
 * Provides a reusable dialog base that inflates a subclass-supplied view binding and sizes its
 * window as a fraction of the screen, with configurable gravity and background dim. It also hides
 * the navigation bar and registers a do-nothing back callback on the activity. After this window
 * setup, onViewCreated runs the hooks initView, addEvent, addObservers and initData in that order.
 * The show and dismiss overrides ignore calls when the fragment is already added or not added, and
 * print exceptions instead of throwing them.
 */
package com.bramerel.edit.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import android.view.WindowManager
import kotlin.math.roundToInt

abstract class BaseDialogFragment<VB : ViewBinding>(
    private val widthRatio: Float = 0.9f,
    private val isCanceledOnTouchOutside: Boolean = false,
    private val gravity: Int = Gravity.CENTER,
    private val dimAmount: Float = 0.5f, // Độ mờ nền (0.0 -> trong suốt, 1.0 -> đen hoàn toàn)
    private val cancelable: Boolean = true,
    private val heightRatio: Float? = null
) : DialogFragment() {

    /**
     * Assigned in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    /**
     * Called once per onCreateView, and the returned binding's root becomes the dialog content.
     */
    abstract fun getDataBinding(): VB
    open fun initView() {}
    open fun addEvent() {}
    open fun addObservers() {}
    open fun initData() {}
    open fun reloadData() {}

    private fun hideNavigationBarInDialog(dialog: Dialog) {
        val window = dialog.window ?: return

        // Passing true keeps the dialog content laid out inside the system bar insets rather than
        // drawing behind them.
        WindowCompat.setDecorFitsSystemWindows(window, true)

        val insetController = WindowInsetsControllerCompat(window, window.decorView)
        insetController.hide(WindowInsetsCompat.Type.navigationBars())

        // With this behavior an edge swipe shows the hidden bar only temporarily, and it then
        // hides again.
        insetController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Applied before the binding is created so that back and outside-touch dismissal follow
        // the constructor flag.
        isCancelable = cancelable
        binding = getDataBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kiểm tra dialog có tồn tại không
        dialog?.apply {
            setCanceledOnTouchOutside(isCanceledOnTouchOutside)

            // Cấu hình layout
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                val displayMetrics = requireActivity().resources.displayMetrics
                val screenWidth = displayMetrics.widthPixels

                // For example, a 1080 px wide screen with the default ratio 0.9 gives 972 px.
                val dialogWidth = (screenWidth * widthRatio).roundToInt()

                // A null heightRatio keeps WRAP_CONTENT; otherwise 2400 px with a ratio of 0.5
                // gives a fixed 1200 px height.
                setLayout(
                    dialogWidth,
                    heightRatio?.let { (displayMetrics.heightPixels * it).roundToInt() }
                        ?: WindowManager.LayoutParams.WRAP_CONTENT
                )

                // Thiết lập gravity và dimAmount
                val params = attributes
                params.gravity = gravity
                params.dimAmount = dimAmount
                // The params are assigned back so the window applies the changed gravity and dim
                // amount.
                attributes = params
            }
        }

        dialog?.let { hideNavigationBarInDialog(it) }

        // The enabled callback consumes the activity's back presses, and viewLifecycleOwner
        // removes it when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Chặn back: không làm gì cả
                }
            })

        // The hooks run only after window setup, so subclasses see the final size and binding.
        initView()
        addEvent()
        addObservers()
        initData()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A second show while already added is ignored.
        if (isAdded) return
        try {
            val transaction = manager.beginTransaction()
            // Removes any stale transaction entry for this instance before re-adding it, and
            // failures such as calls after state saving are only printed.
            transaction.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        if (isAdded) {
            try {
                // Allowing state loss avoids an exception when dismissing after the host saved its
                // state.
                super.dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
