// Stand-in for the outside ad SDK's ad request, under the minified name WallpaperActivity uses (the SDK is not served here): carries nothing.
package j1;

/** Request handed to i_2.b. */
public final class f_2 {

    private f_2() {
    }

    /** Builder; c() builds an empty request. */
    public static final class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
