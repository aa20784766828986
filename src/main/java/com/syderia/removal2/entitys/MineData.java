package com.syderia.removal2.entitys;

import java.io.Serializable;

/**
 * One saved result in the home list.
 */
public class MineData implements Serializable {
    private final String name;
    private final String date;
    private final String path;

    public MineData(String name, String date, String path) {
        this.name = name;
        this.date = date;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getPath() {
        return path;
    }
}
