/*
 * The setters and newInstance store the book, chapter, night mode and listener. onViewCreated
 * wires the two tab headers, opens the chapter tab and colours the view. Each tab switch builds a
 * new child from the current fields and replaces the one in catalog_content, so a setter change
 * reaches the list at the next switch. Night mode alone also updates a visible catalog at once,
 * since applyNightMode recolours the root and passes the mode to the shown child.
 */
package catalog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base.BaseBindingAdapter
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_db.entity.BookChapter
import ui.book.BookmarkFragment
import ui.book.ChapterListFragment

/**
 * The reader's catalog: a book's chapters and its bookmarks, in two tabs. A pick goes to the
 * listener the reader gave.
 */
class ReaderFragment : Fragment() {
    /**
     * newInstance sets only chapterId and listener, so bookId stays 0 unless setBookId runs before
     * a tab is built.
     */
    private var bookId = 0
    private var chapterId = 0
    private var nightMode = false
    /**
     * Passed to each child list; it is null when the fragment was not made through newInstance.
     */
    private var listener: BaseBindingAdapter.OnItemClickListener<BookChapter>? = null

    fun setBookId(bookId: Int) {
        this.bookId = bookId
    }

    fun setChapterId(chapterId: Int) {
        this.chapterId = chapterId
    }

    fun setNightMode(nightMode: Boolean) {
        this.nightMode = nightMode
        // Before the view exists only the field changes; onViewCreated applies it later, and
        // requireView would throw here.
        if (view != null) applyNightMode()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_reader_catalog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.chapter_tab).setOnClickListener { showTab(true) }
        view.findViewById<View>(R.id.bookmark_tab).setOnClickListener { showTab(false) }
        showTab(true)
        applyNightMode()
    }

    private fun showTab(chapters: Boolean) {
        // A new child is built on every call, even when the same tab is tapped again. It gets the
        // night mode directly because the commit below runs later, so applyNightMode may not yet
        // find it.
        val child = if (chapters) ChapterListFragment.newInstance(bookId, chapterId, listener).also { it.setNightMode(nightMode) }
        else BookmarkFragment.newInstance(bookId, listener).also { it.setNightMode(nightMode) }
        // Replacing rather than adding keeps at most one list in catalog_content.
        childFragmentManager.beginTransaction().replace(R.id.catalog_content, child).commit()
        val root = requireView()
        // Exactly one of the two headers is marked selected.
        root.findViewById<TextView>(R.id.chapter_tab).isSelected = chapters
        root.findViewById<TextView>(R.id.bookmark_tab).isSelected = !chapters
    }

    private fun applyNightMode() {
        requireView().setBackgroundColor(if (nightMode) Color.parseColor("#2B2B2B") else Color.WHITE)
        // The when has no else branch, so an empty container or any other fragment is left alone.
        when (val child = childFragmentManager.findFragmentById(R.id.catalog_content)) {
            is ChapterListFragment -> child.setNightMode(nightMode)
            is BookmarkFragment -> child.setNightMode(nightMode)
        }
    }

    companion object {
        fun newInstance(chapterId: Int, listener: BaseBindingAdapter.OnItemClickListener<BookChapter>): ReaderFragment =
            ReaderFragment().also {
                it.chapterId = chapterId
                it.listener = listener
            }
    }
}
