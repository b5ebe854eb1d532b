/*
 * Always shows a single row holding a rank header and a three-column grid of videos. Binding that
 * row wires the header to open MReBoActivity with IntentRankType 1. It then builds a fresh
 * VideoListAdapter2 and GridLayoutManager and submits videoList to them.
 */
package app.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoListBinding
import com.ralrelix.ralrelix.R
import com.ralrelix.ralrelix.m_entity.VideoInfo
import com.ralrelix.ralrelix.m_ui.MReBoActivity

class VideoRankAdapter : RecyclerView.Adapter<VideoRankAdapter.VideoViewHolder>() {
    /**
     * Read on each bind of the row, so changes show only after the row is rebound.
     */
    var videoList: MutableList<VideoInfo> = ArrayList()
    lateinit var adapter: VideoListAdapter2
    lateinit var binding: VideoListBinding

    inner class VideoViewHolder(val binding: VideoListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        /**
         * Kept in the field because onBindViewHolder reaches the nested RecyclerView through it.
         */
        binding = VideoListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.itemView.findViewById<LinearLayout>(R.id.rank_layout).setOnClickListener { openRankList(it) }
        adapter = VideoListAdapter2()
        binding.recyclerView.layoutManager = GridLayoutManager(holder.itemView.context, 3)
        binding.recyclerView.adapter = adapter
        adapter.submitList(videoList)
    }
    private fun openRankList(view:View){
        val intent = Intent(view.context, MReBoActivity::class.java)
        intent.putExtra("IntentRankType", 1)
        view.context.startActivity(intent)
    }
    override fun getItemCount(): Int {
        return 1
    }
}
