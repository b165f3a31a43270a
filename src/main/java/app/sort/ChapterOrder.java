/*
 * Sorts chapters by the float number stored in their id.
 */
package app.sort;

import java.util.Comparator;

import model.ChapterEntity;

/**
 * Orders chapters by their number (id), lowest first; the reader and the export sort a source's
 * chapter list with kind 4. Chapters with the same number keep the list's order.
 */
public final class ChapterOrder implements Comparator<Object> {
    public final int kind;

    public ChapterOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Float.compare puts 1.5 between 1 and 2, so part chapters stay between their neighbours.
        return Float.compare(((ChapterEntity) first).id, ((ChapterEntity) second).id);
    }
}
