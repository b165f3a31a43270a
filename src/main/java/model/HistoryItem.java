/*
 * A chapter with the reader's place and its novel. It is parcelled by first writing or reading the
 * ChapterEntity fields and then its own six. Its own CREATOR makes an unparcelled item a
 * HistoryItem again rather than a plain chapter.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of table readhistory: a chapter that was read, where the reader stood in it, when, and
 * the novel it belongs to. It travels as "key_history" in a Bundle.
 */
public class HistoryItem extends ChapterEntity {
    public int position;
    public int readerOffset;
    public long timestamp;
    public String cover;
    public String novelName;
    public int sourceId;

    public HistoryItem() {
    }

    protected HistoryItem(Parcel in) {
        // The parent's fields come first in the parcel, so super(in) must run before the reads
        // below.
        super(in);
        position = in.readInt();
        readerOffset = in.readInt();
        timestamp = in.readLong();
        cover = in.readString();
        novelName = in.readString();
        sourceId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(position);
        out.writeInt(readerOffset);
        out.writeLong(timestamp);
        out.writeString(cover);
        out.writeString(novelName);
        out.writeInt(sourceId);
    }

    public static final Parcelable.Creator<HistoryItem> CREATOR = new Parcelable.Creator<>() {
        @Override
        public HistoryItem createFromParcel(Parcel in) {
            return new HistoryItem(in);
        }

        @Override
        public HistoryItem[] newArray(int size) {
            return new HistoryItem[size];
        }
    };
}
