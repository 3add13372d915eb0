package unnamed;

// 生命周期状态，取值与 Lifecycle.State 相同
public enum LifecycleState {
    /**
     * Order matters: enum compareTo uses the ordinal, so later states rank higher.
     */
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;
}
