/*
 * Maps each view holder to a pooled ViewInfoRecord that holds flags plus pre-layout and
 * post-layout positions. addToPostLayout creates or reuses a holder's record and stores its post
 * position under flag 8. popFromLayoutStep hands out the pre (4) or post (8) position once, and
 * recycles the record when neither flag is left. removeViewHolder takes the holder out of the
 * old-changed set and returns its record to the pool.
 */
package unnamed;

/**
 * This class abstracts all tracking for Views to run animations.
 */
public final class ViewInfoStore {
   /**
    * These 2 structures hold views and information about them to run animations.
    */
   public final ArrayMap2 layoutHolderMap;
   public final SparseSetMap oldChangedHolders;

   public ViewInfoStore() {
      this.layoutHolderMap = new ArrayMap2(0);
      this.oldChangedHolders = new SparseSetMap(null);
   }

   public final void addToPostLayout(androidx.recyclerview.widget.c0 holder, ItemPosition itemPosition) {
      ViewInfoRecord record = (ViewInfoRecord)this.layoutHolderMap.get(holder);
      if (record == null) {
         record = ViewInfoRecord.obtain();
         this.layoutHolderMap.put(holder, record);
      }

      record.postInfo = itemPosition;
      record.flags |= 8;
   }

   public final void clearAppearedInPreLayout(androidx.recyclerview.widget.c0 holder) {
      ViewInfoRecord record = (ViewInfoRecord)this.layoutHolderMap.get(holder);
      if (record != null) {
         // -2 clears only bit 1 and leaves the pre and post flags alone.
         record.flags &= -2;
      }
   }

   public final ItemPosition popFromLayoutStep(androidx.recyclerview.widget.c0 holder, int flag) {
      int index = this.layoutHolderMap.indexOfKey(holder);
      if (index < 0) {
         return null;
      } else {
         ViewInfoRecord record = (ViewInfoRecord)this.layoutHolderMap.valueAt(index);
         if (record == null) {
            return null;
         } else {
            int flags = record.flags;
            // An unset flag means the position was never stored or has already been taken.
            if ((flags & flag) == 0) {
               return null;
            } else {
               // The flag is cleared before the position is read, so each position can be taken
               // only once.
               flags &= ~flag;
               record.flags = flags;
               ItemPosition info;
               if (flag == 4) {
                  info = record.preInfo;
               } else {
                  if (flag != 8) {
                     // Any flag other than 4 or 8 fails here.
                     ErrorUtils.fail("Must provide flag PRE or POST");
                     return null;
                  }

                  info = record.postInfo;
               }

               // 12 is 4 and 8 together. Once neither position remains, the record leaves the map
               // and is reset before pooling. For example, flags of 8 plus 1 leave 1 after popping
               // 8, and that bit is dropped along with the record.
               if ((flags & 12) == 0) {
                  this.layoutHolderMap.removeAt(index);
                  record.flags = 0;
                  record.preInfo = null;
                  record.postInfo = null;
                  ViewInfoRecord.POOL.release(record);
               }

               return info;
            }
         }
      }
   }

   public final void removeViewHolder(androidx.recyclerview.widget.c0 holder) {
      SparseSetMap oldChangedHolders = this.oldChangedHolders;

      // Scans from the end and marks only the first matching slot as DELETED, setting garbage
      // instead of shifting the arrays, so the removal is lazy.
      for(int i = oldChangedHolders.size() - 1; i >= 0; --i) {
         if (holder == oldChangedHolders.valueAt(i)) {
            Object[] holders = oldChangedHolders.values;
            Object deleted = ContainerHelpers.DELETED;
            if (holders[i] != deleted) {
               holders[i] = deleted;
               oldChangedHolders.garbage = true;
            }
            break;
         }
      }

      // The record is reset before release so a pooled record carries no old positions to its next
      // holder.
      ViewInfoRecord record = (ViewInfoRecord)this.layoutHolderMap.remove(holder);
      if (record != null) {
         record.flags = 0;
         record.preInfo = null;
         record.postInfo = null;
         ViewInfoRecord.POOL.release(record);
      }
   }
}
