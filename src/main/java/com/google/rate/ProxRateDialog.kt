/*
 * Keeps one shared RateDialog and decides whether to show it. init must run first, since setConfig
 * and both show calls do nothing while no dialog exists. isRated reads the flag that RateDialog
 * stores.
 */
package com.google.rate

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager

object ProxRateDialog {
    private var mDialog : RateDialog? = null

    fun init(){
        mDialog = RateDialog.newInstance()
    }

    fun isRated(context: Context) : Boolean{
        return context.getSharedPreferences("prox" , Context.MODE_PRIVATE).getBoolean("isRated" , false)
    }

    fun setConfig(config : ProxRateConfig){
        mDialog?.setConfig(config)
    }

    fun showAlways(fm: FragmentManager){
        if(mDialog != null){
            mDialog?.show(fm , "prox")
        }
    }

    /**
     * If the flag is already set, the dialog is not shown and the configured listener gets onRated
     * instead.
     */
    fun showIfNeed(context: Context , fm : FragmentManager){
        if(!isRated(context)){
            if(mDialog != null) mDialog?.show(fm , "prox")
        }else{
            mDialog?.getConfig()?.listener?.onRated()
        }
    }

    fun init(@LayoutRes layoutId : Int){
        mDialog = RateDialog.newInstance(layoutId)
    }
}
