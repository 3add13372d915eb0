/*
 * Chooses a loader by kind for one input type: byte arrays (0), strings starting with "data:image"
 * (1), Files (2) or lw1 sources (any other). a() tests whether an input is handled; only kind 1
 * can refuse one, and the casts in the other kinds throw on a mismatched type. b() returns an m53
 * pairing nd3 of the input, or the lw1 itself, with an object built from the loader.
 */
package unnamed;

import java.io.File;

public final class qy implements n53 {
	public final Object loader;
	public final int kind;

	public qy(Object loader, int kind) {
		this.kind = kind;
		this.loader = loader;
	}

	@Override
	public final boolean a(Object obj) {
		switch (kind) {
			case 0:
				byte[] bytes = (byte[]) obj;
				return true;
			case 1:
				return obj.toString().startsWith("data:image");
			case 2:
				File file = (File) obj;
				return true;
			default:
				lw1 source = (lw1) obj;
				return true;
		}
	}

	@Override
	public final m53 b(Object obj, int width, int height, gh3 options) {
		int kind = this.kind;
		Object loader = this.loader;

		switch (kind) {
			case 0:
				byte[] bytes = (byte[]) obj;
				return new m53(
						new nd3(bytes),
						new f33(1, bytes, (jm) loader));
			case 1:
				return new m53(
						new nd3(obj),
						new f33(obj.toString(), (eg0) loader));
			case 2:
				File file = (File) obj;
				return new m53(
						new nd3(file),
						new ng1(0, file, (ad1) loader));
			default:
				lw1 source = (lw1) obj;
				return new m53(source, new je3((ie3) loader, source));
		}
	}
}
