/*
 * Runs a form screen for a transfer request with a name, a user id, an email and one image, backed
 * by a presenter from FeedbackTransferApi. loadTransferStatus picks the panel to show from the
 * server's review_status and, for status 2, fills the form and stores replyId. The picker result
 * lands in imagePaths under key 1. On submit, each path is uploaded, the returned URL goes into
 * uploadUrls, and then addTransfer or editTransfer runs depending on whether replyId is still 0.
 * After a successful save the status is loaded again.
 */
package com.ralrelix.ralrelix.m_ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import base.BaseMvpActivity2
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.FeedbackTypeInfo
import app.binding.FeedbackBinding
import app.util.AppUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import engine.PickerAnimation
import engine.GlideEngine
import app.api2.FeedbackTransferApi
import preview.ImagePreview
import storage.AppPreferences
import toast.ToastUtil
import utils.FileUtils
import utils.ImageLoader
import java.io.File

class QianyiActivity : BaseMvpActivity2<FeedbackTransferApi, FeedbackBinding>(R.layout.feedback) {
    var feedbackTypes: List<FeedbackTypeInfo>? = null
    /**
     * Stays 0 until a status-2 record is loaded; onSubmitClick then calls editTransfer instead of
     * addTransfer.
     */
    var replyId: Int = 0

    var selectedPaths: ArrayList<String> = ArrayList()
    /**
     * Picked local image paths keyed by slot; only key 1 is ever written or removed, so this holds
     * at most one entry.
     */
    var imagePaths: MutableMap<Int, String> = mutableMapOf()
    /**
     * Server image URLs sent as the image argument; addTransfer and editTransfer read index 0, so
     * it must be non-empty when they run.
     */
    var uploadUrls: MutableList<String> = mutableListOf()

    override fun onPrepareLayout(savedInstanceState: Bundle?) {

    }

    /**
     * Fetches the transfer status so the matching panel is shown.
     */
    override fun loadData() {
        loadTransferStatus()
    }

    override fun initViews() {
        binding.btnAddImg.setImageResource(R.drawable.addimg)

        setupImagePicker()
    }

    override fun bindListeners() {
        // Any error message from the shared view model closes the loading dialog, scoped to this
        // activity's lifecycle.
        MyApplication.instance.appViewModel.otherErrorMessage.observe(this, (Observer { res -> dismissLoadingDialog()}))

        binding.itemTopBack.setOnClickListener {
            finish()
        }

        binding.btnName.setOnClickListener {
            // Asks the presenter for a contact address, then opens a mail composer addressed to
            // info.email through a mailto: URI.
            presenter.getMailNotification { _, info ->
                startActivity(
                    Intent(Intent.ACTION_SENDTO).setData(
                        Uri.parse("mailto:" + info.email)
                    )
                )
            }
        }

        binding.btnAddImg.setOnClickListener { onPickImageClick() }

        // Clearing the slot also empties uploadUrls, so an image loaded from a status-2 record is
        // dropped too; submitting afterwards without picking a new image shows the uploadimg
        // toast.
        binding.ivFankuiImg1Del.setOnClickListener {
            binding.fankuiImg1.visibility = View.GONE
            binding.btnAddImg.visibility = View.VISIBLE
            binding.ivFankuiImg1.setImageDrawable(null)
            imagePaths.remove(1)
            uploadUrls.clear()
            updateImageCount(imagePaths)
        }

        binding.btnFankuicommit.setOnClickListener { onSubmitClick() }
    }

    var imageUrl: String = ""

    /**
     * Only one image can be chosen, because both the minimum and maximum selection counts are 1.
     * Compression is on, and onActivityResult reads compressPath.
     */
    private fun onPickImageClick() {
        if (hasImagePermission()) {
            // open the gallery picker; the result is delivered to onActivityResult
            PictureSelector.create(this@QianyiActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isEditorImage(false)
                .isEnableCrop(false)
                .isCompress(true)
                .hideBottomControls(true)
                .withAspectRatio(1,1)
                .isWeChatStyle(false)
                .isCamera(false)
                .setPictureWindowAnimationStyle(PickerAnimation.create())
                .freeStyleCropEnabled(true)
                .freeStyleCropMode(0)
                .showCropFrame(true)
                .showCropGrid(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .selectionMode(1)
                .forResult(PictureConfig.CHOOSE_REQUEST)
        } else {
            // 请求权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 (API 33) and above ask for READ_MEDIA_IMAGES, older versions for
                // READ_EXTERNAL_STORAGE. Because the launcher callback is empty, the picker only
                // opens on a later tap of the add button.
                permissionLauncher.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
            } else {
                permissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            }
        }
    }

    private fun onSubmitClick() {
        val resources = MyApplication.instance.appResources
        // All three text fields are required; if any is blank the toast is shown and nothing is
        // uploaded.
        if (binding.etName.text.isEmpty() || binding.etUid.text.isEmpty() || binding.etEmail.text.isEmpty()) {
            ToastUtil.showToast(resources.getString(R.string.QAQ10))
            return
        }

        // With a new image, each path is uploaded and the transfer is saved only after count
        // reaches imagePaths.size. Without one, an existing server URL is reused through
        // editTransfer.
        if (imagePaths.isNotEmpty()) {
            var count = 0
            for (item in imagePaths.values) {
                showLoading()
                val file = File(item)
                // Every file is sent as image/jpeg in a form part named "file", together with its
                // MD5, the platform string and the app version code.
                val requestBody: RequestBody = file.asRequestBody("image/jpeg".toMediaType())
                val part = MultipartBody.Part
                    .createFormData("file", file.name, requestBody)
                val langType = MyApplication.instance.appResources.getString(R.string.time_banshou)
                presenter.getFeedbackImageUrl(
                    "App.Geton.Submit", langType, part, FileUtils.getFileMD5(file), "android",AppUtils.getVersionCode(this@QianyiActivity).toString()
                ) { _, info ->
                    if (info.code == 1) {
                        // Each successful upload replaces the list contents, so only the latest
                        // returned URL is kept, for example [url1] and not [old, url1].
                        uploadUrls.clear()
                        uploadUrls.add(info.url)
                        count++
                        if (count >= imagePaths.size) {
                            if (replyId == 0) {
                                addTransfer()
                            } else {
                                editTransfer()
                            }
                        }
                    } else {
                        // On a failed upload code the loading indicator is hidden and nothing is
                        // saved.
                        hideLoading()
                    }
                }
            }
        } else {
            if (uploadUrls.isNotEmpty()) {
                showLoading()
                editTransfer()
            }else{
                ToastUtil.showToast(resources.getString(R.string.uploadimg))
            }
        }
    }

    /**
     * Shows the entry count out of 3, for example one picked image gives "(1/3)".
     */
    fun updateImageCount(mapUrl: Map<Int, String>) {
        val nums = mapUrl.size
        binding.tvNum.text = "($nums/3)"
    }

    fun hasImagePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    // the permission results are not evaluated here
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    /**
     * Handles only a successful CHOOSE_REQUEST result. A new image is accepted only while the
     * preview slot has no drawable; otherwise the suoleimg toast is shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
                val images = PictureSelector.obtainMultipleResult(data)
                if (!images.isEmpty()) {
                    if (binding.ivFankuiImg1.drawable == null) {
                        binding.fankuiImg1.visibility = View.VISIBLE
                        binding.btnAddImg.visibility = View.GONE
                        if (images[0] != null) {
                            ImageLoader.load(binding.ivFankuiImg1,images[0].compressPath)
                            binding.ivFankuiImg1.setOnClickListener{
                                images[0]?.let { media -> ImagePreview.show(this, media.path) }
                            }
                        }

                        // compressPath must be non-null here, because the !! operator throws
                        // otherwise.
                        imagePaths[1] = images[0].compressPath!!
                    } else {
                        ToastUtil.showToast(MyApplication.instance.appResources.getString(R.string.suoleimg))
                    }
                }
            // Runs for any OK picker result, even an empty one, so the counter always reflects
            // imagePaths.
            updateImageCount(imagePaths)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each status makes one panel visible and never hides the others. Callers that re-enter this
     * method, such as addTransfer and editTransfer, hide llContent first.
     */
    fun loadTransferStatus() {
        presenter.getTransferDetail(this) { _, data ->
            dismissLoadingDialog()
            when (data.review_status) {
                0 -> {
                    binding.llWait.visibility = View.VISIBLE
                }

                -1 -> {
                    binding.llContent.visibility = View.VISIBLE
                }

                1 -> {
                    binding.llComplete.visibility = View.VISIBLE
                }

                // Status 2 prefills the form with the returned record and its reply message, and
                // sets replyId so the next submit edits this record.
                2 -> {
                    replyId = data.id
                    // Appends on every status-2 load, so repeated loads leave several entries in
                    // the list, while only index 0 is sent.
                    uploadUrls.add(data.image)
                    binding.llContent.visibility = View.VISIBLE
                    binding.errorLabel.visibility = View.VISIBLE
                    // 设置回复内容
                    binding.message.text = data.reply_message
                    binding.etName.setText(data.app_name)
                    binding.etUid.setText(data.old_user_id)
                    binding.etEmail.setText(data.email)
                    binding.fankuiImg1.visibility = View.VISIBLE
                    Glide.with(this).load(data.image).into(binding.ivFankuiImg1)
                    binding.btnAddImg.visibility = View.GONE
                    binding.ivFankuiImg1.setOnClickListener {
                        ImagePreview.show(
                            this, data.image
                        )
                    }

                }
            }
        }
    }

    /**
     * Creates a new transfer with the first uploaded URL. On success it hides the form and reloads
     * the status, so the panel for the new review_status appears.
     */
    fun addTransfer() {
        var imgs = ""
        for (item in uploadUrls) {
            imgs += "$item,"
        }
        if (imgs != "") {
            imgs.substring(0, imgs.length - 1)
        }
        presenter.addTransferApp(
            this, binding.etEmail.text.toString(), uploadUrls[0], binding.etName.text.toString(), binding.etUid.text.toString()
        ) { _, info ->
            if (info.status == "success") {
                hideLoading()
                binding.llContent.visibility = View.GONE
                loadTransferStatus()
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Joins uploadUrls with commas and strips the trailing comma, for example ["a","b"] gives
     * "a,b". It sends that list with the stored sysId (default 0) and closes the screen on
     * success.
     */
    fun submitReply() {
        var imgs = ""
        for (item in uploadUrls) {
            imgs += "$item,"
        }
        if (imgs != "") {
            imgs = imgs.substring(0, imgs.length - 1)
        }
        val t = AppPreferences.getInstance().getInt("sysId",  0)
        presenter.submitFeedback(
            t.toString(),
            this,
            binding.etEmail.text.toString(),
            binding.etName.text.toString(),
            imageUrl,
            imgs
        ) { _, info ->
            if (info.status == "success") {
                hideLoading()
                finish()
            } else {
                hideLoading()
            }
            // The server's desc text is shown whether or not the request succeeded.
            ToastUtil.showToast(info.desc)
        }
    }

    /**
     * Same flow as addTransfer, but it also sends replyId so the server updates the existing
     * record instead of creating one.
     */
    fun editTransfer() {
        var imgs = ""
        for (item in uploadUrls) {
            imgs += "$item,"
        }
        if (imgs != "") {
            imgs.substring(0, imgs.length - 1)
        }
        presenter.editTransferApp(
            this, replyId.toString(), binding.etEmail.text.toString(), uploadUrls[0], binding.etName.text.toString(), binding.etUid.text.toString()
        ) { _, info ->
            if (info.status == "success") {
                hideLoading()
                binding.llContent.visibility = View.GONE
                loadTransferStatus()
            } else {
                hideLoading()
            }
        }
    }
}
