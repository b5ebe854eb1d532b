/*
 * Shows one section row that holds a titled three-column grid of videos, plus a "more" control
 * that opens MReBoActivity. onCreateViewHolder stores the inflated binding in a field, and
 * onBindViewHolder then fills that binding, so both work on the single row's views.
 */
package app.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoListBinding
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.VideoInfo
import com.ralrelix.ralrelix.m_ui.MReBoActivity
import java.util.ArrayList

class VideoSectionAdapter: RecyclerView.Adapter<VideoSectionAdapter.VideoSectionHolder>() {

    /**
     * Reading this before onCreateViewHolder has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VideoListBinding
    lateinit var sectionAdapter: VideoListAdapter2
    /**
     * Must hold the videos before the row is bound, because each bind passes the current list to a
     * new inner adapter.
     */
    var videos: MutableList<VideoInfo> = ArrayList()

    inner class VideoSectionHolder(val binding: VideoListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoSectionHolder {
        binding = VideoListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.tvTitle.setText(parent.context.getString(R.string.latest_update))
        return VideoSectionHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoSectionHolder, position: Int) {
        holder.itemView.findViewById<LinearLayout>(R.id.ll_more).setOnClickListener {
            val intent = Intent(
                it.getContext(),
                MReBoActivity::class.java
            )
            intent.putExtra("IntentRankType", 2)
            it.getContext().startActivity(intent)
        }
        // Every bind creates a new inner adapter and layout manager, replacing the previous ones.
        sectionAdapter = VideoListAdapter2()

        binding.rvList.setLayoutManager(
            GridLayoutManager(
                holder.itemView.getContext(), 3
            )
        )

        binding.rvList.setAdapter(sectionAdapter)
        sectionAdapter.submitList(videos)
    }

    /**
     * Always exactly one row, whatever the size of videos.
     */
    override fun getItemCount(): Int = 1
}
