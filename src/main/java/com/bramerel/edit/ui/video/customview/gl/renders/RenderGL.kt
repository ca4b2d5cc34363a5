/*
 * Renders a photo slideshow with OpenGL ES 2.0. Each frame draws the slide at indexFrame blended
 * with the following slide, then, depending on state, heart particles, subtitles and stickers
 * inside their time windows, and a muted looping video overlay streamed through a SurfaceTexture.
 * The caller drives playback by setting indexFrame, frameCount, alpha, alphaBefore and
 * opacityBlend, which onDrawFrame reads on the next frame. onSurfaceCreated creates textures and
 * programs, and onSurfaceChanged sets the projection and the half-extents MAXCOORX and MAXCOORY
 * that place every overlay. Editing methods change imageSlides in place and can push copies onto
 * an undo stack, which resetData pops to restore and applyData clears.
 */
package com.bramerel.edit.ui.video.customview.gl.renders

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.util.Log
import android.view.Surface

import com.bramerel.edit.R
import com.bramerel.edit.model.ImageSlideBackup
import com.bramerel.edit.model.ImageSlideObj
import com.bramerel.edit.model.StickerObj
import com.bramerel.edit.model.SubTitleObj
import com.bramerel.edit.model.THEME
import com.bramerel.edit.ui.video.customview.gl.gl.ImageGL
import com.bramerel.edit.ui.video.customview.gl.gl.ParticleGL
import com.bramerel.edit.ui.video.customview.gl.gl.SubGL
import com.bramerel.edit.ui.video.customview.gl.programs.ImageProgram
import com.bramerel.edit.ui.video.customview.gl.programs.ParticleProgram
import com.bramerel.edit.ui.video.customview.gl.programs.SubProgram
import com.bramerel.edit.ui.video.customview.gl.utils.Geometry
import com.bramerel.edit.ui.video.customview.gl.utils.RawReader
import com.bramerel.edit.ui.video.customview.gl.utils.TextureLoader
import com.bramerel.edit.ui.video.customview.interfaces.RenderListener
import com.bramerel.edit.utils.AppPreferences
import com.bramerel.edit.utils.AssetReader
import com.bramerel.edit.utils.BitmapUtils
import com.bramerel.edit.utils.Constants

import java.util.Stack

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class RenderGL : GLSurfaceView.Renderer {
    /**
     * isIncrease starts true, so the vintage overlay index first counts upward. ratioBitmap starts
     * at 1, and the class assigns it no other value.
     */
    constructor(
        context: Context,
        images: ArrayList<Bitmap>,
        blurs: ArrayList<Bitmap>,
        imageSlides: ArrayList<ImageSlideObj>,
        listener: RenderListener
    ) {
        isIncrease = true
        this.ratioBitmap = 1f
        this.context = context
        this.images = images
        this.blurs = blurs
        this.imageSlides = imageSlides
        this.listener = listener
    }
    private var context: Context
    private var mediaPlayer: MediaPlayer? = null
    private var videoSurface: Surface? = null
    /**
     * -1 means no external video texture exists. releaseVideoOverlay deletes only ids other than
     * -1, and the initial 0 is a texture name that GL ignores on delete.
     */
    private var oesTextureId: Int = 0
    private var oesProgram: OESVideoProgram? = null
    private var drawOESVideo: OESVideoDrawer? = null
    private val OVERLAY_VINTAGE = "overlayvintage"
    private var imageProgram: ImageProgram? = null
    private var imageGL: ImageGL? = null
    /**
     * Texture ids parallel to images and blurs: entry i is the upload of images[i] or blurs[i].
     * addNewObject appends to both arrays together, so the indexes stay aligned.
     */
    private lateinit var textureImageBlurIds: IntArray
    private lateinit var textureImageIds: IntArray
    var images: ArrayList<Bitmap>
    private val blurs: ArrayList<Bitmap>

    var imageSlides: ArrayList<ImageSlideObj>
    private var listener: RenderListener
    private var particleGL: ParticleGL? = null
    private var particleProgram: ParticleProgram? = null
    /**
     * Particles emitted so far and the start time given to the next one; loadParticle resets both.
     */
    private var countAddParticle: Int = 0
    private var timeAddParticle: Float = 0f
    private var textureParticleId: Int = 0
    /**
     * Current position in textureVintageIds, moved one step per background draw.
     */
    private var indexTextureVintage: Int = 0
    private var isIncrease: Boolean

    private var height: Int = 0
    private var width: Int = 0
    /**
     * Temporary background override as (slide index, color). It is drawn only while the first
     * value equals the current slide and the second is non-null.
     */
    private var colorBackgroundCurrent: Pair<Int, Int?>? = null
    /**
     * Set before onSurfaceCreated to render for export. It turns the image and overlay matrices,
     * reloads subtitles and stickers in onSurfaceCreated, and changes how the loaders treat the
     * lists they receive.
     */
    var isExport = false
    private lateinit var listTextureId: ArrayList<Int>
    private lateinit var listSubGL: ArrayList<SubGL>
    private lateinit var listSubProgram: ArrayList<SubProgram>
    private lateinit var listStickerGL: ArrayList<SubGL>
    private lateinit var listStickerProgram: ArrayList<SubProgram>
    private lateinit var listStickerTextureId: ArrayList<Int>
    private var surfaceTexture: SurfaceTexture? = null

    /**
     * Theme code: 3 adds particles in onDrawFrame, 9 loads the vintage overlay textures, and 6
     * re-uploads transitions in changeTheme.
     */
    private var themeCurrent: Int = 1
    /**
     * Half-width of the visible plane at z = 0. onSurfaceChanged sets it to MAXCOORY times the
     * screen aspect, for example 1 * 1080/1920 = 0.5625.
     */
    private var MAXCOORX = 1f
    /**
     * The camera sits at z = -1 and looks at the origin, one unit from the plane that holds the
     * slide.
     */
    private var eyeZ: Float = -1f
    private val projectionMatrix = FloatArray(16)
    private val viewMatrix = FloatArray(16)
    private var scaleX: Float = 1f
    private var scaleY: Float = 1f
    private var ratioScreen: Float = 1f
    private var ratioBitmap: Float = 1f
    /**
     * Set by the caller. indexFrame picks the current slide, and frameCount is compared against
     * the subtitle and sticker time windows.
     */
    var indexFrame: Int = 0
    var frameCount: Int = 0
    var isTheme = true // load resource in not select theme

    private var textureVintageIds: IntArray? = null
    private var isImagesRotated = false
    /**
     * Undo history. Each entry holds a slide index and a copy of that slide taken before an edit.
     */
    private var stack: Stack<ImageSlideBackup> = Stack()
    /**
     * Passed straight to the image shader together with alphaBefore and alpha for the current and
     * next slides.
     */
    var opacityBlend: Float = 0f

    var alpha = 0f
    var alphaBefore = 0f
    var subTitleObjs: ArrayList<SubTitleObj> = arrayListOf()
        set(value) {
            // The setter never stores value in the field. Outside export, loadSubTitle appends
            // value to the current list. It rebuilds listSubGL, listTextureId and listSubProgram
            // from the whole list outside export, and from value alone in export. drawSubTitle
            // reads those lists by the same index as subTitleObjs.
            loadSubTitle(value)
        }
    var stickerObjs: ArrayList<StickerObj> = arrayListOf()
        set(value) {
            // Same pattern as subTitleObjs: outside export, value is appended, and the sticker GL
            // lists are rebuilt from the whole list, indexed like stickerObjs.
            loadSticker(value)
        }

    /**
     * Read by onSurfaceCreated to restart the overlay on a new GL context. releaseVideoOverlay
     * clears it, and setupVideoOverlay stores it again.
     */
    var videoOverlayPath: String? = null

    /**
     * Rotates every bitmap by its stored cumulative angle and uploads the image and blur textures.
     * For export, or when isTheme is set, it also uploads each slide's transition and filter
     * asset, then notifies the listener. isImagesRotated makes the rotation happen once per
     * renderer, so a recreated surface re-uploads the already rotated bitmaps instead of turning
     * them again. images[i] pairs with imageSlides[i], so a slide list shorter than images throws
     * here.
     */
    private fun loadBackground() {
        imageGL = ImageGL(isExport)
        imageProgram = ImageProgram()
        var indexEdit = 0
        val listNewImage = arrayListOf<Bitmap>()
        images.forEach {
            listNewImage.add(if (isImagesRotated) it else rotate(it, imageSlides[indexEdit].angleRotate,
                imageSlides[indexEdit].totalAngle, true))
            indexEdit++
        }
        images = listNewImage
        isImagesRotated = true
        textureImageIds = TextureLoader.loadTextures(listNewImage)
        textureImageBlurIds = TextureLoader.loadTextures(blurs)

        // Otherwise the transition and filter ids are left as they are, and changeFilter and
        // changeTransition create textures later when an id is -1.
        if (this.isExport || isTheme) {
            var index = 0
            imageSlides.forEach {
                if (it.pathTransition != null) {
                    imageSlides[index].textureTransitionId = TextureLoader.loadTexture(
                        AssetReader.readBitmapFromAsset(context, it.pathTransition!!)
                    )
                }
                if (it.pathFilter != null) {
                    imageSlides[index].textureFilterId = TextureLoader.loadTexture(
                        AssetReader.readBitmapFromAsset(context,
                            it.pathFilter!!))
                }
                index++
            }
        }
        listener.onCreat()
    }
    /**
     * Resets the emission counters so particles start over on each new surface, then loads the
     * heart texture and the particle shaders.
     */
    private fun loadParticle() {
        countAddParticle = 0
        timeAddParticle = 0f
        textureParticleId = TextureLoader.loadTexture(context, R.drawable.heart)
        particleGL = ParticleGL(context, 10)
        particleProgram = ParticleProgram(context,
            R.raw.particle_vertex_shader,
            R.raw.particle_fragment_shader)

    }
    /**
     * Uploads every file in the overlayvintage asset folder as one texture each, in the order
     * assets.list returns them. The null check caches the result. In export, onSurfaceCreated sets
     * textureVintageIds to null first, so the ids are made again for the new context.
     */
    private fun loadTextureOverlayVintage(){
        if (textureVintageIds == null){
            val listLensflare = arrayListOf<Bitmap>()
            val imagesList = context.assets.list(OVERLAY_VINTAGE)
            imagesList?.let {
                for (fileName in imagesList) {
                    val bitmap =
                        AssetReader.readBitmapFromAsset(context,OVERLAY_VINTAGE + "/" + fileName)
                    listLensflare.add(bitmap)
                }
            }
            this.textureVintageIds  =   TextureLoader.loadTextures(listLensflare)
        }
    }
    private fun loadCreditLogo(){

    }
    /**
     * Stores letterbox factors for one slide by comparing the bitmap aspect with
     * AppPreferences.ratio and shrinking the narrower side. With ratio 1, a 1000x2000 bitmap gives
     * scaleX 0.5 and scaleY 1, and a 2000x1000 bitmap gives scaleX 1 and scaleY 0.5. It reads the
     * current bitmap, so it runs after a rotation to pick up the swapped width and height.
     */
    private fun updateScale(indexEdit: Int){
        val ratio = AppPreferences.ratio
        var scaleX = 1f
        var scaleY = 1f
        var ratioBitmap = ((images[indexEdit].width * 1.0f) / images[indexEdit].height)
        if (ratioBitmap < ratio) {
            scaleX = ratioBitmap / ratio
            imageSlides[indexEdit].scaleX = scaleX
            imageSlides[indexEdit].scaleY = scaleY
        } else if (ratioBitmap > ratio) {
            scaleY = ratio / ratioBitmap
            imageSlides[indexEdit].scaleX = scaleX
            imageSlides[indexEdit].scaleY = scaleY
        } else if (ratioBitmap == ratio) {
            imageSlides[indexEdit].scaleX = scaleX
            imageSlides[indexEdit].scaleY = scaleY
        }
    }
    /**
     * Returns a new filtered bitmap turned by the matrix. createBitmap sizes it to the rotated
     * bounds, so a 90° turn swaps width and height. With isLoaded the angle is degrees times
     * totalDegrees, which replays all stored steps at once: 90 and 3 give 270.
     */
    private fun rotate(source: Bitmap, degrees: Float, totalDegrees: Int, isLoaded: Boolean = false): Bitmap {
        val width = source.width
        val height = source.height
        val matrix = android.graphics.Matrix()
        matrix.postRotate(if (isLoaded) degrees*totalDegrees else degrees)
        val bitmap =
            Bitmap.createBitmap(source, 0, 0, width, height, matrix, true)
        return bitmap
    }
    /**
     * Replaces images[index] with the turned bitmap and uploads it into the existing texture id,
     * so textureImageIds stays aligned and the shader needs no new id.
     */
    private fun rotate(index:Int,degrees:Float,isLoaded:Boolean){
        images[index] = rotate(images[index], degrees, imageSlides[index].totalAngle, isLoaded)
        TextureLoader.updateTexture(images[index],textureImageIds[index])
    }
    private fun calculatorRatioImage() {
        if (ratioBitmap < 1) {
            scaleY = MAXCOORY
            scaleX = -scaleY * ratioBitmap
        } else if (ratioBitmap > 1) {
            scaleX = -MAXCOORX
            scaleY = -scaleX * 1/ratioBitmap

        } else if (ratioScreen < 1) {
            scaleX = -MAXCOORX
            scaleY = -scaleX
        } else {
            scaleY = MAXCOORY
            scaleX = -scaleY
        }
    }

    // Steps the vintage overlay frame back and forth between the first and last texture
    private fun getIndexTextureOverlayVintage(){
        if (textureVintageIds == null) {
            indexTextureVintage = 0
            return
        }
        // Bounces between both ends: with three textures, successive calls yield 1, 2, 1, 0, 1 and
        // so on. The end check runs before the start check, so at index 0 the direction is set
        // upward.
        if (indexTextureVintage == textureVintageIds!!.size-1){
            isIncrease = false
        }
        if (indexTextureVintage <= 0){
            isIncrease = true
        }
        if (isIncrease){
            indexTextureVintage++
        }else{
            indexTextureVintage--
        }
    }
    /**
     * Draws the slide pair as the full-frame background. The program is set up on every call from
     * the current slide's filter, the next slide's filter and the current transition, so changes
     * to resFilter or resTransition show on the next frame. Both slides' image and blur textures
     * go to the shader along with opacityBlend, alphaBefore and alpha.
     */
    private fun drawBackground(indexFrame: Int, indexFrameAlias: Int,isCheckBackgroundTemp:Boolean) {
        getIndexTextureOverlayVintage()
        val currentSlide = imageSlides[indexFrame]
        val currentSlideAlias = imageSlides[indexFrameAlias]
        val tempMatrix = FloatArray(16)
        Matrix.setIdentityM(tempMatrix, 0) // loading currentMatrix by uniMatrix

        calculatorRatioImage()

        // Export turns the model 180° about Z, which negates both x and y of the image.
        if (isExport) {
            Matrix.rotateM(tempMatrix, 0, 180f, 0f, 0f, 1f) // rotate 180
        }

        val mvpMatrix = FloatArray(16)
        // mvp = projection × view × model. multiplyMM composes right to left, so the model
        // transform applies first.
        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, tempMatrix, 0)
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix, 0)
        imageProgram?.onCreatProgram(
            RawReader.readTFfromRes(context, R.raw.vertex_image),
            RawReader.readFragment(context, currentSlide.resFilter,currentSlideAlias.resFilter,currentSlide.resTransition)
        )
        imageProgram?.useProgram()
        imageProgram?.setUniforms(mvpMatrix,
            textureImageIds[indexFrame],
            textureImageBlurIds[indexFrame],
            currentSlide,

            textureImageIds[indexFrameAlias],
            textureImageBlurIds[indexFrameAlias],
            currentSlideAlias,
            opacityBlend,
            alphaBefore,
            alpha,
            textureVintageIds?.get(indexTextureVintage),
            if (isCheckBackgroundTemp) colorBackgroundCurrent else null

        )
        imageGL?.bindData(imageProgram!!)
        imageGL?.draw()
    }
    private fun drawCreditLogo(){
        val tempMatrix = FloatArray(16)
        Matrix.setIdentityM(tempMatrix, 0) // loading currentMatrix by uniMatrix
        if (isExport) {
            Matrix.scaleM(tempMatrix, 0, -1f, 1f, 0f)
            val mvpMatrix = FloatArray(16)
            Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, tempMatrix, 0)
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix, 0)
            GLES20.glEnable(2832);
            GLES20.glEnable(3155);
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(770, 1);
            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }

    /**
     * Adds at most one particle per frame until maxParticle is reached, and gives each a start
     * time 1/maxParticle later than the previous one: with 10 particles the times are 0, 0.1, and
     * so on up to 0.9. Additive blending (ONE, ONE) makes overlapping particles brighter. Blending
     * is turned off again so later draws choose their own mode.
     */
    private fun drawParticle() {
        if (countAddParticle < particleGL!!.maxParticle) {
            particleGL?.addParticle(Geometry.createPoint(MAXCOORX,MAXCOORY),Color.rgb(255, 255, 255),timeAddParticle)
            countAddParticle ++
            timeAddParticle += 1f/particleGL!!.maxParticle
        }
        val tempMatrix = FloatArray(16)
        Matrix.setIdentityM(tempMatrix, 0) // loading currentMatrix by uniMatrix
        val mvpMatrix = FloatArray(16)
        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, tempMatrix, 0)
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix, 0)

        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE)

        particleProgram?.useProgram()
        particleProgram?.setUniforms(mvpMatrix,textureParticleId,isExport)
        particleGL?.bindData(particleProgram!!)
        particleGL?.draw()
        GLES20.glDisable(GLES20.GL_BLEND)


    }

    /**
     * Builds one quad, one texture and one program reference per sticker, at matching indexes, for
     * drawSticker. A single SubProgram instance is shared by every entry. Every call uploads a new
     * texture for every entry it walks, and bitmapSticker must be non-null.
     */
    private fun loadSticker(listSticker:ArrayList<StickerObj>){
        if (!isExport){
            stickerObjs.addAll(listSticker)
        }
        listStickerGL = arrayListOf()
        listStickerTextureId = arrayListOf()
        listStickerProgram = arrayListOf()
        var subProgram = SubProgram(context, R.raw.vertex_sub, R.raw.fragment_sub)
        (if (isExport) listSticker else stickerObjs).forEach {
            // Maps bound points from view pixels to plane coordinates: x' = (x -
            // w/2)/(w/2)·MAXCOORX and y' = (h/2 - y)/(h/2)·MAXCOORY, so a larger pixel y gives a
            // smaller plane y. It uses x and y of the first point, x of the second and y of the
            // third. At 1080x1920, x 810 gives 0.28125 and y 480 gives 0.5. width / 2 and height /
            // 2 are integer divisions.
            var position = SubTitleObj.Position(
                ((it.drawableSticker.mappedBoundPoints[0] - width / 2) / (width / 2) * MAXCOORX),
                ((height / 2 - it.drawableSticker.mappedBoundPoints[1]) / (height / 2) * MAXCOORY),

                ((it.drawableSticker.mappedBoundPoints[2] - width / 2) / (width / 2) * MAXCOORX),
                ((height / 2 - it.drawableSticker.mappedBoundPoints[5]) / (height / 2) * MAXCOORY))
            var subGLSticker  = SubGL(subPosition = position)
            listStickerGL.add(subGLSticker)
            listStickerTextureId.add(TextureLoader.loadTexture(it.drawableSticker.bitmapSticker!!))
            listStickerProgram.add(subProgram)

        }
    }
    /**
     * Same construction as loadSticker, for subtitle text bitmaps. It fills listSubGL,
     * listTextureId and listSubProgram in subTitleObjs order.
     */
    private fun loadSubTitle(listSubTitleObj: ArrayList<SubTitleObj>)
    {
        if (!isExport){
            subTitleObjs.addAll(listSubTitleObj)
        }
        listSubGL = arrayListOf()
        listTextureId = arrayListOf()
        listSubProgram = arrayListOf()
        var subProgram = SubProgram(context, R.raw.vertex_sub, R.raw.fragment_sub)
        (if (isExport) listSubTitleObj else subTitleObjs).forEach {
            var position = SubTitleObj.Position(
                ((it.textSticker.mappedBoundPoints[0] - width / 2) / (width / 2) * MAXCOORX),
                ((height / 2 - it.textSticker.mappedBoundPoints[1]) / (height / 2) * MAXCOORY),

                ((it.textSticker.mappedBoundPoints[2] - width / 2) / (width / 2) * MAXCOORX),
                ((height / 2 - it.textSticker.mappedBoundPoints[5]) / (height / 2) * MAXCOORY))
            var subGLSticker  = SubGL(subPosition = position)
            listSubGL.add(subGLSticker)
            listTextureId.add(TextureLoader.loadTexture(it.textSticker.bitmapSticker!!))
            listSubProgram.add(subProgram)

        }

    }
    /**
     * Draws each sticker whose window holds frameCount, using the GL objects at the same index.
     * Each sticker sits in its own try block, so a failure is logged and the index still advances,
     * keeping later stickers aligned.
     */
    private fun drawSticker() {
        val tempMatrix = FloatArray(16)
        Matrix.setIdentityM(tempMatrix, 0) // loading currentMatrix by uniMatrix
        // The camera looks from z = -1 toward +z, so world +x appears on the left of the screen.
        // Scaling x by -1 puts positions computed from view pixels back on their side. In export
        // the 180° turn negates x as well and also negates y. The z scale of 0 flattens the quad
        // onto the plane.
        if (isExport) {
            Matrix.rotateM(tempMatrix, 0, 180f, 0f, 0f, 1f)
            Matrix.scaleM(tempMatrix, 0, 1f, 1f, 0f)
        } else {
            Matrix.scaleM(tempMatrix, 0, -1f, 1f, 0f)
        }

        val mvpMatrix = FloatArray(16)
        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, tempMatrix, 0)
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix, 0)
        var index = 0
      stickerObjs.forEach {
          try {
              var start = it.timeStart
              var end = it.timeEnd
              // Times are truncated to Int and the end is exclusive: start 30.7 and end 90.2 show
              // the sticker on frames 30 to 89.
              if (start.toInt() <= frameCount && frameCount < end.toInt()) {
                  GLES20.glEnable(GLES20.GL_BLEND)
                  GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
                  listStickerProgram[index].useProgram()
                  listStickerProgram[index].setUniforms(mvpMatrix, listStickerTextureId[index])
                  listStickerGL[index].bindData(listStickerProgram[index])
                  listStickerGL[index].draw()
                  GLES20.glDisable(GLES20.GL_BLEND)
              }
          }catch (e:Exception){
              Log.e("renderlog", "drawSticker: ${e.message}")
          }
          index++
      }
    }
    /**
     * Uses the same matrix and time window as drawSticker, but without a try block. An exception
     * here leaves onDrawFrame before the stickers, credit logo and video overlay are drawn.
     */
    private fun drawSubTitle() {
        val tempMatrix = FloatArray(16)
        Matrix.setIdentityM(tempMatrix, 0) // loading currentMatrix by uniMatrix
        if (isExport) {
            Matrix.rotateM(tempMatrix, 0, 180f, 0f, 0f, 1f)
            Matrix.scaleM(tempMatrix, 0, 1f, 1f, 0f)
        } else {
            Matrix.scaleM(tempMatrix, 0, -1f, 1f, 0f)
        }

        val mvpMatrix = FloatArray(16)
        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, tempMatrix, 0)
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix, 0)
        var index = 0
        subTitleObjs.forEach {
            var start = it.timeStart
            var end = it.timeEnd

            if (start.toInt() <= frameCount && frameCount < end.toInt()){
                GLES20.glEnable(GLES20.GL_BLEND)
                GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
                listSubProgram[index].useProgram()
                listSubProgram[index].setUniforms(mvpMatrix,listTextureId[index])
                listSubGL[index].bindData(listSubProgram[index])
                listSubGL[index].draw()
                GLES20.glDisable(GLES20.GL_BLEND)
            }

            index++
        }
    }

    /**
     * Replaces any running overlay with a muted, looping MediaPlayer that renders into a
     * SurfaceTexture bound to a new external (OES) texture. It creates a GL texture, so it runs
     * where the GL context is current, as in onSurfaceCreated. A null or empty path leaves the
     * overlay off with oesProgram null, and drawVideoOverlay then skips the draw.
     */
    fun setupVideoOverlay(path: String?) {
        Log.d("overlaylog", "path: $path")
        // Giải phóng video cũ nếu có
        releaseVideoOverlay()

        if (path == null || path.isEmpty()) {
            videoOverlayPath = null
            oesTextureId = -1
            oesProgram = null
            drawOESVideo = null
            return
        }

        // path was read into the parameter before releaseVideoOverlay cleared videoOverlayPath, so
        // onSurfaceCreated can pass the field itself.
        videoOverlayPath = path
        oesTextureId = GLUtils.createOESTexture()

        surfaceTexture = SurfaceTexture(oesTextureId).apply {
            // The listener only logs. New frames are latched by updateTexImage in drawVideoOverlay
            // on each draw.
            setOnFrameAvailableListener { st->
                Log.d("VideoRender", "New frame available from video")
            }
        }

        videoSurface = Surface(surfaceTexture)

        mediaPlayer = MediaPlayer().apply {
            // prepare blocks until the source is ready. A failure is only logged, and the program
            // and drawer below are still created.
            try {
                setDataSource(context, Uri.parse(videoOverlayPath))
                setSurface(videoSurface)
                isLooping = true
                setVolume(0f, 0f)
                prepare()
                start()
                Log.d("VideoState", "isPlaying = ${this.isPlaying}")
            } catch (e: Exception) {
                Log.e("VideoRender", "Error setting data source", e)
            }
        }

        oesProgram = OESVideoProgram(context)
        drawOESVideo = OESVideoDrawer()
    }
    /**
     * updateTexImage copies the newest decoded frame into the OES texture and must run on the
     * thread that owns the GL context. Its errors are logged and the draw still goes ahead. The
     * overlay is drawn last in onDrawFrame, so it lies over everything, with source-alpha
     * blending.
     */
    fun drawVideoOverlay() {
        try {
            surfaceTexture?.updateTexImage()
        } catch(e: Exception) {
            Log.e("OverlayLog", "updateTexImage failed: ${e.message}")
        }
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)


        oesProgram?.let {
            GLES20.glUseProgram(it.programId)
            drawOESVideo?.draw(oesTextureId, it, projectionMatrix, viewMatrix)
        }

    }

    /**
     * Runs on each new GL context. It reloads slide textures and particle data, and in export it
     * rebuilds the vintage textures for theme 9 and the subtitle and sticker GL lists from the
     * full lists. Outside export those lists are built through the subTitleObjs and stickerObjs
     * setters. The video overlay is restarted from videoOverlayPath last.
     */
    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        GLES20.glClearColor(0.06666667f, 0.06666667f, 0.06666667f, 1f)
        loadBackground()
        loadParticle()
        if (isExport){
            if (themeCurrent == 9){
                textureVintageIds = null
                loadTextureOverlayVintage()
            }
            loadSubTitle(subTitleObjs)
            loadSticker(stickerObjs)
        }
        setupVideoOverlay(videoOverlayPath)

    }

    /**
     * Stores the size for the overlay mapping and in Constants.Value, then sets a 90° perspective
     * with near 1 and far 100. The slide plane at z = 0 is one unit from the eye, so its visible
     * half-height is MAXCOORY = 1 and its half-width is MAXCOORX = ratioScreen; 1080x1920 gives
     * 0.5625.
     */
    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        this.width = width
        this.height = height
        Constants.Value.WIDTH = width
        Constants.Value.HEIGHT = height
        ratioScreen = width.toFloat() / height
        MAXCOORX = MAXCOORY * ratioScreen
        Matrix.perspectiveM(projectionMatrix, 0, fovY, ratioScreen, 1f, 100f)
    }

    /**
     * The draw order sets the layering: background pair, particles for theme 3, subtitles,
     * stickers, credit logo, video overlay.
     */
    override fun onDrawFrame(gl: GL10?) {

        val currentIndexFrame = this.getIndexTexture(true)
        // The alias is the next slide, wrapping from the last slide back to 0.
        val currentIndexFrameAlias = this.getIndexTexture(false)

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        // The view matrix is rebuilt each frame from eyeZ, with +y as up.
        Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, eyeZ, 0f, 0f, 0f, 0f, 1f, 0f)

        // The background override applies only when it names the current slide and carries a
        // color.
        val checkCondition = colorBackgroundCurrent != null && colorBackgroundCurrent?.second != null && colorBackgroundCurrent?.first == currentIndexFrame
        drawBackground(currentIndexFrame, currentIndexFrameAlias,checkCondition)
        if (themeCurrent == 3){
            drawParticle()
        }
        drawSubTitle()
        drawSticker()
        drawCreditLogo()
        drawVideoOverlay()
    }


    /**
     * With isFrom true it returns indexFrame. Otherwise it returns the next index with
     * wrap-around: 5 slides and indexFrame 4 give 0.
     */
    private fun getIndexTexture(isFrom: Boolean): Int {
        if (isFrom) {
            return indexFrame
        }
        Log.e("RENDER", "getIndexTexture $indexFrame ${imageSlides.size-1}")
        if (indexFrame == imageSlides.size-1) {
            return 0
        }
        return indexFrame + 1
    }

    /**
     * Points a slide at a new filter asset. A textureFilterId of -1 means the slide has no filter
     * texture yet, so one is created; otherwise the new bitmap is uploaded into the same id. With
     * isAddStack the slide is copied to the undo stack before any field changes.
     */
    fun changeFilter(index: Int, indexFilter: Int, res: String, resFragment: Int, isAddStack: Boolean) {
        if (isAddStack){
            stack.add(ImageSlideBackup(index, imageSlides[index].copyObject()))
        }

        if (imageSlides[index].textureFilterId == -1)
            imageSlides[index].textureFilterId = TextureLoader.loadTexture(
                AssetReader.readBitmapFromAsset(
                    context,
                    res
                )
            )
        else {
            imageSlides[index].textureFilterId = TextureLoader.updateTexture(
                AssetReader.readBitmapFromAsset(
                    context,
                    res
                ),imageSlides[index].textureFilterId
            )
        }
        imageSlides[index].pathFilter = res

        imageSlides[index].indexFilter = indexFilter
        imageSlides[index].resFilter = resFragment
    }
    /**
     * Changes only the shader resource and the index. The filter texture and pathFilter stay as
     * they are.
     */
    fun changeFilter(index: Int, indeFilter: Int,resFragment:Int, isAddStack: Boolean) {
        if (isAddStack){
            stack.add(ImageSlideBackup(index, imageSlides[index].copyObject()))
        }

        imageSlides[index].resFilter = resFragment
        imageSlides[index].indexFilter = indeFilter

    }

    /**
     * Works like changeFilter but always pushes a backup first. Here too, -1 in
     * textureTransitionId means no texture exists yet.
     */
    fun changeTransition(index: Int,indexTransition:Int, res: String, resFragment: Int) {

        stack.add(ImageSlideBackup(index, imageSlides[index].copyObject()))
        if (imageSlides[index].textureTransitionId == -1) {
            imageSlides[index].textureTransitionId =
                    TextureLoader.loadTexture(
                        AssetReader.readBitmapFromAsset(
                            context,
                            res
                        )
                    )


        } else {
            imageSlides[index].textureTransitionId =
                    TextureLoader.updateTexture(
                        AssetReader.readBitmapFromAsset(
                            context,
                            res
                        ),
                        imageSlides[index].textureTransitionId
                    )
        }

        imageSlides[index].pathTransition = res
        imageSlides[index].resTransition = resFragment
        imageSlides[index].indexTransition = indexTransition
    }

    /**
     * Pushes a backup and switches the transition shader without touching its texture or path.
     */
    fun changeTransition(index: Int,indexTransition:Int,resFragment: Int) {
        stack.add(ImageSlideBackup(index, imageSlides[index].copyObject()))
        imageSlides[index].resTransition = resFragment
        imageSlides[index].indexTransition = indexTransition
    }

    /**
     * Re-uploads a transition without a backup and without changing indexTransition. changeTheme
     * uses it for theme 6.
     */
    private fun changeTransitionNotAddStack(
        index: Int, pathTransition: String, resFragment: Int
    ) {

        if (imageSlides[index].textureTransitionId == -1) {
            imageSlides[index].textureTransitionId =
                    TextureLoader.loadTexture(
                            AssetReader.readBitmapFromAsset(
                                    context,
                    pathTransition
                )
            )


        } else {
            imageSlides[index].textureTransitionId =
                    TextureLoader.updateTexture(
                            AssetReader.readBitmapFromAsset(
                                    context,
                    pathTransition
                ),
                    imageSlides[index].textureTransitionId
            )
        }

        imageSlides[index].pathTransition = pathTransition
        imageSlides[index].resTransition = resFragment
    }

    /**
     * Toggles between 1 and 0, and any value other than 1 becomes 1. flipImageVertical below
     * follows the same rule.
     */
    private fun flipImageHorizontal(index:Int){
        if (imageSlides[index].flipHorizontal == 1f){
            imageSlides[index].flipHorizontal = 0f
        }else{
            imageSlides[index].flipHorizontal = 1f
        }
    }
    private fun flipImageVertical(index:Int){
        if (imageSlides[index].flipVertical == 1f){
            imageSlides[index].flipVertical = 0f
        }else{
            imageSlides[index].flipVertical = 1f
        }
    }

    /**
     * pair.first selects the edit: 1 is one rotation step, 2 and 3 are the two flips, and 4
     * toggles blur. Other values change nothing except the optional backup. Only case 4 reads
     * pair.second.
     */
    fun editImage(index:Int,pair: Pair<Int, Int?>,isAddStack: Boolean) {
        if (pair.first ==1){
            imageSlides[index].statusRotate = true
            // statusRotate changes before the backup copy is taken, so the backup
            // carries statusRotate = true. resetData relies on that flag to turn the bitmap back
            // by -angleRotate.
        }
        if (isAddStack){
            stack.add(ImageSlideBackup(index, imageSlides[index].copyObject()))
        }

        when (pair.first) {
            1 -> { // edit số lần xoay ảnh
                // totalAngle counts steps so loadBackground can replay them. The bitmap turns by a
                // single step here (isLoaded false), and updateScale then reads the new width and
                // height. statusRotate goes back to false on the live slide; only the backup keeps
                // true.
                imageSlides[index].totalAngle++
                rotate(index,imageSlides[index].angleRotate,false)
                imageSlides[index].statusRotate = false
                updateScale(index)
            }
            2 -> { // lật theo phương dọc
               flipImageVertical(index)
            }
            3 -> {
               flipImageHorizontal(index)
            }
            4 -> {
                // Turning blur off takes the solid color from pair.second, which must then be
                // non-null. Turning blur on leaves color untouched.
                if (imageSlides[index].isBlur){
                    imageSlides[index].isBlur = !imageSlides[index].isBlur
                    imageSlides[index].color = pair.second!!
                }else{
                    imageSlides[index].isBlur = !imageSlides[index].isBlur
                }
            }

        }
    }

    /**
     * pair is (slide index, new duration).
     */
    fun updateDuration(pair: Pair<Int, Float>,isAddStack: Boolean) {
        if (isAddStack){
            stack.add(ImageSlideBackup(pair.first, imageSlides[pair.first].copyObject()))
        }
        imageSlides[pair.first].timeDuration = pair.second
    }

    /**
     * pair is (slide index, color or null). A null color switches the slide to its blurred
     * background and a color switches it to a solid one. The temporary override is cleared either
     * way, and a backup is always pushed.
     */
    fun updateBackground(pair:Pair<Int, Int?>) {
        stack.add(ImageSlideBackup(pair.first, imageSlides[pair.first].copyObject()))
        colorBackgroundCurrent = null
        if (pair.second == null){
            imageSlides[pair.first].isBlur = true
        }else{
            imageSlides[pair.first].isBlur = false
            imageSlides[pair.first].color = pair.second!!
        }
    }
    /**
     * Stores the theme, prepares the theme resources and swaps in arrImages. It then re-applies
     * each new slide's filter with indexFilter 0 and no backup: a pathFilter uploads its asset,
     * otherwise only resFilter is set. For theme 6 the transitions are re-uploaded on the slides
     * held before the swap. Any exception is printed and the rest is skipped, so themeCurrent may
     * already have changed.
     */
    fun changeTheme(arrImages: ArrayList<ImageSlideObj>, @THEME typeCurrent: Int){
        try {
            themeCurrent = typeCurrent
            if (typeCurrent == 6){
                var indexTem = 0
                imageSlides.forEach {
                    val pathTransition = it.pathTransition
                    if (pathTransition != null){
                        changeTransitionNotAddStack(indexTem,pathTransition,it.resTransition)
                    }
                    indexTem++
                }
            }
            if (typeCurrent == 9){
                loadTextureOverlayVintage()
            }
            imageSlides = arrImages
            var indexTem = 0
            imageSlides.forEach {
                if (it.pathFilter != null){
                    changeFilter(indexTem,0,it.pathFilter?:"",it.resFilter,false)
                }else
                    changeFilter(indexTem,0,it.resFilter,false)
                indexTem++
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * Sets or clears the temporary background. pair is (slide index, color or null).
     */
    fun changeColorCurrentBackgorund(pair: Pair<Int, Int?>?){
        colorBackgroundCurrent = pair
    }
    /**
     * No backup is pushed for scale changes.
     */
    fun scaleImage(scale:Float,index:Int){
        imageSlides[index].scale = scale
    }

    /**
     * Appends slides and bitmaps, with a blurred copy and two new textures per bitmap, keeping
     * images, blurs and both id arrays aligned by index. arrImgSlide and arrBitmap must have the
     * same length and order for imageSlides to stay aligned too. The added bitmaps are not passed
     * through rotate.
     */
    fun addNewObject(arrImgSlide: ArrayList<ImageSlideObj>, arrBitmap: ArrayList<Bitmap>) {
        val mutableTextureTransition: MutableList<Int> =  textureImageIds.toMutableList()
        val mutableTextureBlur: MutableList<Int> =  textureImageBlurIds.toMutableList()
        arrImgSlide.forEachIndexed { index, imageSlideObj ->
            imageSlideObj.isAdd = true
            imageSlides.add(imageSlideObj)
            // The backup holds the slide object itself with isAdd set. resetData skips such
            // entries, so undo leaves added slides in place.
            stack.add(ImageSlideBackup(imageSlides.size-1,imageSlideObj))
        }
        arrBitmap.forEach { bitmap ->
            images.add(bitmap)
            // The bitmap is first drawn into a new ARGB_8888 bitmap, and that copy is what
            // BitmapUtils.getBitmapBlur receives, with 20f.
            var mBitmap = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(mBitmap)
            canvas.drawBitmap(bitmap, 0f, 0f, Paint()) // draw photo to canvas
            val bitmapBlur = BitmapUtils.getBitmapBlur(context, mBitmap, 20f)
            blurs.add(bitmapBlur)

            val textureImageId = TextureLoader.loadTexture(bitmap)
            val textureBluredId = TextureLoader.loadTexture(bitmapBlur)
            mutableTextureTransition.add(textureImageId)
            mutableTextureBlur.add(textureBluredId)
        }
        textureImageIds = mutableTextureTransition.toIntArray()
        textureImageBlurIds = mutableTextureBlur.toIntArray()
    }
    /**
     * Commits the edits by dropping the undo history.
     */
    fun applyData(){
        stack.clear()
    }
    /**
     * Pops backups newest first, so for a slide edited several times the oldest copy is written
     * last and wins. Each entry flagged statusRotate also turns the bitmap back by one angleRotate
     * step: two 90° rotations push two such entries, which give two -90° turns back to the start.
     * updateScale then refreshes the letterbox factors.
     */
    fun resetData(){
        val mutableTextureBlur: MutableList<Int> =  textureImageBlurIds.toMutableList()
        val mutableTextureTransition: MutableList<Int> =  textureImageIds.toMutableList()
        while (stack.isNotEmpty()){
            var popData = stack.pop()
            if (!popData.imageSlide.isAdd){
                if (popData.imageSlide.statusRotate){
                    imageSlides[popData.index] = popData.imageSlide
                    rotate(popData.index,-1f*imageSlides[popData.index].angleRotate,false)
                    updateScale(popData.index)
                }else
                    imageSlides[popData.index] = popData.imageSlide
            }
        }
        textureImageBlurIds = mutableTextureBlur.toIntArray()
        textureImageIds = mutableTextureTransition.toIntArray()
    }

    /**
     * Tears the overlay down. The player is released first, so nothing still feeds frames into the
     * SurfaceTexture and Surface when they are released, then the GL texture is deleted.
     * glDeleteTextures needs the GL context current. An exception is logged and skips the
     * remaining steps.
     */
    fun releaseVideoOverlay() {
        try {
            mediaPlayer?.release()
            mediaPlayer = null

            surfaceTexture?.release()
            surfaceTexture = null

            videoSurface?.release()
            videoSurface = null

            if (oesTextureId != -1) {
                GLES20.glDeleteTextures(1, intArrayOf(oesTextureId), 0)
                oesTextureId = -1
            }

            oesProgram = null
            drawOESVideo = null

            videoOverlayPath = null
        } catch (e: Exception) {
            Log.e("VideoRender", "releaseVideoOverlay error", e)
        }
    }

    companion object{
        const val fovY = 90f // Tầm nhìn theo chiều dọc
        /**
         * tan(fovY/2) = tan(45°) = 1, which is half the visible height of a plane one unit in
         * front of the camera with this projection.
         */
        val MAXCOORY = Math.tan((fovY * Math.PI / 360.0f)).toFloat()
    }
}
