/*
 * Takes an image handed over by the launching intent, writes it into the shared pictures
 * collection through MediaStore, then previews the stored copy beside a row of share targets.
 * initView inflates the layout before handleInputIntent runs, because a successful save ends in
 * setupShareUI, which fills views on the binding. isProcess is shared by the share path:
 * shareImageToApp sets it, and the chooser result callback or a failed launch clears it. The
 * companion's static functions finish the screen, open home after an interstitial, or reopen the
 * picker.
 */
package com.bramerel.edit.ui.save

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.bramerel.edit.R
import com.bramerel.edit.base.BaseActivity
import com.bramerel.edit.databinding.LayoutActivitySaveImageBinding
import com.bramerel.edit.model.PhotoShareApp
import com.bramerel.edit.ui.home.view.PhotoHomeActivity
import com.bramerel.edit.ui.picker.view.PhotoImagePickerActivity
import com.bramerel.edit.utils.AdsLocal
import com.bramerel.edit.utils.Utils
import app.consent.init.PhotoSaveClickListener
import com.bramerel.edit.utils.showToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PhotoSaveImageActivity : BaseActivity() {

    private lateinit var binding: LayoutActivitySaveImageBinding
    private var savedUri: Uri? = null
    /**
     * True while a share chooser is open; shareImageToApp returns early while it is set, so
     * repeated taps launch only one chooser.
     */
    private var isProcess = false

    // Re-enables sharing once the chooser returns
    private val shareLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        isProcess = false
    }

    override fun initView() {
        super.initView()
        // The binding must exist before handleInputIntent, since a successful save binds the image
        // view and the share list.
        binding = LayoutActivitySaveImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleInputIntent()
        AdsLocal.loadAndShowNative(this, "N_Saved", binding.frAds)
        AdsLocal.loadInterstitial(this, "I_Saved_Home")
    }

    private fun handleInputIntent() {
        // Sources are tried in order: a file path in BITMAP_PATH wins over the BITMAP extra, and
        // either wins over IMAGE_URI. If the path is set but fails to decode, the BITMAP extra is
        // skipped and the URI branch is tried.
        val bitmap: Bitmap? = getIntent().getParcelableExtra("BITMAP")
        val uri: Uri? = getIntent().getParcelableExtra("IMAGE_URI")
        val bitmapPath = getIntent().getStringExtra("BITMAP_PATH")
        val bitmapFinal = if (bitmapPath != null) BitmapFactory.decodeFile(bitmapPath) else bitmap
        when {
            bitmapFinal != null -> {
                saveAndShowImage(bitmapFinal)
            }

            // A failed decode and a missing source both end with a toast and finish, so the screen
            // is never left without a saved image.
            uri != null -> {
                val bmp = uriToBitmap(uri)
                if (bmp != null) {
                    saveAndShowImage(bmp)
                } else {
                    Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }

            else -> {
                Toast.makeText(this, "No image data", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    private fun saveAndShowImage(bitmap: Bitmap) {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            .format(Date())
        // Alpha decides the format: a bitmap with alpha is stored as PNG to keep transparency, an
        // opaque one as JPEG at quality 100, and the mime type and extension follow the same
        // choice.
        val hasAlpha = bitmap.hasAlpha()
        val format = if (hasAlpha) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        val mimeType = if (hasAlpha) "image/png" else "image/jpeg"
        val extension = if (hasAlpha) "png" else "jpg"
        // For example, an opaque bitmap becomes IMG_<yyyyMMdd_HHmmss>.jpg in Pictures/<app name>.
        val fileName = "IMG_$timeStamp.$extension"
        val relativePath = Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name)

        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            // DATE_ADDED is in seconds, hence the division by 1000, while DATE_TAKEN is in
            // milliseconds.
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            // From API 29 the row stays pending and hidden from other apps until the bytes are
            // written and the flag is cleared below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.IS_PENDING, 1)
                put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
            }
        }

        // From API 29 the primary external volume is named explicitly, matching the RELATIVE_PATH
        // set above; earlier versions use the legacy external content URI without a relative path.
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        // insert returns null when the row cannot be created, which leads to the failure toast and
        // finish below.
        val uri = contentResolver.insert(collection, values)

        if (uri != null) {
            val out = contentResolver.openOutputStream(uri)
            // use closes the stream even if compress throws.
            out?.use { bitmap.compress(format, 100, it) }
            // Clearing values makes the update below change only IS_PENDING instead of rewriting
            // the name, type and dates.
            values.clear()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                contentResolver.update(uri, values, null, null)
            }

            showToast("Saved to $relativePath")
            savedUri = uri

            setupShareUI(uri)
        } else {
            Toast.makeText(this, "Failed to save image", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun setupShareUI(uri: Uri) {
        // The preview is loaded from the stored row, not from the in-memory bitmap.
        binding.imageView.setImageURI(uri)
        // The last entry has no package, so sharing through it leaves the intent unrestricted and
        // the chooser lists every matching app.
        val apps = listOf(
            PhotoShareApp("Facebook", "com.facebook.katana", R.drawable.ic_facebook),
            PhotoShareApp("Instagram", "com.instagram.android", R.drawable.ic_instagram),
            PhotoShareApp("WhatsApp", "com.whatsapp", R.drawable.ic_whatsapp),
            PhotoShareApp("Messenger", "com.facebook.orca", R.drawable.ic_messenger),
            PhotoShareApp("Other", null, R.drawable.ic_other_app)
        )
        // Each tap forwards the tapped item's package name together with the saved URI.
        val adapter = PhotoShareAppAdapter { app -> shareImageToApp(uri, app.packageName) }

        val layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.SPACE_EVENLY
            // NOWRAP keeps all five targets on a single row, spaced evenly.
            flexWrap = FlexWrap.NOWRAP
        }

        binding.shareRecyclerView.layoutManager = layoutManager
        binding.shareRecyclerView.adapter = adapter
        adapter.submitList(apps)
    }

    private fun shareImageToApp(uri: Uri, packageName: String?) {
        if (isProcess) return
        isProcess = true
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            // With a package the chooser is limited to that app; the read flag lets the receiver
            // open the content URI.
            packageName?.let { setPackage(it) }
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // If launching throws, isProcess is reset so later taps still work, and a toast is shown
        // instead.
        try {
            val chooserIntent = Intent.createChooser(intent, "Share Image")
            shareLauncher.launch(chooserIntent)
        } catch (e: Exception) {
            isProcess = false
            Toast.makeText(this, "Cannot share to this app", Toast.LENGTH_SHORT).show()
        }
    }

    private fun uriToBitmap(uri: Uri): Bitmap? {
        return try {
            // ImageDecoder is available from API 28; earlier versions use the deprecated
            // MediaStore helper. Any exception yields null, which handleInputIntent treats as a
            // load failure.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source = ImageDecoder.createSource(contentResolver, uri)
                ImageDecoder.decodeBitmap(source)
            } else {
                @Suppress("DEPRECATION")
                MediaStore.Images.Media.getBitmap(contentResolver, uri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun addEvent() {
        super.addEvent()
        binding.btnBack.setOnClickListener(PhotoSaveClickListener(this, 0))

        binding.btnHome.setOnClickListener(PhotoSaveClickListener(this, 1))

        // The make-another label is painted with a two-colour gradient from the given ARGB values.
        Utils.applyGradientText(
            binding.makeAnother,
            intArrayOf(0xFF24FE41.toInt(), 0xFF47DFFD.toInt())
        )

        binding.makeAnother.setOnClickListener(PhotoSaveClickListener(this, 2))
    }

    companion object {
        @JvmStatic
        fun onBackClicked(activity: PhotoSaveImageActivity, view: View) = activity.finish()

        @JvmStatic
        fun onHomeClicked(activity: PhotoSaveImageActivity, view: View) = with(activity) {
            // Navigation runs inside the interstitial's callback, so home opens only when AdsLocal
            // invokes it; CLEAR_TOP with NEW_TASK clears activities above an existing home
            // instance.
            AdsLocal.showInterstitial(this, "I_Saved_Home") {
                val intent = Intent(this, PhotoHomeActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
            }
        }

        @JvmStatic
        fun onMakeAnotherClicked(activity: PhotoSaveImageActivity, view: View) = with(activity) {
            // CLEAR_TOP with SINGLE_TOP reuses a picker already in the back stack, delivering the
            // intent to it and closing this screen and anything else above it.
            val intent = Intent(this, PhotoImagePickerActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            startActivity(intent)
        }
    }
}
