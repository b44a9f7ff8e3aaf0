/*
 * Abstract holder for a native ad's fields, which are set through the final one-letter setters and
 * read through matching getters, e.g. w stores the string that h returns. Subclasses can override
 * the empty view hooks E, F, q and s, which do nothing here, and can also override the getters e,
 * f, k, a and r.
 */
package t1;

import android.os.Bundle;
import android.view.View;

import j1.z_2;

import java.util.List;
import java.util.Map;

public abstract class x_2 {
    private String a;
    private List b;
    private String c;
    private m1.c_2 d;
    private String e;
    private String f;
    private Double g;
    private String h;
    private String i;
    private z_2 j;
    private boolean k;
    private View l;
    private View m;
    private Object n;
    private boolean p;
    private boolean q;
    private float r;
    /**
     * Created when the object is built, so g never returns null and callers can add extras without
     * a null check.
     */
    private Bundle o = new Bundle();

    /**
     * A, B, C and D set the fields read back by m, n, o and p respectively.
     */
    public final void A(boolean p) {
        this.p = p;
    }

    public final void B(String i) {
        this.i = i;
    }

    public final void C(Double g) {
        this.g = g;
    }

    public final void D(String h) {
        this.h = h;
    }

    /**
     * Receives the container plus maps of clickable and non-clickable asset views; the base body
     * ignores all three.
     */
    public void E(View container, Map<String, View> clickableAssetViews, Map<String, View> nonclickableAssetViews) {
    }

    public void F(View view) {
    }

    public final View G() {
        return this.m;
    }

    public final z_2 H() {
        return this.j;
    }

    public final Object I() {
        return this.n;
    }

    public final void J(Object n) {
        this.n = n;
    }

    public final void K(z_2 j) {
        this.j = j;
    }

    public View a() {
        return this.l;
    }

    public final String b() {
        return this.f;
    }

    public final String c() {
        return this.c;
    }

    public final String d() {
        return this.e;
    }

    /**
     * e and f always return 0 here; only an override can give them another value.
     */
    public float e() {
        return 0.0F;
    }

    public float f() {
        return 0.0F;
    }

    public final Bundle g() {
        return this.o;
    }

    public final String h() {
        return this.a;
    }

    public final m1.c_2 i() {
        return this.d;
    }

    /**
     * Returns the same list that was passed to y, without copying it, so changes to that list show
     * through.
     */
    public final List<m1.c_2> j() {
        return this.b;
    }

    public float k() {
        return this.r;
    }

    public final boolean l() {
        return this.q;
    }

    public final boolean m() {
        return this.p;
    }

    public final String n() {
        return this.i;
    }

    public final Double o() {
        return this.g;
    }

    public final String p() {
        return this.h;
    }

    public void q(View view) {
    }

    public boolean r() {
        return this.k;
    }

    public void s() {
    }

    public final void t(String f) {
        this.f = f;
    }

    public final void u(String c) {
        this.c = c;
    }

    public final void v(String e) {
        this.e = e;
    }

    public final void w(String a) {
        this.a = a;
    }

    public final void x(m1.c_2 d) {
        this.d = d;
    }

    public final void y(List<m1.c_2> b) {
        this.b = b;
    }

    public final void z(boolean q) {
        this.q = q;
    }
}
