/*
 * Holds one menu grid cell: an enum id, a title, a drawable, an enable flag, a visibility flag and
 * a count, all set by the constructor and read back through getters.
 */
package adria.com.standardv3.models;

import adria.com.standardv3.common.enums.AccountMenuEnum;

import android.graphics.drawable.Drawable;

public class AccountMenuGrid {
    public AccountMenuEnum id;
    public String title;
    public Drawable drawabe;
    public boolean isEnable;
    public int count;
    public boolean visible;

    /**
     * The parameters put visible before count, and this order differs from the order the fields
     * are declared in. Callers passing booleans by position must give isEnable first and then
     * visible.
     */
    public AccountMenuGrid(AccountMenuEnum id, String title, Drawable drawabe, boolean isEnable, boolean visible, int count) {
        this.id = id;
        this.title = title;
        this.drawabe = drawabe;
        this.isEnable = isEnable;
        this.visible = visible;
        this.count = count;
    }

    public int getCount() {
        return count;
    }
    public Drawable getDrawabe() {
        return drawabe;
    }
    public AccountMenuEnum getId() {
        return id;
    }
    public String getTitle() {
        return title;
    }
    public boolean isEnable() {
        return isEnable;
    }
    /**
     * visible has a getter but no setter, so after construction it can change only through the
     * public field.
     */
    public boolean isVisible() {
        return visible;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public void setDrawabe(Drawable drawabe) {
        this.drawabe = drawabe;
    }
    public void setEnable(boolean enable) {
        this.isEnable = enable;
    }
    public void setId(AccountMenuEnum id) {
        this.id = id;
    }
    public void setTitle(String title) {
        this.title = title;
    }

}
