/*
 * Handles the result of video generation. It stores the output path in the shared ref, then works
 * on the IO dispatcher. If the generated file exists, it is copied into the output folder and a
 * SavedVideo row with the copied path is inserted. It then switches to Main to show the
 * export-done dialog and finish the activity. A missing file only shows an error toast. Progress
 * and failure callbacks do nothing.
 */
package com.bramerel.edit.ui.video.view

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.bramerel.edit.R
import com.bramerel.edit.data.RoomDatabase
import com.bramerel.edit.data.entity.SavedVideo
import com.bramerel.edit.ui.video.customview.interfaces.ListenerGenerateVideo
import com.bramerel.edit.utils.Constants
import com.bramerel.edit.utils.copyFile
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SaveVideoListener(
    private val pathVideo: Ref.ObjectRef<String>,
    private val activity: SlideShowActivity
) : ListenerGenerateVideo {

    override fun onSuccess(path: String) {
        // The caller holding the same ObjectRef reads the path from it after this callback.
        pathVideo.element = path
        // Insert video vào database + chuyển sang màn hình export (IO thread)
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val file = File(path)
            if (file.exists()) {
                // The copy keeps the generated file's name, so "clip.mp4" becomes FOLDER_OUTPUT +
                // "/clip.mp4".
                val outputFile = File(Constants.Path.FOLDER_OUTPUT + "/" + file.name)
                copyFile(file, outputFile)

                // The database row records the copied file's path, not the generated one.
                val mediaDB = SavedVideo(path = outputFile.absolutePath)
                RoomDatabase.getDatabase().savedVideoDao().insert(mediaDB)

                withContext(Dispatchers.Main) {
                    try {
                        // If delay or the dialog throws, the exception is printed and swallowed,
                        // and finish() is then not reached.
                        delay(200)
                        activity.showDialogExportDone(outputFile.absolutePath, activity.arrImages)
                        activity.finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // Toasts must be shown from the main thread, hence the switch back from IO.
                withContext(Dispatchers.Main) {
                    Toast.makeText(activity, R.string.something_wrong, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onProgress(progress: Int) {
    }

    override fun onFail() {
    }
}
