/*
 * Lists VideoTemplate items for one named collection and routes a tap on a row toward the video
 * screen. Binding sets the template on the data binding and attaches a click handler. The handler
 * logs an analytics event keyed by collection name and template id. If the tapped view's context
 * unwraps to an Activity, the view model's onGoToTemplate runs only after AdsLocal's interstitial
 * step, with a TemplateHolderTask flagged 1; otherwise it runs at once with flag 0. The
 * companion's two helpers start VideoActivity in a new task from a given context.
 */
package com.bramerel.edit.adapter

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.edit.R
import com.bramerel.edit.databinding.LayoutItemTemplateBinding
import com.bramerel.edit.model.VideoTemplate
import com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel
import com.bramerel.edit.ui.video.view.VideoActivity
import com.bramerel.edit.utils.AdsLocal
import com.bramerel.edit.utils.logFirebaseEvent

class PhotoTemplateAdapter(
    private val context: Context,
    private val collectionName: String,
    private val viewModel: PhotoHomeViewModel
) : ListAdapter<VideoTemplate, PhotoTemplateAdapter.ViewHolder>(DiffCallback()) {
    inner class ViewHolder(private var itemBinding: LayoutItemTemplateBinding, private var context: Context) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bindData(item: VideoTemplate) {
            itemBinding.template = item

            itemBinding.executePendingBindings()
            // The listener is set on each bind, so the handler captures the current item rather
            // than the one this holder showed before.
            itemBinding.layout_2.setOnClickListener { view ->
                onItemClick(item, view)
            }
        }

        private fun onItemClick(template: VideoTemplate, view: View) {
            logFirebaseEvent("Home_Tem_Click_${collectionName}_${template.id}")
            // Uses the tapped view's context, which may be a wrapper around the Activity; that is
            // why it is unwrapped below.
            val context = view.context
            val activity = unwrapActivity(context)
            if (activity != null) {
                AdsLocal.loadAndShowInterAdsAndNextAction(
                    activity, "I_Home"
                ) {
                    viewModel.onGoToTemplate(TemplateHolderTask(context, 1) as () -> Unit)
                }
            } else {
                viewModel.onGoToTemplate(TemplateHolderTask(context, 0) as () -> Unit)
            }
        }

        // Walks the ContextWrapper chain until an Activity is found
        private fun unwrapActivity(context: Context): Activity? {
            var current: Context? = context
            while (current is ContextWrapper) {
                if (current is Activity) {
                    return current
                }
                // For a ContextThemeWrapper around an Activity, the first pass finds no Activity
                // and moves to the base, and the second pass returns that Activity; a chain with
                // no Activity ends with null once the base is no longer a ContextWrapper.
                current = current.baseContext
            }
            return null
        }

    }

    companion object {
        @JvmStatic
        fun startVideoDirect(context: Context): Any {
            val intent = Intent(context, VideoActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity,
            // such as an application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // startActivity returns Unit, and that Unit is returned here, typed as Any.
            return context.startActivity(intent)
        }

        @JvmStatic
        fun startVideoAfterAd(context: Context): Any {
            val intent = Intent(context, VideoActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return context.startActivity(intent)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding: LayoutItemTemplateBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.layout_item_template, parent, false)
        return ViewHolder(itemBinding, context)
    }

    class DiffCallback : DiffUtil.ItemCallback<VideoTemplate>() {
        override fun areItemsTheSame(oldItem: VideoTemplate, newItem: VideoTemplate): Boolean {
            // Items are matched by id; the equals check below then decides whether a matched row
            // needs rebinding.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: VideoTemplate, newItem: VideoTemplate): Boolean {
            return oldItem == newItem
        }
    }
}
