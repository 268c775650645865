/*
 * Holds one program sub-category: the name and logo its row shows, and its episodes. The getter
 * returns the list it was given. Its getter names differ from those of the Islamic and documentary
 * classes, so code shared across categories cannot call them by one name.
 */
package velmevex.hnf.com.velmevex.model;

import java.util.ArrayList;

public class ProgramsSubCategory {

    private String subCategoryId, subCategoryName, subCategoryLogo;
    private ArrayList<ProgramsEpisodes> episodes;

    public ProgramsSubCategory(String subCategoryId, String subCategoryName, String subCategoryLogo, ArrayList<ProgramsEpisodes> episodes) {
        this.subCategoryId = subCategoryId;
        this.subCategoryName = subCategoryName;
        this.subCategoryLogo = subCategoryLogo;
        this.episodes = episodes;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public String getSub_category_logo() {
        return subCategoryLogo;
    }

    public ArrayList<ProgramsEpisodes> getmProgramsEpisodes() {
        return episodes;
    }
}
