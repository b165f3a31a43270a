/*
 * A novel whose fields match the novel table's columns one for one, moved through a Parcel in one
 * fixed order by writeToParcel and the Parcel constructor. The two public constructors set only
 * url, or url and sourceId. Every other field starts at zero or null, which agrees with the
 * table's column defaults.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A novel: a row of table novel when it is in the library, and the item that lists, searches and
 * the details screen pass around (as "key_novel" in a Bundle).
 */
public class LibraryItem implements Parcelable {
    public long id;
    public int sourceId;
    public String name;
    public String cover;
    public String url;
    public String status;
    public String summary;
    public List<String> alternateNames;
    public List<String> authors;
    public List<String> genres;
    public float rating;
    public int year;
    public int lastKnownChapterCount;

    public LibraryItem(String url) {
        this.url = url;
    }

    public LibraryItem(String url, int sourceId) {
        this.url = url;
        this.sourceId = sourceId;
    }

    protected LibraryItem(Parcel in) {
        id = in.readLong();
        sourceId = in.readInt();
        name = in.readString();
        cover = in.readString();
        url = in.readString();
        status = in.readString();
        summary = in.readString();
        // A list written as null by writeStringList reads back as null, not as an empty list, so
        // users of these three lists must allow null.
        alternateNames = in.createStringArrayList();
        authors = in.createStringArrayList();
        genres = in.createStringArrayList();
        rating = in.readFloat();
        year = in.readInt();
        lastKnownChapterCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order must match the Parcel constructor field for field, one read per write.
        out.writeLong(id);
        out.writeInt(sourceId);
        out.writeString(name);
        out.writeString(cover);
        out.writeString(url);
        out.writeString(status);
        out.writeString(summary);
        out.writeStringList(alternateNames);
        out.writeStringList(authors);
        out.writeStringList(genres);
        out.writeFloat(rating);
        out.writeInt(year);
        out.writeInt(lastKnownChapterCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LibraryItem> CREATOR = new Creator<>() {
        @Override
        public LibraryItem createFromParcel(Parcel in) {
            return new LibraryItem(in);
        }

        @Override
        public LibraryItem[] newArray(int size) {
            return new LibraryItem[size];
        }
    };
}
