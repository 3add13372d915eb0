package unnamed;

import java.util.ArrayList;

/**
 * The labelled stops of a SwitchableHolder (its primary): one LabelEntry a stop, in order.
 */
public final class LabelList extends ArrayList<LabelEntry> {
}
