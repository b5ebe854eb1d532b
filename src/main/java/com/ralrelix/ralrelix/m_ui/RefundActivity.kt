/*
 * Builds a refund request from a refund type picked with radio buttons, an order picked from a
 * drop-down list, a typed reason and up to three picked images, then sends it through the
 * presenter. initData fills the type and order lists from two presenter loads, and initListener
 * wires the radio group, the popup, the image slots and the submit button. Picked images pass
 * through onActivityResult into the first empty slot and into mPhotoMap, keyed by slot number 1 to
 * 3. On submit, each stored path is uploaded and the returned URLs gather in photoUrls;
 * submitRefund runs once the success count reaches the number of images, or at once when no image
 * was picked.
 */
package com.ralrelix.ralrelix.m_ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import android.widget.RadioButton
import android.widget.TextView
import base.BaseMvpActivity2
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.RefundOrder
import app.binding.ActivityRefundBinding
import app.util.AppUtils
import engine.GlideEngine
import engine.PickerAnimation
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.content.ContextCompat
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import preview.ImagePreview
import app.api2.RefundRequest
import storage.AppPreferences
import toast.ToastUtil
import utils.FileUtils
import utils.ImageLoader
import java.io.File

class RefundActivity : BaseMvpActivity2<RefundRequest<RefundActivity>, ActivityRefundBinding>(R.layout.activity_refund){

    /**
     * Orders from loadRefundOrders, filled in the same loop as mListData, so a popup position
     * indexes both lists alike.
     */
    var mData: MutableList<RefundOrder>? = null
    var mListPopupWindow // 下拉框
            : ListPopupWindow? = null
    /**
     * The ArrayAdapter built in initView wraps this same list object, so order numbers added later
     * in initData land in its backing list.
     */
    var mListData = ArrayList<String>()

    /**
     * Slot number (1 to 3) to compressed local file path; the LinkedHashMap keeps insertion order,
     * so uploads run in the order the images were added.
     */
    var mPhotoMap: MutableMap<Int, String> = LinkedHashMap()
    var photoUrls: MutableList<String> = ArrayList()

    /**
     * Set only from a popup row click and sent as the order in submitRefund.
     */
    var orderNo = ""
    var refundType = ArrayList<String>()
    /**
     * One-based position of the checked radio's text in refundType, as a string; empty means no
     * type is chosen, which blocks submit.
     */
    var type = ""

    /**
     * The callback is empty, so after the user grants access they must tap the add button again to
     * open the picker.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(RequestMultiplePermissions()) { }

    /**
     * Shows the number of filled slots against the fixed limit, for example "(2/3)".
     */
    private fun updateImageCount(mapUrl: Map<Int, String>) {
        binding.tvImageCount.text = "("+ mapUrl.size + "/3)"
    }
    /**
     * From Android 13 (TIRAMISU) on, image access is checked with READ_MEDIA_IMAGES, before that
     * with READ_EXTERNAL_STORAGE; the add-image click requests whichever one this check used.
     */
    private fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }
    override fun initView() {
        mListPopupWindow = ListPopupWindow(this)
        mListPopupWindow!!.setAdapter(ArrayAdapter(this, R.layout.item_spinner, mListData))
        mListPopupWindow?.anchorView = binding.orderDropdown
        mListPopupWindow?.isModal = true

        binding.ivAddImage.setImageResource(R.drawable.charge_file_add)

    }

    override fun initData() {
        // Names are appended in server order and the radios are built in that same order, so a
        // radio's position matches its index in refundType.
        presenter.loadRefundTypes { _, info ->
            info.items.forEach {
                refundType.add(it.name)
            }

            // 調用 addRefundTypeRadios 方法將 refundType 列表傳遞給它
            addRefundTypeRadios(refundType)
        }


        // Only the orders returned by this single call, with arguments 1 and 20, become choices in
        // the popup.
        presenter.loadRefundOrders(1,20){ _, info ->
            mData = info.items

            info.items.forEach {
                mListData.add(it.order_no)
            }

        }

    }



    override fun initListener() {
        binding.rgRefundType.setOnCheckedChangeListener { _, checkedId ->
             val check = findViewById<RadioButton>(checkedId)
             // Example: checking the radio whose text is the second name gives indexOf 1 and type
             // "2"; if two names are equal, indexOf returns the first match.
             val num = refundType.indexOf(check.text.toString())
             type = (num+1).toString()
            Log.d("test", "refundType=$type")
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvOrderNo.setOnClickListener {
            showPopupWindow()
        }
        binding.orderDropdown.setOnClickListener {
            showPopupWindow()
        }
        // Opens an image-only gallery with the camera off and compression on; the result comes
        // back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        binding.ivAddImage.setOnClickListener {
            if(hasStoragePermission()){
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(3)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .isEditorImage(false)
                    .isEnableCrop(false)
                    .isCompress(true)
                    .hideBottomControls(true)
                    .withAspectRatio(1, 1)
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
            }else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionLauncher.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
                } else {
                    permissionLauncher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
                }
            }

        }
        // Clearing the drawable is what lets onActivityResult treat this slot as free again, and
        // the add button is shown since a slot is now open.
        binding.ivDeleteImg1.setOnClickListener{
            binding.layoutFankuiImg1.visibility = View.GONE
            binding.ivAddImage.visibility = View.VISIBLE
            binding.ivFankuiImg1.setImageDrawable(null)
            mPhotoMap.remove(1)

            updateImageCount(mPhotoMap)

        }
        binding.ivDeleteImg2.setOnClickListener{
            binding.layoutFankuiImg2.visibility = View.GONE
            binding.ivAddImage.visibility = View.VISIBLE
            binding.ivFankuiImg2.setImageDrawable(null)
            mPhotoMap.remove(2)
            updateImageCount(mPhotoMap)

        }
        binding.ivDeleteImg3.setOnClickListener{
            binding.layoutFankuiImg3.visibility = View.GONE
            binding.ivAddImage.visibility = View.VISIBLE
            binding.ivFankuiImg3.setImageDrawable(null)
            mPhotoMap.remove(3)
            updateImageCount(mPhotoMap)

        }
        binding.btnSubmit.setOnClickListener {

            // Checks run in order (type, then order, then reason); the first missing one shows a
            // toast and nothing is sent.
            val resources = MyApplication.getInstance().getAppResources()
            //有沒有選擇退款類型
            if(type == ""){
                ToastUtil.showToast("選擇退款類型")
            }else if(binding.tvOrderNo.text.toString()=="" || binding.tvOrderNo.text.toString() ==  resources!!.getString(R.string.refund_reorder)){
                ToastUtil.showToast("選擇退款訂單")
            }else if(binding.etRefundReason.text.toString()==""){
                ToastUtil.showToast(resources!!.getString(R.string.refund_enter_info))
            } else {
                showLoading()

                // Compared with mPhotoMap.size so submitRefund starts only when the last success
                // arrives. Example: two images, second success makes the count 2, and 2 >= 2
                // submits. A failed upload hides the loading view and the refund is not sent on
                // that attempt.
                var successCallbackCount = 0

                if(!mPhotoMap.isEmpty()) {
                    for (value in mPhotoMap.values) {
                        val file = File(value)
                        // Each file goes as "image/jpeg" under the form field "file", along with
                        // its MD5, the platform string and the app version code.
                        val requestImage = file.asRequestBody("image/jpeg".toMediaType())
                        val body = MultipartBody.Part.createFormData(
                            "file",
                            file.name,
                            requestImage
                        )

                        presenter.uploadImage("App.Geton.Submit",
                            MyApplication.getInstance().getAppResources().getString(R.string.submit_feedback), body, FileUtils.getFileMD5(file),"android",AppUtils.getVersionCode(this).toString()
                        ) { _, info ->
                            if (info.code == 1) {
                                photoUrls.add(info.url)
                                successCallbackCount++
                                // 检查是否所有的 uploadImage 都已经成功
                                if (successCallbackCount >= mPhotoMap.size) {
                                    submitRefund()

                                }
                            } else {
                                hideLoading()
                            }
                        }
                    }
                }else{
                    submitRefund()
                }
            }
        }

        // Resets every visible row to the default background and black text, then marks the tapped
        // row white on the highlight background.
        mListPopupWindow?.setOnItemClickListener { parent, view, position, id ->
            for (i in 0 until parent.childCount) {
                parent.getChildAt(i).background = resources.getDrawable(R.drawable.cynosure_background)
                parent.getChildAt(i).findViewById<TextView>(R.id.search_spinner).setTextColor(Color.BLACK)
            }

            view.findViewById<TextView>(R.id.search_spinner).setTextColor(Color.WHITE)
            view.background = resources.getDrawable(R.drawable.kckq_pop_bk1)
            // The same position gives the label from mListData and the order number from mData.
            binding.tvOrderNo.text = mListData.get(position)
            orderNo = mData!!.get(position).order_no
            mListPopupWindow?.dismiss()
        }

    }

    override fun onRestoreState(savedInstanceState: Bundle?) {

    }

    fun showPopupWindow() {
        mListPopupWindow?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results with RESULT_OK are handled.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // This is the request code passed to the picker with .forResult.
                PictureConfig.CHOOSE_REQUEST -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    if(selectList.isNotEmpty()){
                        // The first image view without a drawable takes the pick, checked 1, then
                        // 2, then 3. Example: slots 1 and 3 filled, slot 2 deleted, so the next
                        // pick lands in slot 2. With all three filled, a toast appears and nothing
                        // changes.
                        if (binding.ivFankuiImg1.drawable==null) {
                            binding.layoutFankuiImg1.visibility = View.VISIBLE
                            // The add button is hidden only when this slot makes all three image
                            // layouts visible.
                            if (binding.layoutFankuiImg1.visibility == View.VISIBLE && binding.layoutFankuiImg2.visibility == View.VISIBLE && binding.layoutFankuiImg3.visibility == View.VISIBLE){
                                binding.ivAddImage.visibility = View.GONE
                            }

                            selectList.getOrNull(0)?.let {
                                ImageLoader.load(binding.ivFankuiImg1, it.compressPath)
                                // The preview opens the original path, while the thumbnail and the
                                // upload both use compressPath.
                                binding.ivFankuiImg1.setOnClickListener { _ ->
                                    ImagePreview.show( this, it.path )
                                }
                            }
                            mPhotoMap[1] = (selectList[0].compressPath)
                        }else if (binding.ivFankuiImg2.drawable==null) {
                            binding.layoutFankuiImg2.visibility = View.VISIBLE

                            if (binding.layoutFankuiImg1.visibility == View.VISIBLE && binding.layoutFankuiImg2.visibility == View.VISIBLE && binding.layoutFankuiImg3.visibility == View.VISIBLE){
                                binding.ivAddImage.visibility = View.GONE
                            }

                            selectList.getOrNull(0)?.let {
                                ImageLoader.load(binding.ivFankuiImg2, it.compressPath)
                            }
                            binding.ivFankuiImg2.setOnClickListener { _ ->
                                selectList[0]?.let { ImagePreview.show( this, it.path ) }
                            }
                            mPhotoMap[2] = (selectList[0].compressPath)

                        }else if (binding.ivFankuiImg3.drawable==null) {
                            binding.layoutFankuiImg3.visibility = View.VISIBLE

                            if (binding.layoutFankuiImg1.visibility == View.VISIBLE && binding.layoutFankuiImg2.visibility == View.VISIBLE && binding.layoutFankuiImg3.visibility == View.VISIBLE){
                                binding.ivAddImage.visibility = View.GONE
                            }
                            selectList.getOrNull(0)?.let {
                                ImageLoader.load(binding.ivFankuiImg3, it.compressPath)
                            }
                            binding.ivFankuiImg3.setOnClickListener { _ ->
                                selectList[0]?.let { ImagePreview.show( this, it.path ) }
                            }
                            mPhotoMap[3] = (selectList[0].compressPath)
                        }
                        else{
                            ToastUtil.showToast(MyApplication.getInstance().getAppResources().getString(R.string.featback_max_size))
                        }
                    }
                    // The count is refreshed even when the returned selection is empty.
                    updateImageCount(mPhotoMap)

                }
                else -> {}
            }
        }

        // Every result is passed to super after the handling above.
        super.onActivityResult(requestCode, resultCode, data)
    }
    fun submitRefund() {

        // Joins the uploaded URLs with commas and drops the last one: ["a", "b"] becomes "a,b,"
        // and then "a,b"; no URLs gives "".
        val mUrls = photoUrls
            .map { it + "," }
            .fold("") { acc, cur -> acc + cur }
            .let {
                if (it.isNotEmpty()) it.substring(0, it.length - 1) else ""
            }

        // Reads the stored "sysId", using 0 when the key is missing.
        val sysid = AppPreferences.getInstance().getInt("sysId", 0)
        presenter.submitRefund(sysid.toString(),this,orderNo,binding.etRefundReason.text.toString(),type,mUrls){ _, body ->
            if(body.status == "success"){
                hideLoading()
                finish()
            }else{
                hideLoading()
            }

            ToastUtil.showToast(body.desc)
        }
    }

    /**
     * Each radio gets a generated id so that the checkedId passed to the group listener can be
     * looked up with findViewById.
     */
    fun addRefundTypeRadios(refundType: List<String>) {
        for (typeName in refundType) {

            val radioButton = RadioButton(this)
            radioButton.text = typeName
            radioButton.id = View.generateViewId()
            binding.rgRefundType.addView(radioButton)
        }
    }
}
