/*
 * Keeps the reply target (pid and author), the book id and the wanted keyboard state in fields, so
 * the setters work before the view exists; initView applies the hint and keyboard once the input
 * is found. Sending needs a login and non-blank text. It then passes the content, target and book
 * id to CommentPresenter.submitReply. When the callback runs, the box is cleared, the keyboard is
 * hidden, and the host's list is refreshed.
 */
package reply

import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import app.config.UserInfoManager
import base.BaseMvpFragment
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_ui.MLoginActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import mvp.CommentPresenter
import storage.AppPreferences
import toast.ToastUtil

/**
 * The write box: a comment on the book (reply target 0) or a reply to a comment. Once sent, the
 * host screen's list refreshes.
 */
class ReplyFragment : BaseMvpFragment<CommentPresenter<ReplyFragment>, ViewDataBinding>() {
    private var pid = 0
    private var author = ""
    private var bookId = 0
    private var keyboardVisible = false
    /**
     * Set in initView and nulled in onDestroyView, so calls made while there is no view leave the
     * input alone.
     */
    private var input: EditText? = null

    override fun getLayoutId(): Int = R.layout.fragment_send_comment

    override fun initView() {
        input = requireView().findViewById(R.id.et_content)
        showTarget()
        setKeyboardVisible(keyboardVisible)
    }

    override fun initListener() {
        requireView().findViewById<View>(R.id.btn_send).setOnClickListener { send() }
    }

    override fun onDestroyView() {
        input = null
        super.onDestroyView()
    }

    fun setReplyTarget(pid: Int, author: String) {
        this.pid = pid
        this.author = author
        showTarget()
    }

    fun clearInput() {
        input?.setText("")
    }

    fun setKeyboardVisible(visible: Boolean) {
        keyboardVisible = visible
        // Without a view, only the wanted state is stored, and initView applies it later.
        val edit = input ?: return
        val imm = edit.context.getSystemService(InputMethodManager::class.java)
        if (visible) {
            edit.requestFocus()
            imm.showSoftInput(edit, 0)
        } else {
            imm.hideSoftInputFromWindow(edit.windowToken, 0)
        }
    }

    fun setBookId(bookId: Int) {
        this.bookId = bookId
    }

    private fun showTarget() {
        // A pid of 0 means a comment on the book and gets the plain hint; any other pid gets a
        // hint that names the author.
        input?.hint = if (pid == 0) getString(R.string.comment_hint) else getString(R.string.reply_hint, author)
    }

    private fun send() {
        if (!UserInfoManager.isLoggedIn()) {
            startActivity(Intent(requireContext(), MLoginActivity::class.java))
            return
        }
        val content = input?.text.toString().trim()
        // Text that is empty after trimming is rejected with a toast, and nothing is sent.
        if (content.isEmpty()) {
            ToastUtil.show(getString(R.string.reply_empty))
            return
        }
        // Sends the sysId stored in the app's preferences as a string, or 0 if none is stored.
        val sysId = AppPreferences.instance().getInt("sysId", 0).toString()
        presenter.submitReply(sysId, content, pid, 1, bookId) { fragment, _ -> fragment.onSent() }
    }

    private fun onSent() {
        clearInput()
        setKeyboardVisible(false)
        // Refreshes only if the host activity has a refresh_layout; otherwise nothing happens.
        activity?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.autoRefresh()
    }
}
