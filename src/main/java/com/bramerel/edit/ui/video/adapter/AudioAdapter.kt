/*
 * Lists bundled audio assets, lets the user preview each one with a single shared MediaPlayer, and
 * choose one of them. Two separate states are tracked. checkedPosition is the row whose preview
 * was last started. chooseIndex and chosenAudioObject are the chosen row. The companion functions
 * onPlayClick and onSelectClick change these states, redraw the affected rows and report to the
 * Callback, and bind attaches click listeners carrying the adapter, position and item. The player
 * is created with the adapter and keeps its resources until releasePlayer is called.
 */
package com.bramerel.edit.ui.video.adapter

import android.view.View
import adapter.click.ViewHolderClickListener
import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bramerel.edit.R
import com.bramerel.edit.databinding.LayoutItemMusicBinding
import com.bramerel.edit.model.AudioObject

import java.util.Locale

class AudioAdapter(
    private val context: Context, var list: List<AudioObject>, val callback: Callback
) : RecyclerView.Adapter<AudioAdapter.RecyclerViewHolder>() {
    /**
     * Shared by every row, so starting one preview replaces any other.
     */
    private val mediaPlayer: MediaPlayer = MediaPlayer()

    /**
     * -1 means no row has an active preview.
     */
    private var checkedPosition = -1

    /**
     * -1 and an empty AudioObject mean nothing is chosen.
     */
    var chooseIndex = -1
    var chosenAudioObject = AudioObject()

    /**
     * Opens the asset by path, using an empty path when it is null. The player is reset and given
     * the offset and length, because assets are stored inside the package file. The descriptor can
     * be closed once setDataSource has run. Any failure is printed and swallowed, so the player
     * stays idle and bind shows the play icon.
     */
    private fun playAudio(audioObject: AudioObject, context: Context) {
        val assetManager = context.assets
        try {
            assetManager.openFd(audioObject.audioPath ?: "").also { assetFileDescriptor ->
                mediaPlayer.reset()
                mediaPlayer.setDataSource(
                    assetFileDescriptor.fileDescriptor,
                    assetFileDescriptor.startOffset,
                    assetFileDescriptor.length
                )
                assetFileDescriptor.close()
                mediaPlayer.prepare()
                mediaPlayer.start()
                // When playback ends, the player is reset and the check is cleared, so the row
                // returns to the play icon.
                mediaPlayer.setOnCompletionListener {
                    mediaPlayer.reset()
                    setCheckItem(-1)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun pausePlayer() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
        }
    }

    /**
     * Uses integer division: 125000 ms gives 125 s, which gives "02:05". Minutes are not wrapped
     * into hours, so 3700000 ms gives "61:40".
     */
    fun formatTime(milliseconds: Long): String {
        val seconds = milliseconds / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format(Locale.US, "%02d:%02d", minutes, remainingSeconds)
    }

    /**
     * Acts only while playing: it pauses, redraws the previously checked row and clears the check.
     */
    fun pauseMedia() {
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
                // Reset checked position and notify adapter
                if (checkedPosition != -1) {
                    notifyItemChanged(checkedPosition)
                }
                checkedPosition = -1
                notifyItemChanged(checkedPosition)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun releasePlayer() {
        mediaPlayer.release()
    }

    /**
     * Redraws the old and the new chosen rows, and -1 clears the choice.
     */
    fun setSelectItem(position: Int) {
        if (chooseIndex != -1) {
            notifyItemChanged(chooseIndex)
        }
        chooseIndex = position
        notifyItemChanged(chooseIndex)
    }

    private fun setCheckItem(position: Int) {
        if (checkedPosition != -1) {
            notifyItemChanged(checkedPosition)
        }
        checkedPosition = position
        notifyItemChanged(checkedPosition)
    }

    override fun getItemCount() = list.size

    /**
     * A failed bind is printed and the row keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        try {
            holder.bind(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutItemMusicBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    interface Callback {
        fun onItemSelect(audioObject: AudioObject, position: Int)
        fun onItemUnSelect(audioObject: AudioObject, position: Int)
        fun onItemPlay(audioObject: AudioObject, position: Int)
        fun onItemPause(audioObject: AudioObject, position: Int)
    }


    inner class RecyclerViewHolder(private val binding: LayoutItemMusicBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val selectObj = list[position]
            binding.run {
                tvMusicName.text = selectObj.audioName
                tvMusicStyle.text =
                    context.getString(
                        R.string.text_audio_info,
                        selectObj.style,
                        formatTime(selectObj.duration)
                    )

                // Matches by audioPath rather than position, so the mark follows the item, not the
                // row index.
                if (chosenAudioObject.audioPath == selectObj.audioPath) {
                    ivSelected.setImageResource(R.drawable.ic_radio_button_selected)
                } else {
                    ivSelected.setImageResource(R.drawable.ic_unselected_stroke_1)
                }

                ibPlay.setOnClickListener(AdapterClickListener(position, this@AudioAdapter, selectObj, this))

                // Only the checked row can show pause, and only while the player is actually
                // playing.
                if (position == checkedPosition) {
                    if (mediaPlayer.isPlaying) {
                        ibPlay.setImageResource(R.drawable.ic_pause_solid)
                    } else {
                        ibPlay.setImageResource(R.drawable.ic_play_solid_1)
                    }
                } else {
                    ibPlay.setImageResource(R.drawable.ic_play_solid_1)
                }
            }

            itemView.setOnClickListener(ViewHolderClickListener(this@AudioAdapter, position, selectObj, 3))
        }
    }

    companion object {
        @JvmStatic
        fun onPlayClick(position: Int, adapter: AudioAdapter, selectObj: AudioObject, binding: LayoutItemMusicBinding, v: View) = with(adapter) {
            binding.run {
                if (position != checkedPosition) {
                    setCheckItem(position)
                    playAudio(selectObj, context)
                    callback.onItemPlay(selectObj, position)
                } else {
                    if (mediaPlayer.isPlaying) {
                        mediaPlayer.pause()
                        ibPlay.setImageResource(R.drawable.ic_play_solid_1)
                        callback.onItemPause(selectObj, position)
                    } else {
                        mediaPlayer.start()
                        ibPlay.setImageResource(R.drawable.ic_pause_solid)
                        callback.onItemPlay(selectObj, position)
                    }
                }
            }
        }

        @JvmStatic
        fun onSelectClick(adapter: AudioAdapter, position: Int, selectObj: AudioObject, v: View) = with(adapter) {
            if (chooseIndex != position) {
                chosenAudioObject = selectObj
                setSelectItem(position)
                callback.onItemSelect(chosenAudioObject, position)
            } else {
                chosenAudioObject = AudioObject()
                setSelectItem(-1)
                callback.onItemUnSelect(chosenAudioObject, position)
            }
        }
    }
}
