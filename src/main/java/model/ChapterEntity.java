/*
 * Gives a chapter its Parcel form: writeToParcel and the Parcel constructor move the six fields in
 * one fixed order, and CREATOR rebuilds the chapter from that parcel. Subclasses such as
 * HistoryItem append their own fields after these, so the order must never change on one side
 * only.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chapter: a row of table chapter when its text is stored, and the chapter that the reader
 * opens (as "key_chapter" in a Bundle). id is the chapter's number.
 */
public class ChapterEntity implements Parcelable {
    public String url;
    public String novelUrl;
    public String content;
    public String name;
    public String updated;
    public float id;

    public ChapterEntity() {
    }

    /**
     * Reads follow writeToParcel's order exactly; swapping two string reads would silently swap
     * their values.
     */
    protected ChapterEntity(Parcel in) {
        url = in.readString();
        novelUrl = in.readString();
        content = in.readString();
        name = in.readString();
        updated = in.readString();
        id = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(url);
        out.writeString(novelUrl);
        out.writeString(content);
        out.writeString(name);
        out.writeString(updated);
        out.writeFloat(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChapterEntity> CREATOR = new Creator<>() {
        @Override
        public ChapterEntity createFromParcel(Parcel in) {
            return new ChapterEntity(in);
        }

        @Override
        public ChapterEntity[] newArray(int size) {
            return new ChapterEntity[size];
        }
    };
}
