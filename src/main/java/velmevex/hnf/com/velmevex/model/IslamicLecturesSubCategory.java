/*
 * Holds one Islamic-lecture sub-category: the name and logo its row shows, and its episodes.
 * getIslamicEpisodes returns the very list passed in, so changes made through it also change this
 * object.
 */
package velmevex.hnf.com.velmevex.model;

import java.util.ArrayList;

public class IslamicLecturesSubCategory {

    private String subCategoryId, subCategoryName, subCategoryLogo;
    private ArrayList<IslamicLecturesEpisodes> episodes;

    public IslamicLecturesSubCategory(String subCategoryId, String subCategoryName, String subCategoryLogo, ArrayList<IslamicLecturesEpisodes> episodes) {
        this.subCategoryId = subCategoryId;
        this.subCategoryName = subCategoryName;
        this.subCategoryLogo = subCategoryLogo;
        this.episodes = episodes;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public String getSubCategoryLogo() {
        return subCategoryLogo;
    }

    public ArrayList<IslamicLecturesEpisodes> getIslamicEpisodes() {
        return episodes;
    }
}
