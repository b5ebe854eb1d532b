/*
 * Shows one record's detail, fetched by the "id" intent extra, and lets the user attach a single
 * image to it. initData and pull-to-refresh call loadDetail, whose presenter callback bindRecord
 * fills the text fields and shows either the record's image or the empty add-image slot. A tap on
 * the add tip checks the media permission and opens the gallery picker. The pick comes back in
 * onActivityResult, is stored in imagePaths under key 1 and uploaded, and the returned url is
 * written to the record before the detail is reloaded. imagePaths and the image slot views are
 * shared state that onRemoveImageClick and bindRecord both clear.
 */
package com.ralrelix.ralrelix.m_ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import api.ApiPresenter
import app.util.AppUtils
import base.BaseMvpActivity2
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.StatusInfo
import com.ralrelix.ralrelix.m_entity.ZhuanzhangRecord
import app.binding.ActivityZhuanzhangDetailBinding
import java.io.File
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import engine.GlideEngine
import engine.PickerAnimation
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import preview.ImagePreview
import toast.ToastUtil
import utils.FileUtils
import utils.ImageLoader
import app.util.TimeFormatter

class ZhuanzhangDetailActivity : BaseMvpActivity2<ApiPresenter<ZhuanzhangDetailActivity>, ActivityZhuanzhangDetailBinding>(R.layout.activity_zhuanzhang_detail) {

    /**
     * Id of the shown record; it stays empty when the intent has no "id" extra and is still passed
     * to loadDetail then.
     */
    private var recordId: String = ""
    /**
     * Picked local image paths keyed by slot; only key 1 is ever written, so the size is 0 or 1,
     * matching the "/1" shown by updateImageCount.
     */
    var imagePaths = mutableMapOf<Int, String>()

    // The grant result is not used; the permission is checked again on the next tap.
    val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(RequestMultiplePermissions()) { }

    override fun initState(savedInstanceState: Bundle?) {

    }

    override fun bindListeners() {
        binding.textViewTipAddPic.setOnClickListener { onAddImageClick(it) }
        binding.clickRemoveImage.setOnClickListener { onRemoveImageClick(it) }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun initData() {
        intent.getStringExtra("id")?.let { recordId = it }

        // The loader shown here is hidden by bindRecord when the detail arrives, or by
        // onErrorMessage.
        showLoading()
        loadDetail(recordId)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun initView() {
        binding.toolbar.toolbarBack.visibility = View.VISIBLE
        binding.toolbar.imageViewLeft.setImageResource(R.drawable.left_back)
        binding.toolbar.textViewTitle.text = getString(R.string.zhuanzhang_detail)
        binding.toolbar.toolbarBack.setOnClickListener { onBackClick(it) }
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        // Any error posted to the shared app view model hides the loader, including errors not
        // raised by this screen's requests.
        MyApplication.getInstance().getAppViewModel().otherErrorMessage.observe(this) { onErrorMessage(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var selectList: List<LocalMedia>
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    // Matches the request code passed to forResult in onAddImageClick.
                    PictureConfig.CHOOSE_REQUEST -> {
                        selectList = PictureSelector.obtainMultipleResult(data)

                        if (selectList.isNotEmpty()) {
                            // A drawable already in the slot means an image is shown, either
                            // picked or from the record, so a second pick is refused with a toast
                            // instead of replacing it.
                            if (binding.ivFankuiImg3.drawable == null) {
                                binding.clickAddImage.visibility = View.VISIBLE
                                if (binding.clickAddImage.visibility == View.VISIBLE) binding.textViewTipAddPic.visibility = View.GONE
                                val localMedia = selectList[0]
                                if (localMedia != null) {
                                    // Shows the compressed copy of the pick; the picker is
                                    // configured with isCompress(true).
                                    ImageLoader.load(binding.ivFankuiImg3, localMedia.compressPath)
                                }
                                // The listener captures this pick's list, so onPickLocalImageClick
                                // previews its first item's original path, not the compressed one.
                                binding.ivFankuiImg3.setOnClickListener { view -> this@ZhuanzhangDetailActivity.onPickLocalImageClick(view, selectList) }
                                imagePaths.put(1, selectList[0].compressPath)
                                this@ZhuanzhangDetailActivity.updateImageCount(imagePaths)
                                // Counts successful uploads; the record is updated once all images are uploaded.
                                var uploadedCount = 0
                                // Uploads every stored path, which is one upload with a single
                                // slot. Each successful callback increments uploadedCount, and
                                // only when it reaches imagePaths.size is the url from that
                                // callback saved to the record.
                                for (path in imagePaths.values) {
                                    val file = File(path)
                                    val fileRequest = file.asRequestBody("image/jpeg".toMediaType())
                                    val part = MultipartBody.Part.createFormData("file", file.name, fileRequest)
                                    val langType = MyApplication.getInstance().getAppContext().getString(R.string.uid)
                                    presenter.uploadImage("App.Geton.Submit", langType, part, FileUtils.getFileMD5(file), "android", AppUtils.getVersionCode(this@ZhuanzhangDetailActivity).toString()) { _, uploadImageInfo ->
                                        if (uploadImageInfo.code == 1) {
                                            uploadedCount++
                                            if (uploadedCount >= imagePaths.size) {
                                                // The update's result goes to onStatusResult, which
                                                // reloads the detail so the slot shows the server's
                                                // image.
                                                presenter.updateRecordImage(recordId, uploadImageInfo.url) { this@ZhuanzhangDetailActivity.onStatusResult(it) }
                                            }
                                        } else {
                                            // On an upload with a code other than 1 the detail is
                                            // reloaded so the screen shows the server's state
                                            // again.
                                            loadDetail(recordId)
                                        }
                                    }
                                }
                            } else {
                                ToastUtil.show("最多選擇一張照片")
                            }
                        }
                        // Runs on every result, including an empty or refused pick, so the counter
                        // always matches imagePaths.
                        updateImageCount(imagePaths)
                    }

                    else -> {}
                }
            }

            else -> {}
        }

        // Called for every result, so the base class still receives request codes this activity
        // does not handle.
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun onStatusResult(info: StatusInfo) {
        loadDetail(recordId)
    }

    private fun onPickLocalImageClick(view: View, images: List<LocalMedia>) {
        val localMedia = images[0]
        if (localMedia != null) {
            ImagePreview.show(this, localMedia.path)
        }
    }

    private fun onAddImageClick(view: View) {
        if (hasImagePermission()) {
            // The result arrives in onActivityResult under request code PictureConfig.CHOOSE_REQUEST.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1).minSelectNum(1).imageSpanCount(4).isEditorImage(false).isEnableCrop(false).isCompress(true).hideBottomControls(true).withAspectRatio(
                    1, 1
                ).isWeChatStyle(false).isCamera(false).setPictureWindowAnimationStyle(PickerAnimation.create()).freeStyleCropEnabled(true).freeStyleCropMode(0).showCropFrame(true).showCropGrid(true).showCropFrame(
                    true
                ).showCropGrid(true).cutOutQuality(90).minimumCompressSize(100).selectionMode(1).forResult(PictureConfig.CHOOSE_REQUEST)
        } else {
            // Android 13 and above ask for READ_MEDIA_IMAGES and older versions ask for
            // READ_EXTERNAL_STORAGE, the same split that hasImagePermission checks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
            } else {
                permissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            }
        }
    }

    /**
     * Only clears the local slot and imagePaths; the record's image on the server is not changed
     * here.
     */
    private fun onRemoveImageClick(view: View) {
        binding.clickAddImage.visibility = View.GONE
        binding.textViewTipAddPic.visibility = View.VISIBLE
        binding.ivFankuiImg3.setImageDrawable(null)

        imagePaths.remove(1)
        updateImageCount(imagePaths)
    }

    private fun updateImageCount(mapUrl: MutableMap<Int, String>) {
        // For example, one stored path shows "(1/1)" and none shows "(0/1)".
        binding.imageCount.text = "(${mapUrl.size}/${1})"
    }

    private fun hasImagePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun loadDetail(id: String) {
        // The presenter calls back with the activity and the record; bindRecord writes to this
        // activity's binding.
        presenter.getRecordDetail(id) { activity, record -> this@ZhuanzhangDetailActivity.bindRecord(activity, record) }
    }

    private fun bindRecord(activity: ZhuanzhangDetailActivity, record: ZhuanzhangRecord) {
        hideLoading()
        binding.textViewOrderNo.text = record.order_no
        binding.textViewGoodsName.text = record.goods_name
        binding.textViewCreated.text = TimeFormatter.format(record.created)
        binding.textViewRemark.text = record.remark
        Log.d("test", "img=${record.img}")
        // The value "0" in img marks a record with no image. Any other value is loaded by Glide as
        // the image source, with a placeholder while it loads.
        if (record.img != "0") {
            binding.clickAddImage.visibility = View.VISIBLE
            binding.textViewTipAddPic.visibility = View.GONE
            // Here the preview opens the server's image, replacing any listener left by a local
            // pick.
            binding.ivFankuiImg3.setOnClickListener { view ->
                this@ZhuanzhangDetailActivity.previewImage(record, view)
            }
            Glide.with(binding.root).load(record.img).placeholder(R.mipmap.default_picture).into(binding.ivFankuiImg3)
        } else {
            binding.clickAddImage.visibility = View.GONE
            binding.textViewTipAddPic.visibility = View.VISIBLE
            // No image on the record: the slot is freed as onRemoveImageClick frees it, so an
            // unsent pick (a failed upload) no longer blocks the next one.
            binding.ivFankuiImg3.setImageDrawable(null)
            imagePaths.remove(1)
            updateImageCount(imagePaths)
        }
    }

    private fun previewImage(data: ZhuanzhangRecord, view: View) {
        ImagePreview.show(this, data.img)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Ends the refresh animation after 3000 ms, because bindRecord never finishes the refresh
        // itself.
        refreshLayout.finishRefresh(3000)
        loadDetail(recordId)
    }

    private fun onErrorMessage(message: String) {
        hideLoading()
    }
}
