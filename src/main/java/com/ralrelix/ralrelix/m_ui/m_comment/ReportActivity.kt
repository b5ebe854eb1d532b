/*
 * Builds the reason choices at runtime from the report_reasons array. On submit, it sends the
 * checked reason's text, with the id and type from the intent, through CommentPresenter. initView
 * must run first, because it creates the buttons that the submit handler reads.
 */
package com.ralrelix.ralrelix.m_ui.m_comment

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.ViewDataBinding
import base.BaseMvpActivity2
import com.ralrelix.ralrelix.R
import mvp.CommentPresenter
import toast.ToastUtil

/**
 * Report a comment (type 1) or a chapter (type 3): pick a reason and submit it.
 */
class ReportActivity : BaseMvpActivity2<CommentPresenter<ReportActivity>, ViewDataBinding>(R.layout.activity_report) {
    private lateinit var reasons: RadioGroup

    override fun initView() {
        initTitle(getString(R.string.report_title))
        reasons = findViewById(R.id.rg_reasons)
        resources.getStringArray(R.array.report_reasons).forEachIndexed { i, reason ->
            val button = RadioButton(this)
            // Ids are the index + 1, so three reasons get ids 1, 2 and 3, and the first one
            // matches check(1) below.
            button.id = i + 1
            button.text = reason
            reasons.addView(button)
        }
        // With a button checked from the start, checkedRadioButtonId refers to a real button as
        // long as the array is not empty.
        reasons.check(1)
    }

    override fun initListener() {
        findViewById<View>(R.id.btn_submit).setOnClickListener {
            // The reason is sent as its shown text, not as its index.
            val reason = findViewById<RadioButton>(reasons.checkedRadioButtonId).text.toString()
            // Missing extras send id 0 and type 1, which is a comment report.
            presenter.submitReport(intent.getIntExtra(EXTRA_ID, 0), intent.getIntExtra(EXTRA_TYPE, 1), reason) { activity, _ ->
                ToastUtil.show(activity.getString(R.string.report_success))
                // Only success is handled here; on any other outcome the screen stays open.
                activity.finish()
            }
        }
    }

    companion object {
        private const val EXTRA_ID = "id"
        private const val EXTRA_TYPE = "type"

        fun start(context: Context, id: Int, type: Int) {
            val intent = Intent(context, ReportActivity::class.java)
            intent.putExtra(EXTRA_ID, id)
            intent.putExtra(EXTRA_TYPE, type)
            context.startActivity(intent)
        }
    }
}
