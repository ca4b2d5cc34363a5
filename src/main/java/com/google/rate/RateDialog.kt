/*
 * Shows a five-star rating dialog whose layout comes from the fragment arguments, inflates it, and
 * then looks up its views and wires them in init. When a star is tapped, clickStar applies the
 * rating. Ratings of 4 or 5 save the "isRated" flag in the "prox" preferences, open the store page
 * and close the dialog. Ratings of 1 to 3 show a comment box and a submit button, and submit saves
 * the flag and reports the stars and comment. Events reach the ProxRateConfig listener, and the
 * companion's static functions give outside click listeners a way to reach the private handlers.
 */
package com.google.rate

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.rating.RateDialogClickListener
import com.bramerel.edit.utils.PermissionRateClickListener
import com.brinedor.proxads.R

class RateDialog : DialogFragment() {
    private var mView: View? = null
    private var txtStarDes: TextView? = null
    private var edtComment: EditText? = null
    private var btnStar1: ImageView? = null
    private var btnStar2: ImageView? = null
    private var btnStar3: ImageView? = null
    private var btnStar4: ImageView? = null
    private var btnStar5: ImageView? = null
    private var btnSubmit: Button? = null
    private var layoutLater : View? = null
    /**
     * A value of 0 means no star has been chosen yet, and clickSubmit treats that as a missing
     * rating.
     */
    private var starRate = 0
    /**
     * Holds five labels indexed by star - 1, filled in initView.
     */
    private var starDes: List<String>? = null

    /**
     * Applied to the views only in initView, so setConfig has to be called before the dialog is
     * shown.
     */
    private var mConfig : ProxRateConfig? = null

    /**
     * The default layout, replaced in onCreate by the id that newInstance put in the arguments.
     */
    private var layoutId = R.layout._dialog_rating

    /**
     * For example, star 2 shows starDes[1], reveals the comment box and submit button, and
     * activates stars 1 and 2. A value outside 1..5 skips the rating step and clears every star.
     */
    private fun clickStar(star: Int) {
        if (star in 1..5) {
            starRate = star
            mConfig?.listener?.onChangeStar(star)
            if (txtStarDes != null) {
                txtStarDes!!.text = starDes?.get(star - 1)
            }
            // Low ratings ask for a comment, high ratings mark as rated and open the store
            if (star in 1..3) {
                edtComment?.visibility = View.VISIBLE
                layoutLater?.visibility = View.GONE
                btnSubmit?.visibility = View.VISIBLE
            } else {
                edtComment?.visibility = View.GONE
                layoutLater?.visibility = View.GONE
                btnSubmit?.visibility = View.GONE
                // The flag is saved before the store opens, so ProxRateDialog.isRated reports true
                // from now on.
                requireContext().getSharedPreferences("prox", Context.MODE_PRIVATE)
                    .edit().putBoolean("isRated", true).apply()
                linkToStore()
                // Waits 1000 ms on the main thread before closing, and the dismiss override
                // ignores the call if the dialog is no longer visible.
                Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, 1000)
            }
        }
        // Activates the first n stars, so n = 3 lights stars 1 to 3.
        when (star) {
            1 -> initViewStar(true, false, false, false, false)
            2 -> initViewStar(true, true, false, false, false)
            3 -> initViewStar(true, true, true, false, false)
            4 -> initViewStar(true, true, true, true, false)
            5 -> initViewStar(true, true, true, true, true)
            else -> initViewStar(false, false, false, false, false)
        }
    }

    private fun clickSubmit(v: View) {
        hideKeyboard(v)



        // No star has been picked, so only a notice is shown and nothing is saved or reported.
        if (starRate < 1) {
            val alertDialog = AlertDialog.Builder(requireActivity()).create()
            alertDialog.setTitle(getString(R.string._notify))
            alertDialog.setMessage(getString(R.string._please_select_star))
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string._ok), PermissionRateClickListener(1))
            alertDialog.show()
        } else {
            requireContext().getSharedPreferences("prox", Context.MODE_PRIVATE).edit()
                .putBoolean("isRated", true).apply()
            val alertDialog = AlertDialog.Builder(requireActivity()).create()
            alertDialog.setTitle(getString(R.string._thanks))
            alertDialog.setMessage(getString(R.string._thank_for_rating))
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string._ok)) { dialog, _ ->
                dialog.dismiss()
                mConfig?.listener?.onDone()
            }
            // The thank-you alert is built on the activity, so it can still be shown after this
            // fragment closes. Its OK button then calls onDone.
            dismiss()
            alertDialog.show()


            // The typed comment is reported, and an exception while reading it is replaced by an
            // empty string.
            mConfig?.listener?.onSubmitButtonClicked(starRate , try{

                    mView?.findViewById<EditText>(R.id.comment)?.text.toString()
            }catch (e : Exception){
                e.printStackTrace()
                ""
            })
        }
    }

    /**
     * Hides the soft keyboard using the window token of the view that was clicked.
     */
    private fun hideKeyboard(v: View) {
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow((v.windowToken), 0)
    }

    /**
     * initView has to run first because initEvents attaches listeners to the views that initView
     * finds.
     */
    private fun init() {
        initView()
        initEvents()
    }

    /**
     * Each listener gets this dialog and its own index: 1 to 5 for the stars, 6 for submit, 7 for
     * later and 0 for the root view. Views that were not found are skipped.
     */
    private fun initEvents() {
        btnStar1?.setOnClickListener(RateDialogClickListener(this, 1))
        btnStar2?.setOnClickListener(RateDialogClickListener(this, 2))
        btnStar3?.setOnClickListener(RateDialogClickListener(this, 3))
        btnStar4?.setOnClickListener(RateDialogClickListener(this, 4))
        btnStar5?.setOnClickListener(RateDialogClickListener(this, 5))
        btnSubmit?.setOnClickListener(RateDialogClickListener(this, 6))
        layoutLater?.setOnClickListener(RateDialogClickListener(this, 7))
        mView?.setOnClickListener(RateDialogClickListener(this, 0))
    }

    /**
     * Makes the window background transparent, full width and as tall as its content, and centers
     * it.
     */
    private fun initView() {
        val dialog = dialog
        if (dialog != null && dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val lp = dialog.window!!.attributes
            lp.gravity = Gravity.CENTER
            dialog.window!!.attributes = lp
        }
        // loadConfig works on mView directly, so it does not depend on the lookups below.
        if(mConfig != null) loadConfig()
        starDes = listOf(
            getString(R.string._very_bad),
            getString(R.string._not_good),
            getString(R.string._quite_ok),
            getString(R.string._very_good),
            getString(R.string._excellent)
        )
        // If any lookup throws, its field is left null, and later calls guarded with ?. then skip
        // that view.
        btnStar1 = try{
            mView?.findViewById<ImageView>(R.id.btn_rate1)
        }catch (e : Exception){
            e.printStackTrace()
            null
        }
        btnStar2 = try{
             mView?.findViewById<ImageView>(R.id.btn_rate2)
        }catch (e : Exception){
            e.printStackTrace()
            null
        }
        btnStar3 = try{
            mView?.findViewById<ImageView>(R.id.btn_rate3)
        }catch (e : Exception){
            e.printStackTrace()
            null
        }
        btnStar4 = try{
            mView?.findViewById<ImageView>(R.id.btn_rate4)
        }catch (e : Exception){
            e.printStackTrace()
            null
        }
        btnStar5 = try{
            mView?.findViewById<ImageView>(R.id.btn_rate5)
        }catch (e : Exception){
            e.printStackTrace()
            null
        }
        txtStarDes = try{
            mView?.findViewById(R.id.star_des)

        }catch (e : Exception){
            e.printStackTrace()
            null
        }
        edtComment = try{
            mView?.findViewById(R.id.comment)
        }catch (e : Exception){
            e.printStackTrace()
            null
        }
        // Each time the view is created, the comment box starts out empty.
        edtComment?.setText("")
        layoutLater = try{
            mView?.findViewById(R.id.layout_later)
        }catch (e : Exception){
            e.printStackTrace()
            null
        }
        btnSubmit = try{
            mView?.findViewById<Button>(R.id.submit) }catch (e : Exception){
            e.printStackTrace()
            null
        }
    }

    /**
     * The star images are expected to change their look based on the activated state.
     */
    private fun initViewStar(s1: Boolean, s2: Boolean, s3: Boolean, s4: Boolean, s5: Boolean) {
        btnStar1?.isActivated = s1
        btnStar2?.isActivated = s2
        btnStar3?.isActivated = s3
        btnStar4?.isActivated = s4
        btnStar5?.isActivated = s5
    }

    /**
     * Tries the market: scheme first and falls back to the web store page when no app handles it.
     */
    private fun linkToStore() {
        val packageName = requireActivity().packageName
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }
    /**
     * Each field has its own try block, so a missing view (where !! throws) skips only that field.
     */
    private fun loadConfig(){
        // If there is no config, tapping outside does not cancel the dialog.
        dialog?.setCanceledOnTouchOutside(mConfig?.isCanceledOnTouchOutside ?: false)
        try{
            if(mConfig?.title != null) mView?.findViewById<TextView>(R.id.tv_rating_title)!!.setText(mConfig?.title)

        }catch (e: Exception){
            e.printStackTrace()
        }
        try{
            if(mConfig?.description != null) mView?.findViewById<TextView>(R.id.tv_rating_description)!!.setText(mConfig?.description)
        }catch (e: Exception){
            e.printStackTrace()
        }
        try{
            if(mConfig?.foregroundIcon != null) mView?.findViewById<ImageView>(R.id.icon)!!.setImageDrawable(mConfig?.foregroundIcon)
        }catch (e: Exception){
            e.printStackTrace()
        }
        try{
            // Uses the same icon view as the foreground icon but sets its background.
            if(mConfig?.backgroundIcon != null) mView?.findViewById<ImageView>(R.id.icon)!!.background = mConfig?.backgroundIcon
        }catch (e: Exception){
            e.printStackTrace()
        }
        try{
            if(mConfig?.commentHint != null) mView?.findViewById<EditText>(R.id.comment)!!.setHint(mConfig?.commentHint)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
    /**
     * Only closes when the dialog is visible, and allows state loss so the call also works after
     * the activity has saved its state. Errors are printed instead of thrown.
     */
    override fun dismiss() {
        if (isVisible) {
            try {
                super.dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * ProxRateDialog.showIfNeed uses this to reach the listener without showing the dialog.
     */
    fun getConfig(): ProxRateConfig? = mConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            layoutId = requireArguments().getInt(LAYOUT_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every later view lookup goes through this stored root view.
        mView = inflater.inflate(layoutId, container, false)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun setConfig(config : ProxRateConfig) {
        mConfig = config
    }

    /**
     * Skips the call if the dialog is already visible. Otherwise it removes this instance from the
     * manager before adding it again, so the single instance kept by ProxRateDialog can be shown
     * again. Any failure is printed, and the dialog then stays hidden.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (isVisible) return

        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The static functions take the dialog as a parameter, so code outside the class can call its
     * private handlers.
     */
    companion object {
        private const val LAYOUT_ID = "LAYOUT_ID"

        @JvmStatic
        fun onHideKeyboardClicked(dialog: RateDialog, v: View) = dialog.hideKeyboard(v)

        @JvmStatic
        fun onStar1Clicked(dialog: RateDialog, v: View) = dialog.clickStar(1)

        @JvmStatic
        fun onStar2Clicked(dialog: RateDialog, v: View) = dialog.clickStar(2)

        @JvmStatic
        fun onStar3Clicked(dialog: RateDialog, v: View) = dialog.clickStar(3)

        @JvmStatic
        fun onStar4Clicked(dialog: RateDialog, v: View) = dialog.clickStar(4)

        @JvmStatic
        fun onStar5Clicked(dialog: RateDialog, v: View) = dialog.clickStar(5)

        @JvmStatic
        fun onSubmitClicked(dialog: RateDialog, v: View) = dialog.clickSubmit(v)

        /**
         * Unlike a rating, this does not save the flag, so showIfNeed will show the dialog again
         * later.
         */
        @JvmStatic
        fun onLaterClicked(dialog: RateDialog, v: View) {
            dialog.mConfig?.listener?.onLaterButtonClicked()
            dialog.dismiss()
        }

        @JvmStatic
        fun onAlertDismissClicked(dialog: DialogInterface, which: Int) = dialog.dismiss()

        /**
         * Puts the layout id into the arguments so that it is read back in onCreate, including
         * when the fragment is recreated.
         */
        fun newInstance(@LayoutRes layoutId: Int = R.layout._dialog_rating): RateDialog {
            val bundle = Bundle()
            bundle.putInt(LAYOUT_ID, layoutId)

            val fragment = RateDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
