/*
 * Shows an auto-pay management screen with two tabs, one for AutoPayFragment and one for
 * AutoPayVideoListFragment, in a view pager, plus a switch for a global auto-pay flag. The flag is
 * stored in AppPreferences under the current user id followed by "open_all_auto_pay". initView
 * reads this key to set the switch. The listener attached in initListener writes every change back
 * to the same key, so each user keeps a separate setting.
 */
package com.ralrelix.ralrelix.m_ui.m_autopay

import base.BaseMvpActivity2
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import app.adapter.AutoPayAdapter
import app.adapter.FragmentListPagerAdapter
import app.api2.AutoPayPresenter
import app.recommend.detail.AutoPayFragment
import app.recommend.detail.AutoPayVideoListFragment
import androidx.fragment.app.Fragment
import app.binding.AutoPayBinding
import app.config.UserInfoManager
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.NovelInfo
import dialog.TipDialog
import storage.AppPreferences

class MAutoPayManagerActivity : BaseMvpActivity2<AutoPayPresenter, AutoPayBinding>(R.layout.activity_autopay_m){

    var adapter: AutoPayAdapter? = null

    var novelList = ArrayList<NovelInfo>()

    var page = 1

    override fun initData() {
        // The books and series tabs
        binding.viewPager.adapter = FragmentListPagerAdapter(supportFragmentManager, arrayListOf<Fragment>(AutoPayFragment(), AutoPayVideoListFragment()))
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Tab titles are set after setupWithViewPager because that call rebuilds the tabs from the
        // pager adapter, which would replace any text set earlier.
        binding.tabLayout.getTabAt(0)?.setText(R.string.autopay_books)
        binding.tabLayout.getTabAt(1)?.setText(R.string.autopay_series)



    }

    override fun initListener() {

        binding.autoPaySwitch.setOnCheckedChangeListener(AutoPayCheckedListener())

    }

    /**
     * Writes the new checked state straight to preferences, under the same per-user key that
     * initView reads.
     */
    class AutoPayCheckedListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {

            if (isChecked){

                AppPreferences.instance().putBoolean(UserInfoManager.getUserId() + "open_all_auto_pay",true)

            }else{

                AppPreferences.instance().putBoolean(UserInfoManager.getUserId() + "open_all_auto_pay",false)

            }

        }
    }

    override fun initView() {

        setTitleText(getString(R.string.autopay_manager))
        setSubTitleText(getString(R.string.autopay_manager_tip))

        // The right-hand title action opens a tip dialog with the auto-pay explanation.
        setRightClickListener {

            showTipDialog(this, it)

        }

        // Falls back to false when this user has never stored the flag.
        var auto_status = AppPreferences.instance().getBoolean(UserInfoManager.getUserId() + "open_all_auto_pay", false)

        binding.autoPaySwitch.isChecked = auto_status

    }

    override fun initState(savedInstanceState: Bundle?) {



    }

    override fun loadData(){



    }

    fun  showTipDialog(activity: MAutoPayManagerActivity, view: View) {

        val message = activity.getString(R.string.autopay_dialog_tip)

        TipDialog.show(activity, message)


    }

    override fun initViews() {

    }






}
