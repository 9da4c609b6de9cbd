/*
 * Holds a bucket's display name and its file paths; getPaths returns the stored list, which
 * loadGalleryImages replaces through setPaths.
 */
package com.valviria.dancinggifmaker.ImagePicker;

import java.util.ArrayList;

public class ImageFolder {
    String name;
    ArrayList<String> paths;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getPaths() {
        return paths;
    }

    public void setPaths(ArrayList<String> paths) {
        this.paths = paths;
    }
}
