package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.recommend.detail.VideoGridFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralrelix.ralrelix.R

/** The video home's "hot drama chart" row: a tab and a grid page (VideoGridFragment) per ranking type. */
class ReJuBangAdapter(private val fragmentManager: FragmentManager, private val lifecycle: Lifecycle) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_rejubang, parent, false)
        val titles = parent.resources.getStringArray(R.array.video_grid_tabs)
        val pager = view.findViewById<ViewPager2>(R.id.grid_pager)
        pager.adapter = object : FragmentStateAdapter(fragmentManager, lifecycle) {
            override fun getItemCount(): Int = titles.size

            override fun createFragment(position: Int): Fragment = VideoGridFragment.newInstance(position)
        }
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.grid_tabs), pager) { tab, i -> tab.text = titles[i] }.attach()
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
