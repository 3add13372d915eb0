package unnamed;

import com.r.blurfilter.TeachingView;

/** Holds the guide overlay whose views TaskRunner3 kind 20 shows. */
public final class TeachingHolder {
    public TeachingView teachingView;
}
