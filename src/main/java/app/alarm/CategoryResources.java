/*
 * Maps a category index to its display resources. Four parallel arrays of resource ids share one
 * index order, so one index selects the name, selector icon, full image and small icon of the same
 * category. getSectionName looks up the name string for an index and returns it upper-cased.
 */
package app.alarm;

import android.content.Context;

import com.fensatro.visualization.free.R;

import java.util.Locale;

public final class CategoryResources
{
	public static final CategoryResources INSTANCE = new CategoryResources();

	/**
	 * All four arrays hold nine entries in the same order; adding or moving a category means
	 * changing every array at the same position.
	 */
	public static int[] sectionNames = new int[]
	{
		R.string.ls_category_wealth,
		R.string.ls_category_fame,
		R.string.ls_category_relationship,
		R.string.ls_category_family,
		R.string.ls_category_me,
		R.string.ls_category_creativity,
		R.string.ls_category_study,
		R.string.ls_category_career,
		R.string.ls_category_travel,
	};

	public static int[] categoryIcons = new int[]
	{
		R.drawable.ic_money_category_selector,
		R.drawable.ic_crawn_category_selector,
		R.drawable.ic_love_category_selector,
		R.drawable.ic_home_category_selector,
		R.drawable.ic_me_category_selector,
		R.drawable.ic_art_category_selector,
		R.drawable.ic_knowledge_category_selector,
		R.drawable.ic_work_category_selector,
		R.drawable.ic_trips_category_selector,
	};

	public static int[] categoryImages = new int[]
	{
		R.drawable.money_jpg,
		R.drawable.crawn_jpg,
		R.drawable.love_jpg,
		R.drawable.home_jpg,
		R.drawable.me_jpg,
		R.drawable.art_jpg,
		R.drawable.knowledge_jpg,
		R.drawable.work_jpg,
		R.drawable.trips_jpg,
	};

	public static int[] categorySmallIcons = new int[]
	{
		R.drawable.ic_money_category_small_selected,
		R.drawable.ic_crawn_category_small_selected,
		R.drawable.ic_love_category_small_selected,
		R.drawable.ic_home_category_small_selected,
		R.drawable.ic_me_category_small_selected,
		R.drawable.ic_art_category_small_selected,
		R.drawable.ic_knowledge_category_small_selected,
		R.drawable.ic_work_category_small_selected,
		R.drawable.ic_trips_category_small_selected,
	};

	private CategoryResources()
	{
	}

	/**
	 * category must be 0 to 8, or the array lookup throws ArrayIndexOutOfBoundsException.
	 * Locale.ROOT keeps the upper-casing the same on every device locale, so a Turkish locale does
	 * not change how an i is mapped.
	 */
	public final String getSectionName(final Context context, final int category)
	{
		String name = context.getString(sectionNames[category]);

		return name.toUpperCase(Locale.ROOT);
	}
}
