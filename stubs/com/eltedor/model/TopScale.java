/*
 * Getters read the constructor's strings by position, in the order passed.
 */
package com.eltedor.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the GameUnit SDK (see GameUnit): a ranked entry of a board. */
public class TopScale implements Parcelable {
    private final String[] fields;

    public TopScale(String... fields) {
        this.fields = fields;
    }

    public String getOrderNum() { return fields[0]; }

    public String getUserName() { return fields[1]; }

    public String getWin() { return fields[2]; }

    public String getLoss() { return fields[3]; }

    public String getScale() { return fields[4]; }

    public String getType() { return fields[5]; }

    public String getTime() { return fields[6]; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(fields);
    }
}
