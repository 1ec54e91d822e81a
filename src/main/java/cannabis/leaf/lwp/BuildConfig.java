package cannabis.leaf.lwp;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
