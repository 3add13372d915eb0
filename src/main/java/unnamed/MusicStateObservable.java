package unnamed;

/** The playback state the music widget views follow (see ThemeObserver). */
public class MusicStateObservable extends ObservableValue {
}
