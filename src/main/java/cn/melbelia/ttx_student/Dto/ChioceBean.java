/*
 * Mutable pair of an item string and a select flag; select is false until setSelect is called.
 */
package cn.melbelia.ttx_student.Dto;

public class ChioceBean {
    private String item;
    private boolean select;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
