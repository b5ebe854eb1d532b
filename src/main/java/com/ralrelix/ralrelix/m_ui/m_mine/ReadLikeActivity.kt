/*
 * Lets the user pick one of three content preferences, stored per user. The saved choice is kept
 * under the user id plus the suffix sel_frequency, and it decides which box is checked on open.
 * The option listeners keep the three boxes mutually exclusive. Confirming writes the checked
 * option to preferences and to RecommendDetailManager before closing.
 */
package com.ralrelix.ralrelix.m_ui.m_mine

import base.BaseMvpActivity2
import android.os.Bundle
import android.view.View
import app.api2.ApiRepository
import app.binding.ActivityReadLikeBinding
import app.config.UserInfoManager
import app.recommend.detail.RecommendDetailManager
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import storage.AppPreferences

class ReadLikeActivity :
    BaseMvpActivity2<ApiRepository<ReadLikeActivity>, ActivityReadLikeBinding>(R.layout.activity_read_like) {
    override fun onCreateBefore(bundle: Bundle?) {}
    override fun initViews() {
        // A missing value defaults to 0, so a user with no saved choice sees the first box
        // checked; values other than 0, 1 and 2 check nothing.
        val sel_frequency: Int = AppPreferences.instance().getInt(
            UserInfoManager.getUserId() + "sel_frequency",
            0
        )
        when (sel_frequency) {
            0 -> binding.cbBook.setChecked(true)
            1 -> binding.cbMale.setChecked(true)
            2 -> binding.cbFemale.setChecked(true)
        }
    }

    override fun initData() {}
    override fun initListener() {
        // Shown each time listeners are set up, prompting the user to choose.
        showToast(getString(R.string.selecet_hope))
        // Each checked box writes its own value; if several were checked the last write, 2, wins,
        // and if none is checked nothing is saved and the screen just closes.
        binding.btnConfirm.setOnClickListener(View.OnClickListener { view ->
            if (binding.cbBook.isChecked()) {
                AppPreferences.instance().putInt(
                    UserInfoManager.getUserId() + "sel_frequency",
                    0
                )
                RecommendDetailManager.getInstance().setFrequency(0)
            }
            if (binding.cbMale.isChecked()) {
                AppPreferences.instance().putInt(
                    UserInfoManager.getUserId() + "sel_frequency",
                    1
                )
                RecommendDetailManager.getInstance().setFrequency(1)
            }
            if (binding.cbFemale.isChecked()) {
                AppPreferences.instance().putInt(
                    UserInfoManager.getUserId() + "sel_frequency",
                    2
                )
                RecommendDetailManager.getInstance().setFrequency(2)
            }
            finish()
        })
        initOptionListeners()
    }

    fun initOptionListeners() {
        // Tapping a box clears the other two but leaves the tapped box's own state to the widget,
        // so tapping the checked box can leave none checked.
        binding.cbFemale.setOnClickListener(View.OnClickListener { view ->
            binding.cbMale.setChecked(false)
            binding.cbBook.setChecked(false)
        })
        // Tapping the whole row logs a click event and forces this option on and the others off.
        binding.layoutFemale.setOnClickListener(View.OnClickListener { view ->
            MyApplication.analytics.logClickEvent("女频小说点击量")
            binding.cbFemale.setChecked(true)
            binding.cbMale.setChecked(false)
            binding.cbBook.setChecked(false)
        })
        binding.cbMale.setOnClickListener(View.OnClickListener { view ->
            binding.cbFemale.setChecked(false)
            binding.cbBook.setChecked(false)
        })
        binding.layoutMale.setOnClickListener(View.OnClickListener { view ->
            MyApplication.analytics.logClickEvent("男频小说点击量")
            binding.cbFemale.setChecked(false)
            binding.cbMale.setChecked(true)
            binding.cbBook.setChecked(false)
        })
        binding.cbBook.setOnClickListener(View.OnClickListener { view ->
            binding.cbMale.setChecked(false)
            binding.cbFemale.setChecked(false)
        })
        binding.layoutBook.setOnClickListener(View.OnClickListener { view ->
            MyApplication.analytics.logClickEvent("图书点击量")
            binding.cbFemale.setChecked(false)
            binding.cbMale.setChecked(false)
            binding.cbBook.setChecked(true)
        })
    }
}
