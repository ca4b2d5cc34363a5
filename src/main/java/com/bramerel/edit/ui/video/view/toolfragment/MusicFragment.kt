/*
 * A music tab for the slideshow. It measures every bundled track and gives the list to
 * AudioAdapter, which reports row events back through AudioAdapter.Callback. Selection and removal
 * go on to the MusicFragmentListener that newInstance set, as a copied AudioObject or as null. The
 * host's isVideoRunning decides whether the Lottie wave plays and whether a row preview may keep
 * playing. The adapter's player is paused in onPause and released in onDestroy.
 */
package com.bramerel.edit.ui.video.view.toolfragment

import android.content.Context
import android.media.MediaMetadataRetriever
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.bramerel.edit.R
import com.bramerel.edit.base.BaseFragment
import com.bramerel.edit.databinding.FragmentMusicBinding
import com.bramerel.edit.model.AudioObject
import com.bramerel.edit.ui.video.adapter.AudioAdapter
import com.bramerel.edit.ui.video.view.SlideShowActivity
import com.bramerel.edit.utils.logFirebaseEvent

/**
 * Lists the bundled tracks of assets/music/audios. Choosing a row sets it as the slideshow's
 * music (the whole track, full volume); the close button or a second tap on the chosen row removes
 * it. The wave animation follows playback.
 */
class MusicFragment : BaseFragment<FragmentMusicBinding>(), AudioAdapter.Callback {
    /**
     * This is set only when the host is a SlideShowActivity; otherwise every isVideoRunning check
     * reads as not running.
     */
    private var activity: SlideShowActivity? = null
    /**
     * Only newInstance sets this. A MusicFragment recreated by the system through its no-argument
     * constructor has it null and reports no music changes.
     */
    private var listener: MusicFragmentListener? = null
    private var audioAdapter: AudioAdapter? = null
    /**
     * This holds the last state passed to playOrPauseLottie, and it is stored even when there is
     * no view to animate.
     */
    private var isPlaying = false

    interface MusicFragmentListener {
        fun onChangeMusic(audioObject: AudioObject?)
    }

    companion object {
        /**
         * The path is relative to the assets root. loadAudios joins it with each file name, so
         * a.mp3 becomes music/audios/a.mp3.
         */
        const val FOLDER_AUDIO = "music/audios"

        fun newInstance(listener: MusicFragmentListener): MusicFragment {
            val fragment = MusicFragment()
            fragment.listener = listener
            return fragment
        }

        /**
         * This is static so that a click can be routed to a given fragment instance. Whichever
         * view is passed, the tap ends in removeMusic.
         */
        @JvmStatic
        fun onCloseClick(fragment: MusicFragment, view: View) {
            fragment.removeMusic()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SlideShowActivity) activity = context
    }

    override fun getDataBinding(): FragmentMusicBinding = FragmentMusicBinding.inflate(layoutInflater)

    override fun initView() {
        // Every duration is read here, one metadata extraction per asset, on the main thread and
        // before the list appears.
        audioAdapter = AudioAdapter(requireContext(), loadAudios(), this)
        binding.rcMusic.layoutManager = LinearLayoutManager(requireContext())
        binding.rcMusic.adapter = audioAdapter
        // The selected-music bar starts hidden, and only onItemSelect shows it.
        binding.clMusicSelected.visibility = View.GONE
    }

    override fun addObservers() {}

    override fun addEvent() {
        binding.ibClose.setOnClickListener { onCloseClick(this, it) }
    }

    private fun loadAudios(): List<AudioObject> {
        // A null listing gives an empty list and not an error.
        val files = requireContext().assets.list(FOLDER_AUDIO) ?: return emptyList()
        // Rows are sorted by file name. Each track spans from 0 to its full duration. For example,
        // song.mp3 gives the name song and the style MP3, while a file with no dot, such as track,
        // gives the style TRACK.
        return files.sorted().map { name ->
            val path = "$FOLDER_AUDIO/$name"
            val duration = readDuration(path)
            AudioObject(
                audioName = name.substringBeforeLast('.'),
                audioPath = path,
                timeStart = 0,
                timeEnd = duration,
                duration = duration,
                volumeAudio = 100,
                style = name.substringAfterLast('.').uppercase()
            )
        }
    }

    /**
     * This returns the length in milliseconds. It returns 0 when the asset can't be opened or when
     * its duration tag is missing or not a number.
     */
    private fun readDuration(path: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            // openFd works only for assets stored uncompressed in the APK. A compressed asset
            // throws, and the catch turns that into 0.
            requireContext().assets.openFd(path).use {
                // The offset and length are needed because the descriptor points into the APK file
                // and not at the track alone.
                retriever.setDataSource(it.fileDescriptor, it.startOffset, it.length)
            }
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            Log.e("MusicFragment", "duration of $path", e)
            0L
        } finally {
            // This runs on every path, including the catch, so the retriever is always released.
            retriever.release()
        }
    }

    /**
     * This sets an empty AudioObject as the chosen item and passes -1 so that no row stays
     * highlighted. It then hides the bar, pauses the wave and tells the listener there is no
     * music.
     */
    private fun removeMusic() {
        audioAdapter?.chosenAudioObject = AudioObject()
        audioAdapter?.setSelectItem(-1)
        binding.clMusicSelected.visibility = View.GONE
        playOrPauseLottie(false)
        listener?.onChangeMusic(null)
    }

    /**
     * This is called by the host as the slideshow starts or stops. The wave plays only when play
     * is true and the bar is showing; every other call pauses it.
     */
    fun playOrPauseLottie(play: Boolean) {
        isPlaying = play
        // binding exists only while the view does, so calls from outside that window update just
        // the flag.
        if (!isAdded || view == null) return
        if (play && binding.clMusicSelected.visibility == View.VISIBLE) {
            binding.lottiePlay.playAnimation()
        } else {
            binding.lottiePlay.pauseAnimation()
        }
    }

    fun pauseMedia() {
        audioAdapter?.pauseMedia()
    }

    /**
     * Any preview is stopped first. The listener receives a copy and not the adapter's own
     * instance.
     */
    override fun onItemSelect(audioObject: AudioObject, position: Int) {
        logFirebaseEvent("Music_Select")
        audioAdapter?.pauseMedia()
        binding.clMusicSelected.visibility = View.VISIBLE
        binding.tvMusicName.text = audioObject.audioName
        listener?.onChangeMusic(audioObject.copy())
        // The wave matches the slideshow at the moment of selection, and later changes come
        // through playOrPauseLottie.
        playOrPauseLottie(activity?.isVideoRunning() == true)
    }

    override fun onItemUnSelect(audioObject: AudioObject, position: Int) {
        removeMusic()
    }

    override fun onItemPlay(audioObject: AudioObject, position: Int) {
        // The preview and the slideshow would play over each other.
        if (activity?.isVideoRunning() == true) {
            // The preview is stopped just after it started. When the video is not running, the
            // preview keeps playing.
            audioAdapter?.pauseMedia()
            Toast.makeText(requireContext(), R.string.cannot_play_audio_when_play_video, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onItemPause(audioObject: AudioObject, position: Int) {}

    override fun onPause() {
        super.onPause()
        audioAdapter?.pauseMedia()
    }

    /**
     * The player is released with the fragment and not with its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        audioAdapter?.releasePlayer()
    }
}
