package unnamed;

/**
 * Removes the items of a batch that go over a limit.
 */
public interface ItemBatchFilter {
    void filterOverLimit(ItemBatch batch);
}
