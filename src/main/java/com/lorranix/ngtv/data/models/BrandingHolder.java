/*
 * Mutable holder for branding values (a logo, a theme and four colors) plus a debugging flag,
 * filled either through the six-argument constructor or through the setters. The constructor does
 * not take debugging, so that flag stays null until setDebugging is called. toString prints one
 * "key = value" line per branding field, using the constant key names as labels, and leaves
 * debugging out.
 */
package com.lorranix.ngtv.data.models;

import androidx.annotation.NonNull;

@Deprecated
public class BrandingHolder {
    /**
     * These private key names are used in this class only as labels inside toString.
     */
    private static final String LOGO = "operator_logo";
    private static final String THEME = "theme";
    private static final String COLOR_1 = "color1";
    private static final String COLOR_2 = "color2";
    private static final String COLOR_3 = "color3";
    private static final String COLOR_4 = "color4";
    private String logo;
    private String theme;
    private String color1;
    private String color2;
    private String color3;
    private String color4;
    /**
     * Boxed, so null means never set; a caller that unboxes getDebugging directly gets a
     * NullPointerException in that case.
     */
    private Boolean debugging;

    public BrandingHolder() {
    }

    public BrandingHolder(String logo, String theme, String color1, String color2, String color3, String color4) {
        this.logo = logo;
        this.theme = theme;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
    }

    public String getColor1() {
        return color1;
    }

    public String getColor2() {
        return color2;
    }

    public String getColor3() {
        return color3;
    }

    public String getColor4() {
        return color4;
    }

    public Boolean getDebugging() {
        return debugging;
    }

    public String getLogo() {
        return logo;
    }

    public String getTheme() {
        return theme;
    }

    public void setColor1(String color1) {
        this.color1 = color1;
    }

    public void setColor2(String color2) {
        this.color2 = color2;
    }

    public void setColor3(String color3) {
        this.color3 = color3;
    }

    public void setColor4(String color4) {
        this.color4 = color4;
    }

    public void setDebugging(Boolean debugging) {
        this.debugging = debugging;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    @NonNull
    @Override
    public String toString() {
        // Every line ends with a newline, the last one included; for example, logo "a" and all
        // other fields null give "operator_logo = a\ntheme = null\n…color4 = null\n".
        return LOGO + " = " + logo + '\n' +
                THEME + " = " + theme + '\n' +
                COLOR_1 + " = " + color1 + '\n' +
                COLOR_2 + " = " + color2 + '\n' +
                COLOR_3 + " = " + color3 + '\n' +
                COLOR_4 + " = " + color4 + '\n';
    }
}
