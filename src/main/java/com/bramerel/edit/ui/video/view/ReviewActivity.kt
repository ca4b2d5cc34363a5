/*
 * Shows the picked image paths in a three-column grid where they can be dragged into a new order,
 * then passes that order on to the slideshow screen. The paths arrive in the launching intent,
 * which start builds, and onCreate hands them to the adapter. From then on
 * imageSelectedAdapter.list is the one copy that dragging reorders, onActivityResult appends to
 * and the ratio dialog sends forward. onResume gates the apply button on storage permission each
 * time the screen returns.
 */
package com.bramerel.edit.ui.video.view

import android.view.View
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lass.editor.utils.SpaceItemDecorationHorizontal
import com.bramerel.edit.R
import com.bramerel.edit.base.BaseActivity
import com.bramerel.edit.databinding.ActivityReviewBinding
import com.bramerel.edit.ui.video.adapter.ImageSelectedAdapter
import com.bramerel.edit.ui.video.view.dialog.RatioDialog
import com.bramerel.edit.utils.Constants
import com.bramerel.edit.utils.logFirebaseEvent
import com.bramerel.edit.utils.PermissionUtils

class ReviewActivity : BaseActivity() {
    private lateinit var binding: ActivityReviewBinding
    private lateinit var imageSelectedAdapter: ImageSelectedAdapter
    /**
     * Must run before anything reads imageSelectedAdapter, because the lateinit adapter is first
     * assigned here; onCreate calls it once, so the spacing decoration is added only once.
     */
    private fun initRecyclerViewImageSelected(listImage: ArrayList<String>) {
        binding.rcImageSelected.layoutManager = GridLayoutManager(this, 3)
        binding.rcImageSelected.addItemDecoration(
            SpaceItemDecorationHorizontal(
                resources.getDimensionPixelSize(
                    com.intuit.sdp.R.dimen._3sdp
                )
            )
        )
        imageSelectedAdapter = ImageSelectedAdapter(false, listImage, object : ImageSelectedAdapter.Callback {
            override fun onRemoveClicked(item: String, pos: Int) {
                logFirebaseEvent("Photo_Click_Remove ")
            }
        })
        binding.rcImageSelected.adapter = imageSelectedAdapter
        val callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Asks only for drag, in all four directions, with no swipe flags, so a swipe
                // never starts and onSwiped stays empty.
                return makeFlag(
                    ItemTouchHelper.ACTION_STATE_DRAG,
                    ItemTouchHelper.DOWN or ItemTouchHelper.UP or ItemTouchHelper.START or ItemTouchHelper.END
                )
            }

            override fun onMove(
                recyclerView: RecyclerView,
                source: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                logFirebaseEvent("Photo_Rearrange")
                // Swaps the adapter's own list, so the order sent on save matches what is on
                // screen; dragging the first image past the second makes the list read second,
                // first.
                java.util.Collections.swap(imageSelectedAdapter.list, source.adapterPosition, target.adapterPosition)
                // Animates the move without rebinding the grid; the positions are read again after
                // the swap, and the ViewHolders have not moved yet, so they are the same pair of
                // positions.
                imageSelectedAdapter.notifyItemMoved(source.adapterPosition, target.adapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        }
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.rcImageSelected)
    }

    private fun showDialogChooseRatio() {
        RatioDialog(this, object : RatioDialog.CallBack {
            override fun onSaveRatio() {
                val intent =
                    Intent(this@ReviewActivity, SlideShowActivity::class.java).apply {
                        // The category name falls back to "All" when the incoming intent has none,
                        // and the template id falls back to -1; the URL is forwarded as is and may
                        // be null.
                        putExtra("CATEGORY_NAME", this@ReviewActivity.intent.getStringExtra("CATEGORY_NAME") ?: "All")
                        putExtra(
                            "VIDEO_TEMPLATE_ID",
                            this@ReviewActivity.intent.getIntExtra("VIDEO_TEMPLATE_ID", -1)
                        )
                        putExtra(
                            "VIDEO_TEMPLATE_URL",
                            this@ReviewActivity.intent.getStringExtra("VIDEO_TEMPLATE_URL")
                        )
                        // Sends the adapter list as it stands after any drags or appended results.
                        putStringArrayListExtra("STRING_PATH_IMAGES", imageSelectedAdapter.list)
                    }
                startActivity(intent)
                // Closes the review screen so going back from the slideshow skips it.
                finish()
            }
        }).show()
    }

    override fun addObserve() {}

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result with request code 1122 is handled here; any other result goes to the
        // superclass.
        if (resultCode == RESULT_OK && requestCode == 1122) {
            data?.extras?.getStringArrayList("STRING_PATH_IMAGES")?.let {
                // New paths are appended after the existing ones, and notifyDataSetChanged rebinds
                // the whole grid because no item range is reported.
                imageSelectedAdapter.list.addAll(it)
                imageSelectedAdapter.notifyDataSetChanged()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The launching intent must carry STRING_PATH_IMAGES, as start always does; without it the
        // extra is null and this cast throws.
        val listImages = intent.getStringArrayListExtra("STRING_PATH_IMAGES") as ArrayList<String>
        Log.d("devtag", "review: " + intent.getStringExtra("VIDEO_TEMPLATE_URL"))
        initRecyclerViewImageSelected(listImages)
        binding.run {
            btApply.setOnClickListener(ReviewClickListener(this@ReviewActivity, 0))
            ibBack.setOnClickListener(ReviewClickListener(this@ReviewActivity, 1))
        }
    }

    override fun onResume() {
        super.onResume()
        // The permission is checked again on every resume, so granting it in settings and coming
        // back turns the apply button on without reopening the screen.
        if (PermissionUtils.permissionGranted(
                this@ReviewActivity,
                Constants.storagePermission
            )
        ) {
            binding.btApply.setBackgroundResource(R.drawable.bg_button_solid_round_corner_1)
            binding.btApply.isEnabled = true
            binding.btApply.isClickable = true
        } else {
            binding.btApply.isEnabled = false
            binding.btApply.isClickable = false
            // The disabled look is a flat grey colour that replaces the rounded drawable; the
            // enabled branch sets the drawable again.
            binding.btApply.setBackgroundColor(Color.parseColor("#909090"))
        }
    }

    companion object {
        @JvmStatic
        fun onApplyClick(activity: ReviewActivity, v: View) = with(activity) {
            logFirebaseEvent("image_next_click")
            showDialogChooseRatio()
        }

        @JvmStatic
        fun onBackClick(activity: ReviewActivity, v: View) = with(activity) {
            logFirebaseEvent("Photo_Click_Back")
            finish()
        }

        /**
         * The only launcher in this class; it puts the paths under the same key that onCreate
         * reads.
         */
        fun start(fromActivity: Activity, paths: ArrayList<String>) {
            fromActivity.startActivity(
                Intent(
                    fromActivity,
                    ReviewActivity::class.java
                ).putStringArrayListExtra("STRING_PATH_IMAGES", paths)
            )
        }
    }
}
