/*
 * Holds one documentary sub-category: the name and logo its row shows, and its episodes. The
 * getter returns the very list the constructor received, so changes made through it also change
 * this object.
 */
package velmevex.hnf.com.velmevex.model;

import java.util.ArrayList;

public class DocumantarySubCategory {

    private String subCategoryId, subCategoryName, subCategoryLogo;
    private ArrayList<DocumentaryEpisodes> episodes;

    public DocumantarySubCategory(String subCategoryId, String subCategoryName, String subCategoryLogo, ArrayList<DocumentaryEpisodes> episodes) {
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

    public ArrayList<DocumentaryEpisodes> getDocumentaryEpisodes() {
        return episodes;
    }
}
