/*
 * Shows a list of PhotoTemplate thumbnails and turns a tap on a row into a template request. Each
 * bound row stores its item in the data binding and gets a click listener. A click first logs an
 * analytics event. When the tapped view's context unwraps to an Activity, a SpringMaskHolderTask
 * built with flag 1 goes to AdsLocal's interstitial flow; otherwise one built with flag 0 goes to
 * the view model through requestTemplate. The companion's navigation helpers open a template by
 * name through NavigationManager, using the adapter's constructor context.
 */
package com.bramerel.edit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bramerel.edit.R
import com.bramerel.edit.data.model.PhotoTemplate
import com.bramerel.edit.databinding.LayoutItemSpringMaskBinding
import com.bramerel.edit.ui.home.NavigationManager
import com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel
import com.bramerel.edit.utils.AdsLocal
import com.bramerel.edit.utils.logFirebaseEvent
import com.bramerel.edit.utils.unwrapActivity

class PhotoSpringMaskAdapter(
    private val context: Context,
    private val callback: Callback,
    private val viewmodel: PhotoHomeViewModel,
) : ListAdapter<PhotoTemplate, PhotoSpringMaskAdapter.ViewHolder>(DiffCallback()) {

    interface Callback {
        fun onShowAdsCenter(frameLayout: FrameLayout, parent: CardView)
    }

    inner class ViewHolder(
        private var itemBinding: LayoutItemSpringMaskBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bindData(item: PhotoTemplate, position: Int) {
            itemBinding.springMark = item
            // Flushes the bindings now, so a recycled row does not briefly show the item it held
            // before.
            itemBinding.executePendingBindings()
            // The listener is replaced on every bind, so the lambda always captures the item this
            // row shows now.
            itemBinding.llTemplate.setOnClickListener { view -> onItemClick(item, view) }
        }

        private fun onItemClick(template: PhotoTemplate, view: View) {
            logFirebaseEvent("Home_Trending_Click_Thumb_${template.name}")
            // The event is logged before this check, so a template with a null name is still
            // logged but then does nothing more.
            val templateName = template.name ?: return
            val activity = unwrapActivity(view.context)
            // The ad path needs an Activity; when the view's context does not unwrap to one, the
            // request goes straight to the view model with flag 0 instead.
            if (activity != null) {
                AdsLocal.loadAndShowInterAdsAndNextAction(activity, "I_Home", SpringMaskHolderTask(this@PhotoSpringMaskAdapter, templateName, 1) as () -> Unit)
            } else {
                requestTemplate(this@PhotoSpringMaskAdapter, templateName)
            }
        }
    }

    companion object {
        @JvmStatic
        fun requestTemplate(adapter: PhotoSpringMaskAdapter, templateName: String): Any {
            return adapter.viewmodel.onGoToTemplate(SpringMaskHolderTask(adapter, templateName, 0) as () -> Unit)
        }

        @JvmStatic
        fun navigateToTemplate(adapter: PhotoSpringMaskAdapter, templateName: String): Any {
            // Uses the context passed to the adapter's constructor, not the tapped view's context.
            return NavigationManager.goToTemplate(adapter.context, templateName)
        }

        // Same navigation for a tap that first ran the interstitial.
        @JvmStatic
        fun navigateToTemplateAfterAd(adapter: PhotoSpringMaskAdapter, templateName: String): Any =
            navigateToTemplate(adapter, templateName)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding: LayoutItemSpringMaskBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.layout_item_spring_mask, parent, false)
        return ViewHolder(itemBinding)
    }

    /**
     * Rows are matched by id, so a changed template with the same id is updated in place; contents
     * are compared with equals to decide whether to rebind.
     */
    class DiffCallback : DiffUtil.ItemCallback<PhotoTemplate>() {
        override fun areItemsTheSame(oldItem: PhotoTemplate, newItem: PhotoTemplate): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PhotoTemplate, newItem: PhotoTemplate): Boolean {
            return oldItem == newItem
        }

    }

}
