package gt.ninja.online.thai;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
