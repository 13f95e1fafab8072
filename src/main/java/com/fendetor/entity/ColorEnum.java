/*
 * Three colour themes, each a fixed set of seven colour resource ids for background, nickname,
 * amount, amount tips, description, button and button text. The values are resource ids, not
 * colours, so callers resolve them through a Context before use.
 */
package com.fendetor.entity;

import com.fendetor.rock.R;

public enum ColorEnum {
    GREY(R.color.common_e5e5e5, R.color.common_666, R.color.common_666,
            R.color.common_acadb3, R.color.color_fe6d11, R.color.common_white, R.color.color_ff6e11),
    ORANGE_RED(R.color.common_orange_red, R.color.common_white, R.color.common_white,
            R.color.common_d8d8d8, R.color.common_fff71f, R.color.common_white, R.color.color_ff6e11),
    BLUE_DEEP(R.color.common_blue_0056fe, R.color.common_white, R.color.common_white,
            R.color.common_d8d8d8, R.color.common_fff71f, R.color.common_white, R.color.common_blue_0056fe);

    private int bgColor;
    private int nickColor;
    private int amtColor;
    private int amtTipsColor;
    private int descColor;
    private int btnColor;
    private int btnTxtColor;

    /**
     * Arguments follow the field order above. All are ints, so swapping two shifts colours without
     * any compile error.
     */
    ColorEnum(int bgColor, int nickColor, int amtColor, int amtTipsColor, int descColor, int btnColor, int btnTxtColor) {
        this.bgColor = bgColor;
        this.nickColor = nickColor;
        this.amtColor = amtColor;
        this.amtTipsColor = amtTipsColor;
        this.descColor = descColor;
        this.btnColor = btnColor;
        this.btnTxtColor = btnTxtColor;
    }

    public int getBtnTxtColor() {
        return btnTxtColor;
    }

    public int getBtnColor() {
        return btnColor;
    }

    /**
     * Returns descColor, even though the getter name is shortened.
     */
    public int getDesColor() {
        return descColor;
    }

    public int getAmtTipsColor() {
        return amtTipsColor;
    }

    public int getAmtColor() {
        return amtColor;
    }

    public int getNickColor() {
        return nickColor;
    }

    /**
     * Only this getter has Id in its name, yet every getter here returns a resource id.
     */
    public int getBgColorId() {
        return bgColor;
    }
}
