/*
 * Iterates a flat array in which each entry takes two slots, key then value, moving the position
 * by 2 per call. Kind 0 returns a key/value pair, kind 1 returns the key, and any other kind
 * returns the value.
 */
package unnamed;

public final class ArrayMapIterator extends HashSlot
{
	public final int kind;

	public ArrayMapIterator(int kind)
	{
		this.kind = kind;
	}

	@Override
	public Object next()
	{
		switch(kind)
		{
		case 0:
			var entries = this.entries;
			var position = this.position;
			this.position = position + 2;
			return new KeyValueEntry(entries[position], entries[position + 1]);
		case 1:
			position = this.position;
			this.position = position + 2;
			return this.entries[position];
		default:
			position = this.position;
			this.position = position + 2;
			return this.entries[position + 1];
		}
	}
}
