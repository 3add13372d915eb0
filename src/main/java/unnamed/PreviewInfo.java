package unnamed;

/** The preview of a colour option that draws its own tile (custom icon colours): nothing extra. */
public class PreviewInfo implements ColorPreviewInfo {
}
