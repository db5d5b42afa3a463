/*
 * Callback through which the category list reports the category the user chose.
 */
package com.lorranix.ngtv.ui.portraitmenu;

import com.lorranix.ngtv.data.models.categories.Category;

public interface CategoryClicker {

    public void onCategoryClick(Category category);
}
