/*
 * Shows three seek bars for the border width, stroke width and corner radius of a photo collage,
 * all backed by a ViewModel shared with the host activity. While a bar moves, its progress goes to
 * the ViewModel as a Float, and the ViewModel's saveToStack runs when the drag ends. The fragment
 * also observes the three LiveData values and writes them into the binding as whole numbers for
 * display. The host activity must implement OnSeekBarChangedCallback, which is checked on attach.
 */
package com.bramerel.edit.ui.collage.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.bramerel.edit.R
import com.bramerel.edit.databinding.LayoutFragmentBorderControlBinding
import com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BorderControlFragment : Hilt_BorderControlFragment() {

    /**
     * Holds the host activity; set in onAttach and cleared in onDetach so no reference outlives
     * the attachment.
     */
    private var callback: OnSeekBarChangedCallback? = null
    /**
     * Scoped to the activity, so every fragment of that activity sees the same instance.
     */
    private val viewModel by activityViewModels<PhotoCollageViewModel>()

    private lateinit var binding: LayoutFragmentBorderControlBinding

    interface OnSeekBarChangedCallback {
        fun onSeekBarBorderChanged(progress: Int)

        fun onSeekBarStrokeChanged(progress: Int)

        fun onSeekBarCornerChanged(progress: Int)
    }

    /**
     * Rereads the LiveData rather than using its argument and truncates to Int, e.g. 12.7f shows
     * as 12; a null value sets the binding field to null.
     */
    private fun onCornerRadiusChanged(newValue: Float?) {
        binding.cornerValue = viewModel.cornerRadius.value?.toInt()
    }

    private fun onStrokeWidthChanged(newValue: Float?) {
        binding.strokeValue = viewModel.strokeWidth.value?.toInt()
    }

    private fun onBorderWidthChanged(newValue: Float?) {
        binding.borderValue = viewModel.borderWidth.value?.toInt()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throwing here makes a host without the interface fail at attach.
        if (context !is OnSeekBarChangedCallback) {
            throw RuntimeException("$context must implement MyFragment.Callback")
        } else {
            callback = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_fragment_border_control,
            container,
            false
        )
        binding.run {
            // Binding expressions only follow LiveData when they have a lifecycle owner; the
            // view's owner stops updates once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

        // Tied to viewLifecycleOwner, so these observers are removed with the view and do not pile
        // up when the view is recreated.
        viewModel.borderWidth.observe(viewLifecycleOwner, ::onBorderWidthChanged)
        viewModel.strokeWidth.observe(viewLifecycleOwner, ::onStrokeWidthChanged)
        viewModel.cornerRadius.observe(viewLifecycleOwner, ::onCornerRadiusChanged)

        binding.seekBarBorder.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Runs on every progress change, whether fromUser or not; progress 25 becomes
                // 25.0f.
                viewModel.updateBorderWidth(progress.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Called once per drag, at release, rather than on each step.
                viewModel.saveToStack()
            }

        })

        binding.seekBarStroke.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                viewModel.updateStrokeWidth(progress.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                viewModel.saveToStack()
            }

        })

        binding.seekBarCorner.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                viewModel.updateCornerRadius(progress.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                viewModel.saveToStack()
            }

        })
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onResume() {
        super.onResume()
        // The ?. skips the request when there is no view.
        view?.requestLayout()
    }
}
