package base

import android.view.View
import app.lorneto.LorneToCategoryAdapter
import com.fensatro.visualization.helpers.provider.DreamProvider

/** A tap on a picture of the category list makes it that category's cover and closes the list. */
class CategoryClickListener(
    private val holder: LorneToCategoryAdapter.CategoryViewHolder,
    private val adapter: LorneToCategoryAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        val path = adapter.items!![holder.bindingAdapterPosition]
        DreamProvider.saveCategoryCover(path, adapter.selectedCategoryId, true)
        adapter.activityRef.get()?.finish()
    }
}
