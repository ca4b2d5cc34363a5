/*
 * Loads the chosen photos off the main thread behind a progress dialog, then builds a GLView from
 * the bitmaps, their blurred copies and the slide list, under a StickerView overlay, and only then
 * creates the tool pages. Tools call back through the listener interfaces, and each callback edits
 * the renderer through glView; theme and duration changes recount the frames and send playback
 * back to frame 0. Time is counted in frames at FPS, so seek bar progress, the clock text and
 * slide positions all convert through framesOf. Stickers stay on the overlay until play or export
 * moves them into the renderer, and export pauses the GL view and hands the renderer's slides to
 * GenerateVideoTask.
 */
package com.bramerel.edit.ui.video.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import com.bramerel.edit.R
import com.bramerel.edit.databinding.ActivitySlideShowBinding
import com.bramerel.edit.model.AudioObject
import com.bramerel.edit.model.EDITCLIP
import com.bramerel.edit.model.ImageSlideObj
import com.bramerel.edit.model.StickerObj
import com.bramerel.edit.model.THEME
import com.bramerel.edit.ui.customview.stickerview.DrawableSticker
import com.bramerel.edit.ui.customview.stickerview.StickerView
import com.bramerel.edit.ui.video.adapter.CategoryViewPagerAdapter
import com.bramerel.edit.ui.video.adapter.ImageSlideAdapter
import com.bramerel.edit.ui.video.customview.gl.view.GLView
import com.bramerel.edit.ui.video.customview.interfaces.LoadBitmapListener
import com.bramerel.edit.ui.video.customview.interfaces.SlideShowListener
import com.bramerel.edit.ui.video.customview.interfaces.StickerFragmentListener
import com.bramerel.edit.ui.video.view.dialog.ExportDialog
import com.bramerel.edit.ui.video.view.dialog.ProgressDialog
import com.bramerel.edit.ui.video.view.toolfragment.EditClipFragment
import com.bramerel.edit.ui.video.view.toolfragment.FilterFragment
import com.bramerel.edit.ui.video.view.toolfragment.MusicFragment
import com.bramerel.edit.ui.video.view.toolfragment.StickerFragment
import com.bramerel.edit.ui.video.view.toolfragment.TemplateVideoFragment
import com.bramerel.edit.ui.video.view.toolfragment.ThemeFragment
import com.bramerel.edit.ui.video.view.toolfragment.TransitionFragment
import com.bramerel.edit.ui.video.viewmodel.TemplateViewModel
import com.bramerel.edit.utils.AppPreferences
import com.bramerel.edit.utils.AssetReader
import com.bramerel.edit.utils.Constants
import com.bramerel.edit.utils.GenerateVideoTask
import com.bramerel.edit.utils.LoadBitmapTask
import com.bramerel.edit.utils.ThemeCreator
import com.bramerel.edit.utils.logFirebaseEvent
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * The slideshow editor. It loads the chosen photos (STRING_PATH_IMAGES) at the stored ratio, plays
 * them in a GLView at 28 fps and hosts the tools (theme, transition, filter, duration, music,
 * sticker, template video) in a pager. Every tool writes the slide list or renderer state that the
 * GLView draws and the export renders.
 */
@AndroidEntryPoint
class SlideShowActivity : Hilt_SlideShowActivity(),
    ThemeFragment.ThemeFragmentListener,
    TransitionFragment.TransitionFragmentListener,
    FilterFragment.FilterFragmentListener,
    EditClipFragment.EditClipFragmentListener,
    MusicFragment.MusicFragmentListener,
    StickerFragmentListener {

    lateinit var binding: ActivitySlideShowBinding
    /**
     * Null until onImagesLoaded builds it; every use goes through ?. or an early return, so tool
     * callbacks that arrive before loading do nothing.
     */
    var glView: GLView? = null
    var isDraggingSeekBar = false
    /**
     * Zeroed whenever durations or slides change; commitStickers falls back to it for the sticker
     * end frame when there is no slideShowListener.
     */
    var totalFrames = 0
    /**
     * Set by exportVideo when rendering starts.
     */
    var isExport = false
    lateinit var dialogProgress: ProgressDialog
    var urlVideo: String = ""
    lateinit var musicFragment: MusicFragment
    var editClipFragment: EditClipFragment? = null
    /**
     * The photo paths from the intent, an empty list when the extra is absent; they are handed to
     * LoadBitmapTask.
     */
    var paths: ArrayList<String>? = null
    /**
     * The slide list before the GLView exists; once it does, slides() reads the renderer's list
     * instead, and of the tools only onClickTheme still assigns this field.
     */
    var arrImages: ArrayList<ImageSlideObj> = ArrayList()
    var arrBitmap: ArrayList<Bitmap>? = null
    /**
     * The theme type last applied, given to ThemeFragment when the pages are built; THEME.NONE at
     * start.
     */
    var themeCurrent: Int = THEME.NONE
    var stickerView: StickerView? = null

    private var categoryName = "All"
    /**
     * -1 when the intent carries no template id; passed on to TemplateVideoFragment.
     */
    private var templateVideoId = -1
    /**
     * Set together with the GLView in onImagesLoaded; seeking, frame counting and sticker end
     * frames go through it.
     */
    private var slideShowListener: SlideShowListener? = null
    private var filterFragment: FilterFragment? = null
    private var transitionFragment: TransitionFragment? = null
    private var generateVideoTask: GenerateVideoTask? = null
    private val templateViewModel: TemplateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tool pages keep their data only in fields that newInstance sets, and setupViewpager
        // builds them anew from the intent, so neither they nor the pager's state are restored.
        super.onCreate(null)
        binding = ActivitySlideShowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Missing extras fall back to the "All" category, template id -1 and an empty URL.
        categoryName = intent.getStringExtra(Constants.Extras.CATEGORY_NAME) ?: "All"
        templateVideoId = intent.getIntExtra(Constants.Extras.VIDEO_TEMPLATE_ID, -1)
        urlVideo = intent.getStringExtra(Constants.Extras.VIDEO_TEMPLATE_URL) ?: ""
        paths = intent.getStringArrayListExtra(Constants.Extras.STRING_PATH_IMAGES) ?: ArrayList()
        templateViewModel.loadVideoTemplate(this)

        // The sticker overlay is added to frContainer here, before any photo loads, so stickerView
        // is set by the time the sticker page exists.
        stickerView = StickerView(this).also {
            binding.frContainer.addView(
                it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
        initEvents()

        dialogProgress = ProgressDialog(this)
        // Shown before the load starts; its text is replaced with the percentage as LoadBitmapTask
        // reports progress.
        dialogProgress.show()
        LoadBitmapTask(this, object : LoadBitmapListener {
            override fun onProgress(progress: Int) {
                // For example, progress 40 shows the loading text followed by " 40%".
                dialogProgress.setContent(getString(R.string.loading_image) + " " + progress + "%")
            }

            override fun onSuccess(
                arrImageSlide: ArrayList<ImageSlideObj>,
                arr: ArrayList<Bitmap>,
                blurs: ArrayList<Bitmap>
            ) {
                // A successful load goes on to onImagesLoaded with the slides, the bitmaps and
                // their blurred versions.
                onImagesLoaded(arrImageSlide, arr, blurs)
            }

            // A failed load dismisses the dialog, shows a toast and closes the editor, so no
            // editor is left without slides.
            override fun onFail() {
                dialogProgress.dismiss()
                Toast.makeText(this@SlideShowActivity, R.string.something_wrong, Toast.LENGTH_SHORT).show()
                finish()
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, paths)
    }

    private fun onImagesLoaded(
        arrImageSlide: ArrayList<ImageSlideObj>,
        arr: ArrayList<Bitmap>,
        blurs: ArrayList<Bitmap>
    ) {
        // An empty result is handled like a failure: the editor closes instead of building a
        // GLView with no slides.
        if (arrImageSlide.isEmpty()) {
            dialogProgress.dismiss()
            Toast.makeText(this, R.string.something_wrong, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        arrImages = arrImageSlide
        arrBitmap = arr
        // One listener instance is kept in slideShowListener and also given to the GLView, so
        // seeks and frame counts from here and from the view reach the same object.
        val listener = SlideShowListenerImpl(this)
        slideShowListener = listener
        glView = GLView(this, arr, blurs, arrImageSlide, listener, RenderListenerImpl(this))
        binding.frSlideshow.addView(
            glView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // totalFrames is zeroed before the listener's getTotalFrames runs, the same order
        // refreshTotalFrames uses.
        totalFrames = 0
        listener.getTotalFrames()
        // Shows 00:00 and the full length, which calculateTotalDuration reads from the slides the
        // renderer now holds.
        updateTimeDisplay(0)
        // The pages are built only now, because ThemeFragment and the others take arrImages and
        // arrBitmap, which were only just filled.
        setupViewpager()
        // Sizes the preview and the sticker overlay to the chosen ratio once the area is laid out.
        val ratio = Ref.FloatRef().apply { element = AppPreferences.ratio }
        val maxHeight = Ref.IntRef()
        // post runs after the layout pass, when layoutMid has a real height; read earlier it could
        // be 0, and fitToRatio would then change nothing.
        binding.layoutMid.post {
            maxHeight.element = binding.layoutMid.height
            SlideShowRunnable(ratio, this, maxHeight, 0).run()
            SlideShowRunnable(ratio, this, maxHeight, 1).run()
        }
    }

    private fun initEvents() {
        // Back logs an event and closes the editor without saving.
        binding.ibBack.setOnClickListener {
            logFirebaseEvent("Edit_Click_Back")
            finish()
        }
        binding.imgPlay.setOnClickListener { togglePlay() }
        binding.btSave.setOnClickListener { showExportDialog() }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only user drags update the clock; progress set from code leaves the text as it is.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) updateTimeDisplay(progress)
            }

            // Grabbing the thumb pauses playback and marks the drag until release.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isDraggingSeekBar = true
                if (isVideoRunning()) pauseVideo()
            }

            // On release the listener seeks to the progress, which is a frame index; a null seek
            // bar seeks to frame 0.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isDraggingSeekBar = false
                slideShowListener?.seekTo(seekBar?.progress ?: 0)
            }
        })
    }

    private fun setupViewpager() {
        val hasPurchase = hasPurchase
        val themeFragment = ThemeFragment.newInstance(hasPurchase, arrBitmap ?: ArrayList(), arrImages, themeCurrent, this)
        transitionFragment = TransitionFragment.newInstance(arrImages, hasPurchase, this)
        filterFragment = FilterFragment.newInstance(arrImages, hasPurchase, this)
        // A tap on a thumbnail in the duration page jumps playback to that slide through
        // onClickImage.
        editClipFragment = EditClipFragment.newInstance(arrImages, this, object : ImageSlideAdapter.ImageClickListener {
            override fun onClick(pos: Int) {
                onClickImage(pos)
            }
        })
        musicFragment = MusicFragment.newInstance(this)
        val stickerFragment = StickerFragment.newInstance(this)
        val templateFragment = TemplateVideoFragment.newInstance(categoryName, templateVideoId, TemplateClickListener(this))
        // The page order must match titles below: the mediator labels page i with titles[i], so a
        // page added to one list needs an entry in the other.
        val fragments = listOf(
            themeFragment, transitionFragment!!, filterFragment!!, editClipFragment!!,
            musicFragment, stickerFragment, templateFragment
        )
        val titles = intArrayOf(
            R.string.slide_theme, R.string.slide_transition, R.string.slide_filter, R.string.slide_duration,
            R.string.slide_music, R.string.slide_sticker, R.string.template_video
        )
        val adapter = CategoryViewPagerAdapter(this)
        adapter.setList(fragments)
        // Swipes are off, so pages change only from the tabs.
        binding.vpFunction.isUserInputEnabled = false
        binding.vpFunction.isSaveEnabled = false
        // With the limit at the page count, all seven pages are created and kept alive, not just
        // the visible one.
        binding.vpFunction.offscreenPageLimit = fragments.size
        binding.vpFunction.adapter = adapter
        TabLayoutMediator(binding.tabs, binding.vpFunction) { tab, position ->
            tab.text = getString(titles[position])
        }.attach()
    }

    // region playback and time

    fun isVideoRunning(): Boolean = glView?.running == true

    private fun togglePlay() {
        val glView = glView ?: return
        if (glView.running) {
            pauseVideo()
        } else {
            // Stickers on the overlay are moved into the renderer before playing, so playback
            // shows them as part of the video.
            commitStickers()
            glView.playSlideShow()
            binding.imgPlay.setImageResource(R.drawable.ic_pause)
            // musicFragment is lateinit and set only in setupViewpager, hence the check before
            // touching it.
            if (::musicFragment.isInitialized) {
                // The music page's media is paused; its animation plays only when a track is set
                // on the GLView.
                musicFragment.pauseMedia()
                musicFragment.playOrPauseLottie(glView.audioObject != null)
            }
        }
    }

    private fun pauseVideo() {
        glView?.pauseSlideShow()
        binding.imgPlay.setImageResource(R.drawable.ic_play)
        // The music animation stops with the video.
        if (::musicFragment.isInitialized) musicFragment.playOrPauseLottie(false)
    }

    /**
     * Frames a slide plays, truncated: 2.5 s gives 70, and 0.1 s gives 2, since 2.8 is cut down.
     */
    private fun framesOf(slide: ImageSlideObj): Int = (slide.timeDuration * FPS).toInt()

    /**
     * Once the GLView exists, the tools edit the renderer's list, so that list is read first;
     * before that, arrImages is used.
     */
    private fun slides(): ArrayList<ImageSlideObj> = glView?.render?.imageSlides ?: arrImages

    /**
     * The slide shown at a seek-bar frame and the frame inside it: with slides of 2 s and 3 s,
     * progress 70 is slide 1, frame 14.
     */
    fun calculatePositionFromProgress(progress: Int): Pair<Int, Int> {
        val slides = slides()
        var start = 0
        // Walks the slides, adding up their frames until progress falls before the next slide's
        // start.
        slides.forEachIndexed { index, slide ->
            val frames = framesOf(slide)
            if (progress < start + frames) return Pair(index, progress - start)
            start += frames
        }
        // Past the last frame, the position clamps to the last frame of the last slide: with 2 s
        // and 3 s slides (56 + 84 frames), progress 200 gives slide 1, frame 83. An empty list
        // gives (0, 0).
        val last = (slides.size - 1).coerceAtLeast(0)
        return Pair(last, (slides.getOrNull(last)?.let { framesOf(it) - 1 } ?: 0).coerceAtLeast(0))
    }

    /**
     * The blend the playback loop reaches after frameInImage frames of the slide: it grows by
     * 1 / (fps × duration × 0.75) per frame, so it is 1 at three quarters of the slide.
     */
    fun calculateBlendValue(frameInImage: Int, imageIndex: Int): Float {
        val duration = slides().getOrNull(imageIndex)?.timeDuration ?: return 0f
        // A zero or negative duration returns 0 instead of dividing by zero.
        if (duration <= 0f) return 0f
        // Example: a 2 s slide at frame 21 gives 21 / 42 = 0.5.
        return frameInImage / (FPS * duration * 0.75f)
    }

    /**
     * Length of the video in ms, from the frames the slides play: 140 frames give 5000 ms.
     */
    fun calculateTotalDuration(): Long {
        val frames = slides().sumOf { framesOf(it) }
        // Integer division drops the remainder: 141 frames give 141000 / 28 = 5035 ms.
        return (frames * 1000L / FPS).toLong()
    }

    fun updateTimeDisplay(progress: Int) {
        // Progress is a frame count: 70 frames are 2500 ms and show 00:02.
        binding.tvTimeCount.text = formatTime((progress * 1000L / FPS).toLong())
        binding.tvDuration.text = formatTime(calculateTotalDuration())
    }

    private fun formatTime(millis: Long): String {
        val seconds = millis / 1000
        // Minutes are not wrapped into hours, so 3725 s shows 62:05; Locale.US keeps ASCII digits
        // whatever the device language.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    /**
     * Durations changed: the frame total is counted again and playback starts over.
     */
    private fun refreshTotalFrames() {
        totalFrames = 0
        slideShowListener?.getTotalFrames()
        // Playback is rewound, which is why the seek bar and the clock go back to 0 too.
        glView?.resetVideo()
        binding.seekBar.progress = 0
        updateTimeDisplay(0)
    }

    /**
     * First frame of a slide: after a 2 s first slide, index 1 starts at 56; index 0 always starts
     * at 0.
     */
    private fun startFrameOf(index: Int): Int = slides().take(index).sumOf { framesOf(it) }

    // endregion

    // region tools

    override fun onClickTheme(typeBefore: Int, typeCurrent: Int) {
        // Playback stops before the slides are replaced.
        if (isVideoRunning()) pauseVideo()
        logFirebaseEvent("Theme_Click_" + THEME.getNameByType(typeCurrent))
        // Each slide is copied with copyObject, so the theme creator builds its list from copies,
        // not from the slides the renderer holds.
        val arr = ArrayList(slides().map { it.copyObject() })
        // Any type not listed here falls through to the normal theme.
        val themed = when (typeCurrent) {
            THEME.SUMMER -> ThemeCreator.createSummerTheme(this, arr)
            THEME.LOVE -> ThemeCreator.createLoveTheme(this, arr)
            THEME.WEDDING -> ThemeCreator.createWeddingTheme(this, arr)
            THEME.SKY -> ThemeCreator.createSkyTheme(this, arr)
            THEME.BIRTHDAY -> ThemeCreator.createBirthdayTheme(this, arr)
            THEME.FRIEND -> ThemeCreator.createFriendTheme(this, arr)
            THEME.TRAVEL -> ThemeCreator.createTravelTheme(this, arr)
            THEME.VINTAGE -> ThemeCreator.createVintageTheme(this, arr)
            else -> ThemeCreator.createNormalTheme(arr)
        }
        // The themed list replaces both arrImages and the renderer's slides; frames are then
        // recounted from it.
        themeCurrent = typeCurrent
        arrImages = themed
        glView?.render?.imageSlides = themed
        glView?.changeTheme(themed, typeCurrent)
        refreshTotalFrames()
        // Only pages whose view exists are reloaded; a page whose view is not there skips the
        // call.
        filterFragment?.takeIf { it.view != null }?.reloadRecyclerView(themed)
        transitionFragment?.takeIf { it.view != null }?.reloadRecyclerView(themed)
    }

    override fun onShowIap() {}

    /**
     * Transition and filter choices pass the tool's indices straight to the GLView; only an event
     * is logged here.
     */
    override fun onClickTransition(index: Int, indexTransition: Int, thumb: String?, resFragment: Int) {
        logFirebaseEvent("Transition_Click_$indexTransition")
        glView?.changeTransition(index, indexTransition, thumb, resFragment)
    }

    override fun onChangeFilter(indexImage: Int, indexFilter: Int, thumb: String?, resFragment: Int) {
        logFirebaseEvent("Filter_Click_$indexFilter")
        glView?.changeFilter(indexImage, indexFilter, thumb, resFragment)
    }

    /**
     * Shows the chosen slide from its first frame.
     */
    override fun onClickImage(index: Int) {
        val glView = glView ?: return
        // Indices outside the current slides are ignored.
        if (index !in slides().indices) return
        // The renderer gets both the slide and its start frame; slide 1 after a 2 s slide starts
        // at frame 56.
        glView.indexImageRenderer(index, startFrameOf(index))
    }

    override fun onDestroyView() {}

    override fun onCLickEditClip(indexImage: Int, @EDITCLIP types: Int, color: Int?) {
        // A null color is sent as 0.
        glView?.editImage(indexImage, Pair(types, color ?: 0), true)
    }

    override fun onChangeColor(indexImage: Int, color: Int?) {
        glView?.changeColorBackgroundCurrent(indexImage, color)
    }

    override fun changeBtnApply(text: String) {}

    override fun onChangeDuration(indexImage: Int, duration: Float) {
        if (isVideoRunning()) pauseVideo()
        // When glView is null, the duration is written straight into arrImages instead of the
        // renderer.
        glView?.render?.updateDuration(Pair(indexImage, duration), true) ?: run {
            arrImages.getOrNull(indexImage)?.timeDuration = duration
        }
        // The duration page applies the change, then frames are recounted and playback returns to
        // 0.
        editClipFragment?.applyUpdateDuration()
        refreshTotalFrames()
    }

    override fun onChangeMusic(audioObject: AudioObject?) {
        glView?.changeMusic(this, audioObject)
    }

    override fun onAddSticker(stickerId: String, stickerPath: String) {
        // Stickers are placed only while paused; play and export are where the overlay's stickers
        // move into the renderer.
        if (isVideoRunning()) {
            Toast.makeText(this, R.string.cannot_add_sticker_when_play_video, Toast.LENGTH_SHORT).show()
            return
        }
        // The image is read from the app's assets at stickerPath, and the sticker is tagged with
        // stickerId so onDeletedSticker can find it.
        val bitmap = AssetReader.readBitmapFromAsset(this, stickerPath)
        val sticker = DrawableSticker(BitmapDrawable(resources, bitmap))
        sticker.id = stickerId
        stickerView?.addSticker(sticker)
    }

    override fun onDeletedSticker(stickerId: String) {
        // Only the first sticker carrying the id is removed from the overlay.
        stickerView?.let { view -> view.remove(view.stickers.firstOrNull { it.id == stickerId }) }
    }

    override fun onClickButton(view: AppCompatButton) {}

    /**
     * Hands the stickers placed on the overlay to the renderer, shown for the whole video, and
     * clears the overlay. Their corners are read in the overlay's pixels, which match the GL view's.
     */
    private fun commitStickers() {
        val view = stickerView ?: return
        if (view.stickers.isEmpty()) return
        // The end frame is the video's total frame count, taken from the listener when there is
        // one.
        val end = (slideShowListener?.getTotalFrames() ?: totalFrames).toLong()
        // Only DrawableSticker items are carried over; each becomes a StickerObj running from
        // frame 0 to that end.
        val list = ArrayList(view.stickers.filterIsInstance<DrawableSticker>().map { StickerObj(0, end, it, true) })
        glView?.addStickerList(list)
        view.removeAllStickers()
    }

    /**
     * Appends loaded photos as new slides (the renderer uploads their textures on its thread).
     */
    fun addNewImage(arrImageSlide: ArrayList<ImageSlideObj>, arr: ArrayList<Bitmap>) {
        // The combined list is built before the renderer's update runs, so the filter and
        // transition pages get the full list at once.
        val all = ArrayList(slides() + arrImageSlide)
        glView?.let { view ->
            view.queueEvent { view.render.addNewObject(arrImageSlide, arr) }
        } ?: arrImages.addAll(arrImageSlide)
        totalFrames = 0
        filterFragment?.takeIf { it.view != null }?.reloadRecyclerView(all)
        transitionFragment?.takeIf { it.view != null }?.reloadRecyclerView(all)
    }

    // endregion

    // region export

    private fun showExportDialog() {
        if (glView == null) return
        // Export pauses playback and commits the overlay's stickers so the rendered video includes
        // them.
        if (isVideoRunning()) pauseVideo()
        commitStickers()
        logFirebaseEvent("Edit_Click_Export")
        val dialog = ExportDialog(this)
        dialog.callback = object : ExportDialog.CallBack {
            override fun onSaveVideo(name: String, quality: Int) {
                dialog.dismiss()
                exportVideo(name, quality)
            }
        }
        dialog.show()
    }

    /**
     * Output size for a quality (the short side) at the stored ratio: 720 at 16:9 gives 1280×720,
     * at 9:16 720×1280.
     */
    fun calculateExportSize(quality: Int): Pair<Int, Int> {
        val ratio = AppPreferences.ratio
        // A square ratio of 1 gives quality × quality; a ratio of 0.8 with 1080 gives 1080×1350.
        return if (ratio >= 1f) {
            Pair(Math.round(quality * ratio), quality)
        } else {
            Pair(quality, Math.round(quality / ratio))
        }
    }

    private fun exportVideo(name: String, quality: Int) {
        val view = glView ?: return
        // The GL view is paused before rendering starts; the task is kept so onDestroy can stop
        // it.
        isExport = true
        view.onPause()
        Toast.makeText(this, R.string.exporting_video_please_do_not_lock_the_screen_or_leave_the_app, Toast.LENGTH_SHORT).show()
        val (width, height) = calculateExportSize(quality)
        // A holder handed to SaveVideoListener along with this activity.
        val pathVideo = Ref.ObjectRef<String>()
        generateVideoTask = GenerateVideoTask(
            this, this, name, view.render.imageSlides, view.render,
            SaveVideoListener(pathVideo, this), view.audioObject
        ).also { it.generate(width, height) }
    }

    fun showDialogExportDone(path: String, arr: ArrayList<ImageSlideObj>) {
        // Opens ExportingDoneActivity with the slides and the saved path.
        ExportingDoneActivity.start(this, arr, path)
    }

    // endregion

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful add-image result is handled, and a result without paths is ignored.
        if (requestCode == Constants.Code.REQUEST_CODE_ADD_IMAGE && resultCode == RESULT_OK) {
            val addPaths = data?.getStringArrayListExtra(Constants.Extras.STRING_PATH_IMAGES) ?: return
            dialogProgress.show()
            // The new photos load like the first ones, behind the same dialog, and
            // ActivityResultLoadListener receives them.
            LoadBitmapTask(this, ActivityResultLoadListener(this, addPaths))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, addPaths)
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen pauses playback and the music animation.
        if (isVideoRunning()) pauseVideo()
    }

    override fun onDestroy() {
        // The export task is stopped first, then playback; the media player is released and
        // cleared from the GLView.
        generateVideoTask?.onDestroy()
        glView?.pauseSlideShow()
        glView?.mediaPlay?.release()
        glView?.mediaPlay = null
        super.onDestroy()
    }

    companion object {
        /**
         * Frames per second for every frame-to-time conversion here: 28 frames are one second.
         */
        const val FPS = 28

        /**
         * Fits the preview inside layout_mid at the ratio: a 1080×1200 area at 16:9 gives a
         * 1080×607 view, at 9:16 a 675×1200 one.
         */
        private fun fitToRatio(ratio: Ref.FloatRef, activity: SlideShowActivity, maxHeight: Ref.IntRef, target: FrameLayout) {
            val maxWidth = activity.binding.layoutMid.width
            // The height captured after layout is used when positive; otherwise the current height
            // is read again.
            val height = if (maxHeight.element > 0) maxHeight.element else activity.binding.layoutMid.height
            // Nothing changes until both sides are laid out and the ratio is positive.
            if (maxWidth <= 0 || height <= 0 || ratio.element <= 0f) return
            var w = maxWidth
            // Fills the width first; if the height then overflows the area, the height is capped
            // and the width narrowed to match.
            var h = Math.round(w / ratio.element)
            if (h > height) {
                h = height
                w = Math.round(h * ratio.element)
            }
            // Assigning the changed params makes the view lay out again at w × h.
            target.layoutParams = (target.layoutParams as FrameLayout.LayoutParams).apply {
                width = w
                this.height = h
            }
        }

        /**
         * The GL preview and the sticker overlay go through the same fitting, so both get the same
         * size for one ratio and area.
         */
        @JvmStatic
        fun adjustGLViewLayout(ratio: Ref.FloatRef, activity: SlideShowActivity, maxHeight: Ref.IntRef) {
            fitToRatio(ratio, activity, maxHeight, activity.binding.frSlideshow)
        }

        @JvmStatic
        fun adjustStickerViewLayout(ratio: Ref.FloatRef, activity: SlideShowActivity, maxHeight: Ref.IntRef) {
            fitToRatio(ratio, activity, maxHeight, activity.binding.frContainer)
        }
    }
}
