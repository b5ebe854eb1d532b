/*
 * Binds BookChapter rows in a data-bound list, setting the download label, the lock or progress
 * indicator, day or night colours and a highlight for the chapter whose id equals selectedId.
 * showProgress, nightMode and selectedId are plain fields read only inside bindItem. Changing them
 * affects rows bound afterwards, and rows already on screen keep their old look until they are
 * bound again.
 */
package app.adapter

import android.graphics.Color
import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.binding.BindingBase
import app.binding.BookChapterItemBinding
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_db.entity.BookChapter

class BookChapterAdapter : BaseBindingAdapter<BookChapter>(BindingBase.BR_ITEM, R.layout.book_chapter_item , ArrayList()) {
    private var showProgress :Boolean = false
    /**
     * Compared with each item's id in bindItem. A match switches that row to the play icon and the
     * selected title colour.
     */
    var selectedId=0
    private var nightMode :Boolean = false
    fun isShowProgress(): Boolean {
        return showProgress
    }

    fun setShowProgress(showProgress: Boolean) {
        this.showProgress = showProgress
    }

    fun isNightMode(): Boolean {
        return nightMode
    }

    fun setNightMode(nightMode: Boolean) {
        this.nightMode = nightMode
    }



    /**
     * Every visual property is set again on each bind because a recycled row view keeps what the
     * previous chapter set. The steps run in a fixed order so later ones override earlier ones:
     * lock and progress reset, readability, theme colours, then the selected-chapter override
     * last.
     */
    override fun bindItem(binding: ViewDataBinding, item: BookChapter, position: Int) {
        val chapterBinding = binding as BookChapterItemBinding
        val context=chapterBinding.downloadStatusText.context
            if (item.isDownload){
                chapterBinding.downloadStatusText.text=context.getString(R.string.download_already)
            }else{
                chapterBinding.downloadStatusText.text=context.getString(R.string.download_no)
            }
        // Reset to the lock image first, because a row last bound as the selected chapter was
        // switched to the play image.
        chapterBinding.lockIcon.setImageResource(R.drawable.book_chapter_lock)
        chapterBinding.progressView.visibility=View.GONE
        if (item.isCanRead){
            //可阅读：隐藏锁定图标
            chapterBinding.lockIcon.visibility=View.GONE
        }else{
            // A locked chapter shows the lock unless showProgress is set, in which case the
            // progress view replaces it. For example, isCanRead false with showProgress true gives
            // progress VISIBLE and lock GONE.
            chapterBinding.lockIcon.visibility=View.VISIBLE
            //显示进度时隐藏锁定图标
            if (showProgress){
                chapterBinding.progressView.visibility=View.VISIBLE
                chapterBinding.lockIcon.visibility=View.GONE
            }
        }
        if (nightMode){
            chapterBinding.downloadStatusText.setTextColor(Color.parseColor("#656565"))
            chapterBinding.titleText.setTextColor(Color.parseColor("#656565"))
            chapterBinding.itemLayout.setBackgroundColor(Color.parseColor("#393939"))
        }else{
            chapterBinding.downloadStatusText.setTextColor(Color.parseColor("#B3B3B3"))
            chapterBinding.itemLayout.setBackgroundColor(Color.parseColor("#F2F2F2"))
            chapterBinding.titleText.setTextColor(Color.parseColor("#1a1a1a"))

        }
        // Runs after the theme colours so the selected title colour wins in both modes. It also
        // runs after the lock logic, so the play icon shows even for a readable chapter whose lock
        // was hidden.
        if (item.id == selectedId){
            chapterBinding.titleText.setTextColor(Color.parseColor("#F7413C"))
            chapterBinding.lockIcon.setImageResource(R.drawable.book_chapter_play)
            chapterBinding.lockIcon.visibility=View.VISIBLE
            chapterBinding.progressView.visibility=View.GONE
        }


    }

}
