/*
 * Mutable record of an int action, float across and vertical values, and an int color, each
 * assigned through its own setter.
 */
package cn.melbelia.ttx_student.Dto;

public class GZDto {
    /**
     * The int and float fields all start at 0 until their setters are called.
     */
    private int action;
    private float across;
    private float vertical;
    private int color;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public float getAcross() {
        return across;
    }

    public void setAcross(float across) {
        this.across = across;
    }

    public float getVertical() {
        return vertical;
    }

    public void setVertical(float vertical) {
        this.vertical = vertical;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
