/*
 * Stores a reading position and reader offset for one readhistory row, matched by URL, on the
 * SQLite connection passed in when the function is invoked. It returns the changed-row count as an
 * Integer.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ReadHistoryUpdater implements Function1 {
   public final int position;
   public final int readerOffset;
   public final String url;

   public ReadHistoryUpdater(int position, String url, int readerOffset) {
      this.position = position;
      this.readerOffset = readerOffset;
      this.url = url;
   }

   @Override
   public final Object invoke(Object argument) {
      try {
         int position = this.position;
         int readerOffset = this.readerOffset;
         SQLiteConnection connection = (SQLiteConnection)argument;
         SQLiteStatement statement = connection.prepare("UPDATE readhistory SET position = ?, readerOffset=? WHERE url = ?");
         Integer changes;
         try {
            statement.bindLong(1, position);
            statement.bindLong(2, readerOffset);
            String url = this.url;
            // A null url binds SQL NULL, and since url = NULL never matches in SQL, no row is
            // updated.
            if (url == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, url);
            }

            statement.step();
            // Read after step(), so the count is taken once this UPDATE has run; it becomes the
            // function's return value.
            changes = androidx.room.util.ConnectionUtilAndContextCompat.getTotalChangedRows(connection);
         } finally {
            // The statement is closed even when binding or stepping throws.
            statement.close();
         }

         return changes;
      } catch (Throwable thrown) {
         // Any failure, checked or not, propagates unchanged even though invoke declares no
         // checked exceptions.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions from the database calls without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
