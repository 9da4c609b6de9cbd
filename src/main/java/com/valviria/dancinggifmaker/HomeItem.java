package com.valviria.dancinggifmaker;

/**
 * One app of the list fetched from StartActivity.adsUrl: its name, icon address and store link.
 */
public class HomeItem {
    String name;
    String icon;
    String link;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }
}
