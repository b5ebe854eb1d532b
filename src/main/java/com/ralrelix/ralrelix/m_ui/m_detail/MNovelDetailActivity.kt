/*
 * Shows the book given by the novel_id extra. initData loads the comments once, while onResume
 * refetches the work details on every return, and show() caches them in detail. The read and
 * comment buttons do nothing until detail is set. Adding to the shelf before then sends chapter 0.
 * A successful add raises the bookshelf refresh flag and refetches the details, so the shelf
 * button then shows its on-shelf state.
 */
package com.ralrelix.ralrelix.m_ui.m_detail

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CommentAdapter
import app.api2.NovelWorkApi
import app.binding.NovelDetailBinding
import base.BaseMvpActivity2
import com.ralrelix.ralrelix.MyApplication
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_db.Book
import com.ralrelix.ralrelix.m_entity.NovelDetailInfo
import com.ralrelix.ralrelix.m_ui.m_comment.MCommentActivity
import com.ralrelix.ralrelix.m_ui.m_read.MReadActivity
import toast.ToastUtil
import utils.ImageLoader

/**
 * A book's page: its details, add to shelf, the first comments, and start reading.
 */
class MNovelDetailActivity : BaseMvpActivity2<NovelWorkApi, NovelDetailBinding>(R.layout.activity_novel_detail) {
    /**
     * Stays 0 when the extra is missing, and every call then goes out with book id 0.
     */
    private var novelId = 0
    /**
     * Null until the first getWorkDetails answer; only show() sets it.
     */
    private var detail: NovelDetailInfo? = null
    private val commentAdapter = CommentAdapter()

    override fun initView() {
        novelId = intent.getIntExtra("novel_id", 0)
        initTitle("")
        binding.rvComments.layoutManager = LinearLayoutManager(this)
        binding.rvComments.adapter = commentAdapter
        commentAdapter.setSimpleMode(true)
    }

    override fun initData() {
        // Runs once per creation, unlike the details. A count of 12 shows as "(12)", and an empty
        // item list shows the no-comment text.
        presenter.getFeedbackList(novelId) { _, info ->
            binding.tvCommentCount.text = "(" + info.count + ")"
            binding.tvNoComment.visibility = if (info.items.isEmpty()) View.VISIBLE else View.GONE
            commentAdapter.setList(info.items)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the shelf state and chapter id are fetched again each time the
        // screen comes back.
        presenter.getWorkDetails(novelId) { _, info -> show(info) }
    }

    override fun initListener() {
        binding.btnAddShelf.setOnClickListener {
            // While detail is still null, chapter id 0 is sent.
            presenter.addToInventory(novelId, detail?.chapter_id ?: 0) { _, r ->
                ToastUtil.show(r.desc)
                if (r.status == "success") {
                    // Raises the shared bookshelf refresh flag. The toast above shows the server's
                    // desc whatever the status.
                    MyApplication.instance().appViewModel().isRefreashBookShelf().value = true
                    presenter.getWorkDetails(novelId) { _, info -> show(info) }
                }
            }
        }
        binding.btnRead.setOnClickListener {
            // Hands the reader the chapter, name and shelf state from the cached details.
            detail?.let { MReadActivity.start(this, novelId, it.chapter_id, it.name, it.isAddBookshelf) }
        }
        binding.tvAllComments.setOnClickListener { detail?.let { MCommentActivity.start(this, it, false) } }
        binding.btnWriteComment.setOnClickListener { detail?.let { MCommentActivity.start(this, it) } }
    }

    private fun show(info: NovelDetailInfo) {
        detail = info
        // Writes a Book record (id, name, lang_type) to the local repository each time details
        // arrive, so on every resume too.
        MyApplication.instance().appViewModel().getBookRepository().saveBook(Book(novelId, info.name, info.lang_type))
        initTitle(info.name)
        binding.tvName.text = info.name
        binding.tvAuthor.text = getString(R.string.read_author, info.author)
        binding.tvDescription.text = info.description
        ImageLoader.load(binding.ivCover, info.thumb)
        // Once the book is on the shelf, the button shows the on-shelf text and is disabled, so
        // the add can't be sent again.
        binding.btnAddShelf.setText(if (info.isAddBookshelf) R.string.read_on_shelf else R.string.read_add_shelf)
        binding.btnAddShelf.isEnabled = !info.isAddBookshelf
    }

    companion object {
        /**
         * A null context starts nothing.
         */
        fun start(context: Context?, id: Int) {
            context?.startActivity(Intent(context, MNovelDetailActivity::class.java).putExtra("novel_id", id))
        }
    }
}
