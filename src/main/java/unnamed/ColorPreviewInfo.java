package unnamed;

/** What a colour option shows in the picker's preview (colours of the tile and the preview). */
public interface ColorPreviewInfo {
}
