package unnamed;

/** The second of SharedInstances' shared objects (SharedInstances.HOLDER); nothing reads members of it. */
public final class InstanceHolder {
}
