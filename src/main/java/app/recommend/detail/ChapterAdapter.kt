/*
 * Fills one page of the episode grid. Each cell shows its episode number across the whole series,
 * a lock when the chapter cannot be watched, and a red background when its index equals playing. A
 * tap first dismisses the sheet. It then reports the pick with the index and chapter id, sends a
 * logged-out user to login, or shows a VideoPayDialog for the locked chapter.
 */
package app.recommend.detail

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.VideoChapterPagerAdapter
import app.config.UserInfoManager
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_db.entity.VideoChapter
import com.ralrelix.ralrelix.m_ui.MLoginActivity
import com.ralrelix.ralrelix.m_ui.MVideoPlayerActivity

/**
 * The episode cells of one page of the list ([pageIndex] of 30): the number, a mark on a locked
 * one, red for the one playing ([playing]). A tap closes the list and plays the episode; a locked
 * one opens its pay sheet (logged out: the login).
 */
class ChapterAdapter(
    private val activity: MVideoPlayerActivity,
    title: String?,
    private val allChapters: ArrayList<VideoChapter>,
    private val chapters: ArrayList<VideoChapter>,
    private val pageIndex: Int?,
    private val fragmentManager: FragmentManager,
    private val bottomSheet: ChapterBottomSheet,
    private val playing: Int?,
    optionB: Int?,
    private val pickListener: VideoChapterPagerAdapter.VideoPickListener?,
    private val payListener: VideoChapterPagerAdapter.VideoPayListener,
) : RecyclerView.Adapter<ChapterAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById(R.id.tv_number)
        val lock: View = view.findViewById(R.id.iv_lock)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_video_chapter, parent, false))

    override fun getItemCount() = chapters.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Pages hold 30 episodes, so the absolute index is page times 30 plus position: page 2,
        // position 4 gives index 64, shown as 65. A null pageIndex counts as page 0.
        val index = (pageIndex ?: 0) * 30 + position
        val chapter = chapters[position]
        holder.number.text = (index + 1).toString()
        holder.lock.visibility = if (chapter.isCanWatch) View.GONE else View.VISIBLE
        // playing is compared with the absolute index, not the position on this page; a null
        // playing matches no cell.
        holder.itemView.setBackgroundColor(if (index == playing) Color.parseColor("#E53935") else Color.parseColor("#EEEEEE"))
        holder.itemView.setOnClickListener {
            bottomSheet.dismiss()
            if (chapter.isCanWatch) {
                pickListener?.onVideoPicked(index, chapter.id)
            } else if (!UserInfoManager.isLoggedIn()) {
                activity.startActivity(Intent(activity, MLoginActivity::class.java))
            } else {
                // isCancelable false stops back presses and outside taps from dismissing the pay
                // dialog.
                VideoPayDialog(chapter, pickListener, payListener, index - 1, index, false, null, null, true, allChapters)
                    .apply { isCancelable = false }
                    .show(fragmentManager, null)
            }
        }
    }
}
