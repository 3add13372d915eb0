package unnamed;

/**
 * One video wallpaper of the online list: its id, name, view count, whether it is a prime
 * (paid) item (prime == 1), its preview image and thumbnail urls, and the video url.
 */
public class VideoItem {
    public int id;
    public String name;
    public int views;
    public int prime;
    public String image;
    public String thumbnail;
    public String url;
}
