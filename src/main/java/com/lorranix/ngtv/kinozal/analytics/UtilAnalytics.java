/*
 * Turns numeric menu-item and genre ids into display titles, using lists supplied through
 * setMenuItemsAndGenres; both lists start empty.
 */
package com.lorranix.ngtv.kinozal.analytics;

import com.lorranix.ngtv.catalog.data.CatalogMenuItem;
import com.lorranix.ngtv.kinozal.data.model.Genre;

import java.util.ArrayList;
import java.util.List;

public class UtilAnalytics {
    List<CatalogMenuItem> menuItems = new ArrayList<>();
    List<Genre> genres = new ArrayList<>();

    /**
     * Linear scan that returns the first match's title; with no match, such as id 7 against empty
     * lists, it returns the text "7".
     */
    public String menuItemTitle(int id) {
        for (int i = 0; i < menuItems.size(); i++) {
            if(menuItems.get(i).id1() == id) {
                return menuItems.get(i).title1();
            }
        }
        return String.valueOf(id);
    }

    public String genreTitle(int id) {
        for (int i = 0; i <genres.size(); i++) {
            if(genres.get(i).getId() == id) {
                return genres.get(i).getTitle();
            }
        }
        return String.valueOf(id);
    }

    /**
     * Keeps references to the caller's lists instead of copying them; both must be non-null,
     * because the lookups call size() on them.
     */
    public void setMenuItemsAndGenres(List<CatalogMenuItem> menuItems, List<Genre> genres) {
        this.menuItems = menuItems;
        this.genres = genres;
    }


}
