/*
 * Lets the user pick images for a video: it loads the device gallery with LoadImageGalleryTask,
 * puts two bundled sample images at the head of the list, and posts images, albums and the album
 * map to ChooseImagesViewModel for the hosted navigation fragments. ViewModel LiveData comes back
 * through the companion helpers to update the count of images the caller already holds, the
 * selected strip and finish requests. The apply button enforces 2 to 15 images in total, counting
 * that held count. onCreate relies on the lateinit binding already being inflated when
 * super.onCreate returns.
 */
package com.bramerel.edit.ui.video.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.bramerel.edit.R
import com.bramerel.edit.base.BaseActivity
import com.bramerel.edit.databinding.ActivityChooseImageBinding
import com.bramerel.edit.model.AlbumObject
import com.bramerel.edit.ui.home.view.PhotoHomeActivity
import com.bramerel.edit.ui.video.adapter.ImageSelectedAdapter
import com.bramerel.edit.ui.video.viewmodel.ChooseImagesViewModel
import com.bramerel.edit.utils.AdsLocal
import com.bramerel.edit.utils.BitmapUtils
import com.bramerel.edit.utils.LoadImageGalleryTask
import com.bramerel.edit.utils.ext.gone
import com.bramerel.edit.utils.ext.visible
import com.bramerel.edit.utils.logFirebaseEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChooseImageActivity : BaseActivity() {

    private lateinit var binding: ActivityChooseImageBinding
    private lateinit var navController: NavController
    private lateinit var navHostFragment: NavHostFragment
    /**
     * Number of images the caller already holds, read from INT_LIST_IMAGE_SIZE; it counts toward
     * the limits, and 0 selects the fresh flow to ReviewActivity.
     */
    private var size = 0
    /**
     * Local mirror of the ViewModel's selection; updateSelectedList replaces its contents
     * wholesale rather than merging.
     */
    private val listSelected = arrayListOf<AlbumObject>()
    private val viewModel: ChooseImagesViewModel by viewModels()
    private var listSelectedAdapter: ImageSelectedAdapter? = null
    /**
     * Caller tag; only "EXPORT" changes how a finish request is handled.
     */
    private var from = ""

    companion object {
        @JvmStatic
        fun updateSize(activity: ChooseImageActivity, it: Int): Any {
            activity.size = it
            return Unit
        }

        @JvmStatic
        fun updateSelectedList(activity: ChooseImageActivity, it: List<AlbumObject>?): Any {
            with(activity) {
            // A null list is ignored and keeps the previous selection; a non-null list replaces it
            // and refreshes the strip.
            it?.let { list ->
                listSelected.clear()
                listSelected.addAll(list)
                initSelected()
            }
            }
            return Unit
        }

        @JvmStatic
        fun handleFinishRequest(activity: ChooseImageActivity, it: Boolean): Any {
            with(activity) {
            if (it) {
                // From export, PhotoHomeActivity is started with NEW_TASK and CLEAR_TASK so the
                // whole back stack is dropped; a false value does nothing.
                if (from == "EXPORT") {
                    val intent = Intent(this, PhotoHomeActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                } else {
                    this.finish()
                }
            }
            }
            return Unit
        }

        fun start(fromActivity: Activity) {
            fromActivity.startActivity(
                Intent(fromActivity, ChooseImageActivity::class.java)
            )
        }

        /**
         * These three extras are read back in the apply handler and forwarded to ReviewActivity.
         */
        fun start(fromActivity: Activity, categoryName: String, videoTemplateID: Int, videoURL: String) {
            val intent = Intent(fromActivity, ChooseImageActivity::class.java)
            intent.putExtra("CATEGORY_NAME", categoryName)
            intent.putExtra("VIDEO_TEMPLATE_ID", videoTemplateID)
            intent.putExtra("VIDEO_TEMPLATE_URL", videoURL)
            fromActivity.startActivity(intent)
        }
    }

    /**
     * The adapter gets paths only; it is still null before initView, so an earlier call only
     * toggles the apply layout.
     */
    private fun initSelected() {
        if (listSelected.isEmpty()) {
            binding.layoutApply.gone()
        } else {
            binding.layoutApply.visible()
        }
        listSelectedAdapter?.setList(listSelected.map { it.path })

    }

    @SuppressLint("StringFormatInvalid")
    private var onClickListener = View.OnClickListener {
        if (it.id == R.id.ib_apply) {
            // The total is selected plus already held, e.g. size 3 with 10 selected gives 13 and
            // passes, while 13 selected gives 16 and is rejected with 15 - 3 = 12 as the remaining
            // allowance.
            if (listSelected.size + size == 0) {
                Toast.makeText(this, R.string.please_select_an_image, Toast.LENGTH_SHORT).show()
            } else if (listSelected.size + size < 2) {
                Toast.makeText(this, R.string.please_select_at_least_2_images, Toast.LENGTH_SHORT).show()
            } else {
                if (listSelected.size + size > 15) {
                    Toast.makeText(
                        this,
                        getString(R.string.only_select_up_to_15_photo, 15 - size),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    try {
                        // With nothing held, ReviewActivity opens with category "All" and template
                        // id -1 when the extras are absent, and this activity stays open;
                        // otherwise only the newly chosen paths return with RESULT_OK.
                        if (size == 0) {
                            val intent = android.content.Intent(this, ReviewActivity::class.java)
                            intent.putExtra("CATEGORY_NAME",  getIntent().getStringExtra("CATEGORY_NAME")?: "All")
                            intent.putExtra("VIDEO_TEMPLATE_ID", getIntent().getIntExtra("VIDEO_TEMPLATE_ID", -1))
                            intent.putExtra("VIDEO_TEMPLATE_URL", getIntent().getStringExtra("VIDEO_TEMPLATE_URL"))
                            intent.putStringArrayListExtra("STRING_PATH_IMAGES", ArrayList<String>().apply { listSelected.forEach { add(it.path) } })
                            startActivity(intent)
                        } else {
                            val intent = android.content.Intent()
                            intent.putStringArrayListExtra("STRING_PATH_IMAGES", ArrayList<String>().apply { listSelected.forEach { add(it.path) } })
                            setResult(RESULT_OK, intent)
                            finish()
                        }

                    } catch (e: Exception) {
                        Log.e("alex", "ib_apply: ${e}")
                    }
                }
            }
        }
    }

    override fun addObserve() {
        // All three streams use this activity as lifecycle owner, so their updates stop once it is
        // destroyed.
        viewModel.uiListImagesSizeLiveData.observe(this, ChooseImageActivityFunction(this, 0)::invoke)
        viewModel.uiListSelectedLiveData.observe(this, ChooseImageActivityFunction(this, 1)::invoke)
        viewModel.isBack.observe(this, ChooseImageActivityFunction(this, 2)::invoke)
    }

    override fun initBinding() {
        binding = ActivityChooseImageBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Gallery results arrive later through loadImageListener, not as a return value.
        lifecycleScope.launch(Dispatchers.Main) {
            LoadImageGalleryTask(this@ChooseImageActivity, loadImageListener).execute()
        }
        navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        navController = navHostFragment.findNavController()
        // The graph is built in code and set here, before the fragments can read gallery data.
        navController.graph = UploadImageNavigation.create(navController)
        binding.ibApply.setOnClickListener(onClickListener)
        listSelectedAdapter = ImageSelectedAdapter(true, arrayListOf(), object : ImageSelectedAdapter.Callback {
            override fun onRemoveClicked(item: String, pos: Int) {
                // pos indexes listSelected directly, which works because the adapter was given the
                // same list in the same order; the copy pushed to the ViewModel flows back through
                // updateSelectedList to redraw the strip.
                listSelected.removeAt(pos)
                viewModel.setListSelected(listSelected.toList())
            }
        })
        binding.rvListSelected.adapter = listSelectedAdapter
        initSelected()
    }

    private var hashMap: HashMap<String, java.util.ArrayList<AlbumObject>>? = null


    private val albums: ArrayList<AlbumObject> = arrayListOf()

    /**
     * onLoadingAlbum keeps only the first non-empty batch, since later calls find albums already
     * filled.
     */
    private val loadImageListener = object : LoadImageListener {
        override fun onLoadingAlbum(album: java.util.ArrayList<AlbumObject>) {
            if (albums.isEmpty()) {
                albums.addAll(album)
            }
        }

        override fun onSuccess(map: HashMap<String, ArrayList<AlbumObject>>) {
            hashMap = map
            val listImages = arrayListOf<AlbumObject>()
            // When no albums arrived, the gallery images are skipped and only the samples are
            // posted.
            if (albums.isNotEmpty()) {
                map.entries.forEach {
                    listImages.addAll(it.value)
                }

                val listAlbums = ArrayList<String>()
                albums.forEach {
                    listAlbums.add(it.nameAlbum)
                }
                // "All media" goes at index 0, and albums with blank names are shown under the
                // storage label.
                listAlbums.add(0, getString(R.string.all_media))
                for(i in listAlbums.indices){
                    if(listAlbums[i].isBlank()){
                        listAlbums[i] = getString(R.string.storage)
                    }
                }
            }

            // Bundled sample images are placed at the head of the image list
            val file  = BitmapUtils.saveDrawableToInternalStorage(this@ChooseImageActivity,R.drawable.img_photo_sample_1,"sample1")
            val file1  = BitmapUtils.saveDrawableToInternalStorage(this@ChooseImageActivity,R.drawable.img_photo_sample_2,"sample2")
            // The samples end up first and second at the head, ahead of every gallery image.
            if (file != null) {
                listImages.add(0,AlbumObject(file.name,file.name,file.absolutePath,false,0,null,null,true))
            }
            if (file1 != null) {
                listImages.add(1,AlbumObject(file1.name,file1.name,file1.absolutePath,false,0,null,null,true))
            }
            // postValue is used so the listener can run off the main thread; copies are posted so
            // later changes to these locals do not reach observers.
            viewModel.listImageLiveData.postValue(listImages.toList())
            viewModel.listAlbumLiveData.postValue(albums.toList())
            viewModel.hashMapGalleryLiveData.postValue(hashMap?.toMutableMap())

        }

        override fun onFail() {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // With no extras, or no INT_LIST_IMAGE_SIZE key, the count falls back to 0.
        size = intent?.extras?.getInt("INT_LIST_IMAGE_SIZE") ?: 0
        viewModel.setListImageSize(size)
        from = intent?.getStringExtra("from")?: ""
        logFirebaseEvent("upload_image_view")
        AdsLocal.loadAndShowNative(this, "N_Collap_Upload_Video", binding.frAds)
    }

    override fun onResume() {
        super.onResume()
    }
}
