package com.ralrelix.ralrelix.m_ui

import Bh.F_2
import Bh.y_2
import Bh.z_2
import Vd.f_2
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import api.ApiPresenter
import appinfo.AppInfoUtil
import base.BaseMvpActivity2
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.StatusInfo
import com.ralrelix.ralrelix.m_entity.ZhuanzhangRecord
import databinding.ActivityZhuanzhangDetailBinding
import java.io.File
import k.h_2
import l.b_2.k_2
import m.Y_2
import preview.ImagePreviewer
import toast.ToastUtil
import utils.FileUtil
import utils.ImageLoader
import utils.TimeFormatter
import x0.d_2

/**
 * Detail screen for one record: shows its fields and lets the user attach at most one image, which
 * is uploaded and then written to the record.
 */
class ZhuanzhangDetailActivity : BaseMvpActivity2<ApiPresenter<ZhuanzhangDetailActivity>, ActivityZhuanzhangDetailBinding>(R.layout.activity_zhuanzhang_detail) {

    private var recordId: String = ""
    /**
     * Keyed by image slot; only slot 1 is used, so the map holds at most one path and its size is
     * the shown image count.
     */
    var imageUrls = mutableMapOf<Int, String>()

    // The grant result is not used; the permission is checked again on the next tap.
    val permissionLauncher: h_2<Array<String>> = U(k_2()) { }

    override fun initState(savedInstanceState: Bundle?) {

    }

    override fun bindListeners() {
        binding.textViewTipAddPic.setOnClickListener { onAddImageClick(it) }
        binding.clickRemoveImage.setOnClickListener { onRemoveImageClick(it) }
    }

    @Y_2(26)
    override fun initData() {
        // If the extra is missing, recordId keeps its initial value and the detail is still
        // requested with it.
        intent.getStringExtra("id")?.let { recordId = it }

        showLoading()
        loadDetail(recordId)
    }

    @Y_2(26)
    override fun initView() {
        binding.toolbar.toolbarBack.visibility = View.VISIBLE
        binding.toolbar.imageViewLeft.setImageResource(R.drawable.left_back)
        binding.toolbar.textViewTitle.text = getString(R.string.zhuanzhang_detail)
        binding.toolbar.toolbarBack.setOnClickListener { onBackClick(it) }
        binding.refreshLayout.q0 { onRefresh(it) }
        MyApplication.getInstance().getAppViewModel().otherErrorMessage.observe(this) { onErrorMessage(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var selectList: List<LocalMedia>
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    // Matches the request code passed to A(188) in onAddImageClick.
                    188 -> {
                        selectList = PictureSelector.obtainMultipleResult(data)

                        if (selectList.isNotEmpty()) {
                            // The slot counts as free only while the image view has no drawable; a
                            // server image or its placeholder fills it, so a new pick is refused
                            // until the image is removed.
                            if (binding.ivFankuiImg3.drawable == null) {
                                binding.clickAddImage.visibility = View.VISIBLE
                                if (binding.clickAddImage.visibility == View.VISIBLE) binding.textViewTipAddPic.visibility = View.GONE
                                val localMedia = selectList[0]
                                if (localMedia != null) {
                                    ImageLoader.load(binding.ivFankuiImg3, localMedia.compressPath)
                                }
                                // Preview opens the original path while the thumbnail shows the
                                // compressed file.
                                binding.ivFankuiImg3.setOnClickListener { view -> this@ZhuanzhangDetailActivity.onPickLocalImageClick(view, selectList) }
                                imageUrls.put(1, selectList[0].compressPath)
                                this@ZhuanzhangDetailActivity.refreshImageState()
                                // Counts successful uploads; the record is updated once all images are uploaded.
                                var index = 0
                                for (url in imageUrls.values) {
                                    val file = File(url)
                                    val fileRequest = F_2.Companion.h(file, y_2.e.d("image/jpeg"))
                                    val builder = z_2.c_2.c.d("file", file.name, fileRequest)
                                    val uid = MyApplication.getInstance().getAppContext().getString(R.string.uid)
                                    presenter.uploadImage("App.Geton.Submit", uid, builder, FileUtil.getFileMD5(file), "android", AppInfoUtil.getVersionCode(this@ZhuanzhangDetailActivity).toString()) { uploadVM, uploadImageInfo ->
                                        if (uploadImageInfo.code == 1) {
                                            index++
                                            if (index >= imageUrls.size) {
                                                presenter.updateRecordImage(recordId, uploadImageInfo.url) { this@ZhuanzhangDetailActivity.onStatusResult(it) }
                                            }
                                        } else {
                                            // A failed upload reloads the record so the screen
                                            // shows the server state again instead of the unsent
                                            // local image.
                                            reloadData()
                                        }
                                    }
                                }
                            } else {
                                ToastUtil.show("最多選擇一張照片")
                            }
                        }
                        // Runs on every result, including an empty or refused pick, so the counter
                        // always matches imageUrls.
                        updateImageCount(imageUrls)
                    }

                    else -> {}
                }
            }

            else -> {}
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The status content is ignored; the record is reloaded whether or not the update succeeded.
     */
    private fun onStatusResult(info: StatusInfo) {
        reloadData()
    }

    private fun onPickLocalImageClick(view: View, images: List<LocalMedia>) {
        val localMedia = images[0]
        if (localMedia != null) {
            ImagePreviewer.show(this, localMedia.path)
        }
    }

    private fun onAddImageClick(view: View) {
        if (hasImagePermission()) {
            // The result arrives in onActivityResult under request code 188.
            PictureSelector.create(this).l(qd.b_2.A()).J(jf.b_2.g())
                .G0(1).I0(1).L(4).Z(false).a0(false).V(true).I(true).K1(
                    1, 1
                ).B0(false).R(false).E0(jf.a_2.b()).F(true).G(0).C1(true).D1(true).C1(
                    true
                ).D1(true).u(90).K0(100).d1(1).A(188)
        } else {
            // From Android 13 image access needs READ_MEDIA_IMAGES rather than
            // READ_EXTERNAL_STORAGE; this must ask for the same permission hasImagePermission
            // checks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.b(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
            } else {
                permissionLauncher.b(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
            }
        }
    }

    private fun onRemoveImageClick(view: View) {
        binding.clickAddImage.visibility = View.GONE
        binding.textViewTipAddPic.visibility = View.VISIBLE
        // Clearing the drawable is what frees the slot checked when a pick result arrives.
        binding.ivFankuiImg3.setImageDrawable(null)

        imageUrls.remove(1)
        updateImageCount(imageUrls)
    }

    private fun updateImageCount(mapUrl: MutableMap<Int, String>) {
        // The denominator is the one-image limit, e.g. "(1/1)" or "(0/1)".
        binding.imageCount.text = "(${mapUrl.size}/${1})"
    }

    private fun hasImagePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            d_2.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
        } else {
            d_2.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }

    @Y_2(26)
    private fun loadDetail(id: String) {
        presenter.getRecordDetail(id) { activity, record -> this@ZhuanzhangDetailActivity.bindRecord(activity, record) }
    }

    private fun bindRecord(layout: ZhuanzhangDetailActivity, record: ZhuanzhangRecord) {
        hideLoading()
        binding.textViewOrderNo.text = record.order_no
        binding.textViewGoodsName.text = record.goods_name
        binding.textViewCreated.text = TimeFormatter.format(record.created)
        binding.textViewRemark.text = record.remark
        Log.d("test", "img=${record.img}")
        // An img value of "0" marks a record without an image.
        if (record.img != "0") {
            binding.clickAddImage.visibility = View.VISIBLE
            binding.textViewTipAddPic.visibility = View.GONE
            binding.ivFankuiImg3.setOnClickListener { view ->
                this@ZhuanzhangDetailActivity.previewImage(record, view)
            }
            // The placeholder also fills the image view, so the slot counts as taken while the
            // image loads.
            Glide.with(binding.root).load(record.img).y0(R.mipmap.default_picture).into(binding.ivFankuiImg3)
        } else {
            binding.clickAddImage.visibility = View.GONE
            binding.textViewTipAddPic.visibility = View.VISIBLE
        }
    }

    private fun previewImage(data: ZhuanzhangRecord, view: View) {
        ImagePreviewer.show(this, data.img)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Pull-to-refresh reloads the same record.
     */
    private fun onRefresh(refreshLayout: f_2) {
        refreshLayout.e0(3000)
        loadDetail(recordId)
    }

    /**
     * Errors only end the loading state; the current contents stay on screen.
     */
    private fun onErrorMessage(message: String) {
        hideLoading()
    }
}
