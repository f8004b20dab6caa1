package gt.ninja.online.thai;

public final class BuildConfig {
    public final static boolean DEBUG = false;
    public final static int VERSION_CODE = 1;
}
