/*
 * Keeps a drawer entry's id, name and service string exactly as given. Only the id and name can be
 * read back, through getLeftMenuId and getLeftMeenuName.
 */
package velmevex.hnf.com.velmevex.model;

/**
 * One entry of the drawer menu.
 */
public class LeftMenuModel {

    private String leftMenuId, leftMenuName, leftMenuService;

    public LeftMenuModel(String leftMenuId, String leftMenuName, String leftMenuService) {
        this.leftMenuId = leftMenuId;
        this.leftMenuName = leftMenuName;
        this.leftMenuService = leftMenuService;
    }

    public String getLeftMenuId() {
        return leftMenuId;
    }

    public String getLeftMeenuName() {
        return leftMenuName;
    }
}
