package com.example.pktest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.example.pklibrary.R;
import com.example.pklibrary.activity.CtbActivity;
import com.example.pklibrary.activity.LoginActivity;
import com.example.pklibrary.activity.MessageActivity;
import com.example.standin.World;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The screens on a phone of 360 by 740 dp, walked by touch from the start: the privacy dialog, the
 * sign-in, the home page and its message centre, the other four tabs, the forum's add buttons and
 * the wrong-question book from Mine's list. On every screen each control (a shown view that takes
 * clicks now) has a size, lies on the screen (or in a list or page that scrolls) and is what a
 * touch at its centre reaches.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class ScreenWalkTest extends AppTest {
    private static final String PHONE = "13800003333";

    @Test
    public void everyControlOnTheWayInIsShownAndReachedByATouch() {
        World.User u = server.world().addUser(PHONE);
        u.templateId = "T2026";
        MainActivity main = startMain();
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("民法典中的诚实信用原则怎么考"));
        Dialog agreement = shownDialog(R.id.tv_agree);
        assertUsable(agreement.getWindow().getDecorView());
        touch(agreement.findViewById(R.id.tv_agree));
        assertFalse(agreement.isShowing());
        assertUsable(main.getWindow().getDecorView());

        touch(main.findViewById(R.id.am_menu_4));
        LoginActivity login = follow(LoginActivity.class);
        assertUsable(login.getWindow().getDecorView());
        ((EditText) login.findViewById(R.id.login_tel)).setText(PHONE);
        touch(login.findViewById(R.id.login_get_sms_code));
        waitUntil(() -> server.world().smsCode(PHONE) != null);
        ((EditText) login.findViewById(R.id.login_password)).setText(server.world().smsCode(PHONE));
        touch(login.findViewById(R.id.user_agreement_check_box));
        touch(login.findViewById(R.id.login_bt));
        waitUntil(login::isFinishing);

        View screen = main.getWindow().getDecorView();
        waitUntil(() -> main.findViewById(R.id.fh_section_name).isShown());
        settle();
        assertUsable(screen);
        touch(main.findViewById(R.id.fm_sys_msg));
        assertUsable(follow(MessageActivity.class).getWindow().getDecorView());
        tab(main, R.id.am_menu_2, 1);
        assertUsable(screen);
        tab(main, R.id.am_menu_5, 2);
        assertUsable(screen);
        tab(main, R.id.am_menu_3, 3);
        touch(main.findViewById(R.id.ffp_add_article));   // the two add buttons folded under it slide out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertUsable(screen);
        tab(main, R.id.am_menu_4, 4);
        assertUsable(screen);
        touch(main.findViewById(R.id.fm_ctb));
        assertUsable(follow(CtbActivity.class).getWindow().getDecorView());
    }

    /** Touches a tab and lets its page's answers arrive and be shown. */
    private static void tab(MainActivity main, int tab, int page) {
        touch(main.findViewById(tab));
        waitUntil(() -> ((ViewPager2) main.findViewById(R.id.am_vp)).getCurrentItem() == page);
        settle();
    }

    private static void settle() {
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) idle();
    }

    /** A finger's tap at the centre of the view's shown part, sent to its window. */
    private static void touch(View v) {
        Rect r = reached(v, v.getRootView(), true);
        assertTrue(name(v) + " is not on the screen", r != null);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, r.exactCenterX(), r.exactCenterY(), 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Each control of the window: not 0 px, not outside the window unless a list or page that
     * scrolls holds it, and, where it shows, the view a touch at its centre reaches.
     */
    private static void assertUsable(View root) {
        check(root, root, false);
    }

    private static boolean scrolls(View v) {
        return v instanceof RecyclerView || v instanceof ScrollView || v instanceof NestedScrollView
                || v instanceof HorizontalScrollView || v instanceof AbsListView || v instanceof ViewPager;
    }

    private static void check(View v, View root, boolean scrolled) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.isClickable() && (v.hasOnClickListeners() || v instanceof CompoundButton)) reached(v, root, scrolled);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) check(g.getChildAt(i), root, scrolled || scrolls(v));
        }
    }

    /** Checks one control (see assertUsable); the part of it that shows, or null. */
    private static Rect reached(View v, View root, boolean scrolled) {
        assertTrue(name(v) + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        boolean inside = at[0] >= 0 && at[1] >= 0 && at[0] + v.getWidth() <= root.getWidth()
                && at[1] + v.getHeight() <= root.getHeight();
        assertTrue(name(v) + " is off the screen", inside || scrolled);
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r)) return null;
        View hit = hit((ViewGroup) root, r.exactCenterX(), r.exactCenterY());
        // a banner's pages turn or fade over each other in place: any of them takes the touch
        boolean samePager = hit != null && hit.getParent() == v.getParent() && v.getParent() instanceof ViewPager;
        // a button floating over a list (one that is dragged or that unfolds) leaves the list to scroll beneath it
        View list = v;
        while (list != null && !scrolls(list)) list = list.getParent() instanceof View ? (View) list.getParent() : null;
        boolean floating = hit != null && list != null && !within(hit, list);
        assertTrue(name(v) + " is covered by " + (hit == null ? "nothing that takes a touch" : name(hit)),
                within(hit, v) || samePager || floating);
        return r;
    }

    /** The view a touch at this point reaches: the topmost shown one, in drawing order, that takes clicks. */
    private static View hit(ViewGroup g, float x, float y) {
        for (int i = g.getChildCount() - 1; i >= 0; i--) {
            // a ViewPager orders its pages only while it draws them; any of its pages counts (below)
            View c = g.getChildAt(g instanceof ViewPager ? i : g.getChildDrawingOrder(i));
            if (c.getVisibility() != View.VISIBLE) continue;
            float cx = x + g.getScrollX() - c.getLeft() - c.getTranslationX();
            float cy = y + g.getScrollY() - c.getTop() - c.getTranslationY();
            if (cx < 0 || cy < 0 || cx >= c.getWidth() || cy >= c.getHeight()) continue;
            if (c instanceof ViewGroup) {
                View inner = hit((ViewGroup) c, cx, cy);
                if (inner != null) return inner;
            }
            if (c.isClickable() || c.isLongClickable()) return c;
        }
        return null;
    }

    private static boolean within(View v, View ancestor) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
            if (p == ancestor) return true;
        return false;
    }

    private static String name(View v) {
        return v.getId() == View.NO_ID ? v.getClass().getSimpleName()
                : v.getResources().getResourceEntryName(v.getId());
    }
}
