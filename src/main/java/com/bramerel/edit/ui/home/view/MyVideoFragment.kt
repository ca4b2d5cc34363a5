/*
 * Lists the saved videos in a two-column grid fed by VideoViewModel.showVideo; each update maps
 * the rows with toVideoObj and switches between the grid and the empty layout. GalleryAdapter
 * reports taps through its Callback, which this fragment implements. Play and share expose the
 * file through a FileProvider uri with read permission granted to the receiving app, and remove
 * deletes both the row and the file.
 */
package com.bramerel.edit.ui.home.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bramerel.edit.data.model.VideoObject
import com.bramerel.edit.databinding.FragmentMyVideoBinding
import com.bramerel.edit.ui.home.adapter.GalleryAdapter
import com.bramerel.edit.ui.home.dialog.PhotoVideoDialogFragment
import com.bramerel.edit.ui.home.viewmodel.VideoViewModel
import com.bramerel.edit.ui.video.view.ChooseImageActivity
import com.bramerel.edit.utils.ext.gone
import com.bramerel.edit.utils.ext.visible

/**
 * Home page 2: the videos saved by the export (the saved_video table), newest first; with none,
 * the empty state and its explore button show instead.
 */
class MyVideoFragment : Fragment(), GalleryAdapter.Callback {
    private var _binding: FragmentMyVideoBinding? = null
    private val binding get() = _binding!!
    private val videoViewModel: VideoViewModel by viewModels()
    /**
     * Built with the fragment rather than the view, so it survives view recreation and is attached
     * to each new grid in onViewCreated.
     */
    private val adapter = GalleryAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvVideo.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvVideo.adapter = adapter
        binding.btExplore.setOnClickListener {
            PhotoVideoDialogFragment().show(parentFragmentManager, "PhotoVideoDialogFragment")
        }
        // Tied to viewLifecycleOwner, so updates stop before onDestroyView clears the binding they
        // touch.
        videoViewModel.showVideo.observe(viewLifecycleOwner) { videos ->
            adapter.submitList(videos.map { it.toVideoObj() })
            if (videos.isEmpty()) {
                binding.rvVideo.gone()
                binding.llVideoEmpty.visible()
            } else {
                binding.llVideoEmpty.gone()
                binding.rvVideo.visible()
            }
        }
    }

    /**
     * FileProvider rejects a file outside the paths shared by the provider with this authority,
     * which is the package name plus .provider.
     */
    private fun uriOf(item: VideoObject) = FileProvider.getUriForFile(
        requireContext(), "${requireContext().packageName}.provider", item.videoFile
    )

    override fun onPlayClicked(item: VideoObject) {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uriOf(item), "video/*")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        })
    }

    override fun onShareClicked(item: VideoObject) {
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
            type = "video/*"
            putExtra(Intent.EXTRA_STREAM, uriOf(item))
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }, null))
    }

    override fun onRemoveClicked(item: VideoObject) {
        // The row goes through the view model and the file is deleted here; the grid itself
        // changes only through showVideo.
        videoViewModel.deleteById(item.id)
        item.videoFile.delete()
    }

    override fun onNewProject(position: Int) {
        ChooseImageActivity.start(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
