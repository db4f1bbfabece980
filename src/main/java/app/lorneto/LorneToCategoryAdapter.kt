/*
 * Fills a RecyclerView with one image cell per string in items, loading each string through
 * ImageLoader into the cell's ImageView. Each bind also attaches a CategoryClickListener built
 * from the holder and this adapter. The activity reference and selected category id are only
 * stored here.
 */
package app.lorneto

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.dream.ImageLoader
import base.CategoryClickListener
import com.fensatro.visualization.free.R
import java.lang.ref.WeakReference

class LorneToCategoryAdapter(
    val activityRef: WeakReference<Activity>,
    var items: List<String>?,
    val selectedCategoryId: Int?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The !! throws when items is null, so items must be set before the list is laid out.
     */
    override fun getItemCount(): Int = items!!.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CategoryViewHolder.
        val viewHolder = holder as CategoryViewHolder
        ImageLoader.load(viewHolder.image.context, items!![position], viewHolder.image)
        viewHolder.image.setOnClickListener(CategoryClickListener(viewHolder, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_lorneto_category_cell, parent, false)
        return CategoryViewHolder(view)
    }

    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.adapter_lorneto_category_cell)!!
    }

}
