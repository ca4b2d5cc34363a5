/*
 * Shows one background collection's items in a dialog. From there the user can go back to the
 * control sheet, open the picker once the collection is downloaded, or start its download.
 * Download state is kept in the activity-scoped PhotoCollageViewModel: progressDownload maps a
 * collection id to a percent, and isDownloading blocks a second download while one runs. The
 * download button starts a download and sets the binding flags. The progressDownload observer then
 * moves the percent until it reaches 100, marks the item downloaded and clears the flag. The
 * three-argument constructor has to be the one used, because onCreateView reads the lateinit
 * fields.
 */
package com.bramerel.edit.ui.collage.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.bramerel.edit.R
import com.bramerel.edit.adapter.BackgroundDetailAdapter
import com.bramerel.edit.databinding.LayoutFragmentBackgroundDetailBinding
import com.bramerel.edit.model.PhotoBackgroundCollection
import com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BackgroundDetailFragment() : Hilt_BackgroundDetailFragment() {
    private lateinit var context: Context
    private lateinit var supportFragmentManager: FragmentManager
    private lateinit var item: PhotoBackgroundCollection

    constructor(
        context: Context,
        supportFragmentManager: FragmentManager,
        item: PhotoBackgroundCollection
    ) : this() {
        this.context = context
        this.supportFragmentManager = supportFragmentManager
        this.item = item
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system without the values above, so it closes; the Background tab
        // opens the sheets again.
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: LayoutFragmentBackgroundDetailBinding

    /**
     * Shared with the activity, so the progress map and the isDownloading flag outlive any single
     * sheet instance.
     */
    private val viewModel: PhotoCollageViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<LayoutFragmentBackgroundDetailBinding>(
            inflater,
            R.layout.layout_fragment_background_detail,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.backgroundCollection = item
        // Back opens the control sheet first and then closes this dialog.
        binding.buttonBack.setOnClickListener {
            BackgroundControlFragment(context, supportFragmentManager).show(supportFragmentManager,"Background Control")
            dismiss()
        }
        val adapter = BackgroundDetailAdapter()
        adapter.submitList(item.items)
        binding.adapter = adapter
        binding.isDownloading = false
        binding.percent = 0
        // A downloaded collection goes straight to the picker. Otherwise a download starts only
        // when the progress map exists, no other download is running, and this collection's entry
        // is 0.
        binding.btnDownload.setOnClickListener {
            when{
                item.isDownload -> {
                    dismiss()
                    BackgroundPickerFragment(context,supportFragmentManager,item).show(supportFragmentManager, "Background Picker Grid")
                }
                else -> {
                    // A null progress map gets the same wait message as a running download.
                    if (viewModel.progressDownload.value == null || viewModel.isDownloading){
                        Toast.makeText(
                            context,
                            "Please wait until the previous background download is complete",
                            Toast.LENGTH_SHORT
                        ).show()
                    }else{
                        // An entry other than 0, for example 40, means this collection is already
                        // in progress. A missing id gives null, which is not equal to 0, so it
                        // also takes the wait branch.
                        if (viewModel.progressDownload.value!![item.id] == 0) {
                            viewModel.downloadBackgroundCollection(item)
                            binding.isDownloading = true
                            binding.percent = 0
                            // Set at click time, not in the observer, so a second tap before the
                            // first progress update is turned away.
                            viewModel.isDownloading = true
                        }
                        else{
                            Toast.makeText(
                                context,
                                "Please wait until the previous background download is complete",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
        // Each emission copies this item's percent into the binding. At 100 the item is marked
        // downloaded, rebinding backgroundCollection makes the button open the picker, and the
        // shared flag is cleared. Emissions after isDownload becomes true are ignored.
        viewModel.progressDownload.observe(viewLifecycleOwner, Observer {
           if (it != null){
               if (!item.isDownload){
                   if (it[item.id] == 100) {
                       item.isDownload = true
                       binding.backgroundCollection = item
                       binding.percent = 100
                       binding.isDownloading = false
                       viewModel.isDownloading = false
                   } else
                       binding.percent = it[item.id]
               }
           }
        })
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Asks for a new layout pass each time the dialog comes back to the foreground.
        view?.requestLayout()
    }
}
