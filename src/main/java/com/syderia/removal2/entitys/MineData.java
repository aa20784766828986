/*
 * Immutable Serializable record of one saved result: display name, date text and file path.
 */
package com.syderia.removal2.entitys;

import java.io.Serializable;

public class MineData implements Serializable {
    public final String name, date, path;

    public MineData(String name, String date, String path) {
        this.name = name;
        this.date = date;
        this.path = path;
    }
}
