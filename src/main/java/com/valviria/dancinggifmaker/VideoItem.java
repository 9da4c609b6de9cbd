package com.valviria.dancinggifmaker;

/**
 * A saved GIF in My Creations: its file name and path.
 */
public class VideoItem {
    String name;
    String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
