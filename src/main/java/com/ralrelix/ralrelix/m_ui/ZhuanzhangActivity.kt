/*
 * Shows bank transfer instructions for an order passed as JSON in the order_info extra, and copies
 * any field to the clipboard on tap. initView parses the order, fills the text views, keeps
 * remit_id and builds the currency spinner from the order's currency entries. initListener wires
 * one copy handler per field plus the detail button, which needs remitId from a parsed order.
 */
package com.ralrelix.ralrelix.m_ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import presenters.ZhuanzhangPresenter
import base.BaseMvpActivity2
import app.binding.ActivityZhuanzhangBinding
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.OrderInfo
import com.ralrelix.ralrelix.m_entity.StatusInfo
import json.GsonHelper

class ZhuanzhangActivity : BaseMvpActivity2<ZhuanzhangPresenter<ZhuanzhangActivity>, ActivityZhuanzhangBinding>(R.layout.activity_zhuanzhang),
    AdapterView.OnItemSelectedListener {

    /**
     * Set in initView before any listener can fire; every copy handler writes through it.
     */
    private lateinit var clipboardManager: ClipboardManager

    /**
     * Stays null when no order or no remit_id is given, and then the detail button does nothing.
     */
    private var remitId:String?=null

    override fun initBundle(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager


        showToast(getString(R.string.pleasetransferthefunds))

        var orderInfoJson=intent.getStringExtra("order_info")

        var orderInfo:OrderInfo?=null

        // Without the extra, orderInfo stays null, so the fields keep their layout text and the
        // spinner gets no adapter.
        if(orderInfoJson!=null){
            orderInfo=GsonHelper.fromJson(orderInfoJson, OrderInfo::class.java)
        }
        Log.d("test","orderInfo="+orderInfo)

        var spinner=binding.spinner


        spinner.onItemSelectedListener = this

        if(orderInfo!=null){

            binding.goodsName.text=orderInfo.goods_name

            binding.cardNumber.text=orderInfo.bank_no

            binding.accountName.text=orderInfo.account_name

            binding.bankName.text=orderInfo.bank_name

            binding.bankAddress.text=orderInfo.bank_address

            binding.swiftCode.text=orderInfo.swift

            binding.remark.text=orderInfo.remark

            remitId=orderInfo.remit_id


            var currencyList= mutableListOf<String>()

            // Each entry becomes "local_amount currency"; for example, 150 and EUR give "150 EUR".
            for(currency in orderInfo.currency){
                currencyList.add("${currency.local_amount} ${currency.currency}")
            }

            val adapter = ArrayAdapter(this, R.layout.model_spinner_item, currencyList)
            adapter.setDropDownViewResource(R.layout.model_spinner_item_dropdown)

            spinner.adapter = adapter
        }


    }

    override fun initData() {
    }

    override fun initListener() {
        binding.detailButton.setOnClickListener {
            onRemitDetailClick(it)
        }

        binding.cardNumber.setOnClickListener {
            copyCardNumber(it)
        }

        binding.accountName.setOnClickListener {
            copyAccountName(it)
        }

        binding.bankName.setOnClickListener {
            copyBankName(it)
        }

        binding.bankAddress.setOnClickListener {
            copyBankAddress(it)
        }

        binding.swiftCode.setOnClickListener {
            copySwiftCode(it)
        }

        binding.remark.setOnClickListener {
            copyRemark(it)
        }

    }

    /**
     * Copies the view's current text rather than the order field, so the clip matches what is
     * shown; the other copy handlers follow this pattern with their own labels and the same toast.
     */
    private fun copyRemark(view: View) {
        val clipData: ClipData = ClipData.newPlainText("remark", binding.remark.text)
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(this,getString(R.string.fuzhichengg),Toast.LENGTH_SHORT).show()
    }

    private fun copySwiftCode(view: View) {
        val clipData: ClipData = ClipData.newPlainText("swiftCode", binding.swiftCode.text)
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(this,getString(R.string.fuzhichengg),Toast.LENGTH_SHORT).show()
    }

    private fun copyBankAddress(view: View) {
        val clipData: ClipData = ClipData.newPlainText("bankAddress", binding.bankAddress.text)
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(this,getString(R.string.fuzhichengg),Toast.LENGTH_SHORT).show()
    }

    private fun copyBankName(view: View) {
        val clipData: ClipData = ClipData.newPlainText("bankName", binding.bankName.text)
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(this,getString(R.string.fuzhichengg),Toast.LENGTH_SHORT).show()
    }
    private fun onRemitDetailClick(view: View) {

        Log.d("test","remitId="+remitId)

        var intent=Intent(this,ZhuanzhangDetailActivity::class.java)

        // The status request and the navigation happen together: the detail screen starts with the
        // id at once, without waiting for onRemitStatusLoaded.
        remitId?.let {
            presenter.loadRemitStatus(it){
                status->
                onRemitStatusLoaded(status)
            }

            intent.putExtra("id",it)

            startActivity(intent)
        }
    }

    private fun onRemitStatusLoaded(status: StatusInfo) {
    }

    private fun copyAccountName(view: View) {
        val clipData: ClipData = ClipData.newPlainText("accountName", binding.accountName.text)
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(this,getString(R.string.fuzhichengg),Toast.LENGTH_SHORT).show()
    }

    private fun copyCardNumber(view: View) {
        val clipData: ClipData = ClipData.newPlainText("kahao", binding.cardNumber.text)
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(this,getString(R.string.fuzhichengg),Toast.LENGTH_SHORT).show()
    }


    /**
     * Both selection callbacks are empty, so choosing a currency in the spinner changes nothing.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
