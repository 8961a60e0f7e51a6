// Stand-in for the multimedia picker library (com.zet.enterprises.multimediapicker), written from the app's calls.
package com.zet.enterprises.multimediapicker.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One picked media file. */
public class Image implements Parcelable {

    private final String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in.readString());
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
