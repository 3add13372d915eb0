/*
 * Builds per-item status arrays for an old and a new list, taken from callback.b, from a list of
 * snakes (runs with old start a, new start b, length c). Each status packs the partner position
 * above 4 flag bits: 1 or 2 for items inside a snake, depending on callback.u, and 8 or 4 for
 * items paired afterwards as moves. findAndRemoveMatchingPostponedUpdate takes a matching rz0 out
 * of a deque and shifts the entries after it.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public
final class DiffCalculation {
	public final c55 callback;
	public final boolean detectMoves;
	public final ArrayList snakes;
	public final int oldListSize;
	public final int newListSize;
	public final int[] oldItemStatuses;
	public final int[] newItemStatuses;

	public DiffCalculation(
		c55 callback,
		ArrayList snakes,
		int[] oldItemStatuses,
		int[] newItemStatuses)
	{
		this.snakes=snakes;
		this.oldItemStatuses=oldItemStatuses;
		this.newItemStatuses=newItemStatuses;
		// Zero marks an unmatched item, and the move search relies on that.
		Arrays.fill(oldItemStatuses,0);
		Arrays.fill(newItemStatuses,0);
		this.callback=callback;
		in lists=(in)callback.b;
		this.oldListSize=((List)lists.c).size();
		this.newListSize=((List)lists.d).size();
		this.detectMoves=true;

		// Make sure the snakes start at (0, 0) and end at the list sizes:
		pz0 first=this.snakes.isEmpty()?null:(pz0)this.snakes.get(0);
		// Zero-length runs at (0,0) and at (oldSize,newSize) let the move loop cover the gaps
		// before the first and after the last run in the same way.
		if(first==null||first.a!=0||first.b!=0)
			this.snakes.add(
				0,
				new pz0(0,0,0));

		this.snakes.add(new pz0(oldListSize,newListSize,0));

		// Mark the items covered by each snake; the position goes in the upper bits, the flag in the lower 4:
		for(pz0 snk:(ArrayList<pz0>)this.snakes){
			for(int i=0;i<snk.c;i++){
				int lPos=snk.a+i;
				int rPos=snk.b+i;
				int updateType=callback.u(lPos,rPos)?
					1:
					2;
				// For example, new position 3 with flag 2 stores (3<<4)|2 = 50.
				oldItemStatuses[lPos]=(rPos<<4)|updateType;
				newItemStatuses[rPos]=(lPos<<4)|updateType;
			}
		}
		if(detectMoves)
		{
			// Pair each unmatched old item with an unmatched new item to record it as a move.
			int posOld=0;

			for(pz0 newSnake:(ArrayList<pz0>)this.snakes){
				int curX=newSnake.a;

				// Visits each old item in the gap before this snake that is still unmatched.
				while(posOld<curX){
					if(oldItemStatuses[posOld]==0){
						int posNew=0;
						search:
						for(int nextSnakeIndex=0;nextSnakeIndex<this.snakes.size();nextSnakeIndex++)
						{
							pz0 nextSnake=(pz0)this.snakes.get(nextSnakeIndex);
							// The scan restarts from new position 0 for each old item and jumps
							// past each snake's covered range, so callback.v is tried only on gap
							// items.
							while(posNew<nextSnake.b){
								if(newItemStatuses[posNew]==0 &&
								callback.v(posOld,posNew))
								{
									int updateType=callback.u(posOld,posNew)
										?8
										:4;
									int rFlag=(posNew<<4)|updateType;
									oldItemStatuses[posOld]=rFlag;
									int lFlag=(posOld<<4)|updateType;
									newItemStatuses[posNew]=lFlag;
									break search;
								}
								posNew++;
							}
							posNew=nextSnake.b+nextSnake.c;
						}
					}
					posOld++;
				}

				// Skips the old items this snake already covers.
				posOld=newSnake.a+newSnake.c;
			}
		}
	}

	public static
	rz0 findAndRemoveMatchingPostponedUpdate(
		ArrayDeque pending,
		int addedPos,
		boolean removal)
	{
		rz0 parentUpdate=null;
		Iterator iterator=pending.iterator();
		// find match, and remove it:
		while(iterator.hasNext()){
			rz0 candidate=(rz0)iterator.next();
			// A match needs both the same position a and the same removal kind c; only the first
			// match is taken.
			if(candidate.a==addedPos && candidate.c==removal){
				parentUpdate=candidate;
				iterator.remove();
				break;
			}
		}
		// shift the remaining updates:
		while(iterator.hasNext()){
			// Entries after the match move down by one for a removal and up by one otherwise; when
			// nothing matches, the iterator is already exhausted and nothing shifts.
			rz0 update=(rz0)iterator.next();
			if(removal){
				update.b--;
			}else{
				update.b++;
			}
		}
		return parentUpdate;
	}
}
