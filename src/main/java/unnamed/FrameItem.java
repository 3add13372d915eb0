package unnamed;

/** One photo frame of the frame picker: its name (an entry of photo_frame_value) and preview drawable. */
public final class FrameItem {
    public String frameValue;
    public int previewRes;
}
